/*
 * Plays one gallery video in an ExoPlayer created in onCreate and released in onDestroy, so the
 * player outlives the fragment's view. The media URL comes from the 'item' argument. A positive
 * 'playPosition' argument resumes and starts playback once the view exists. Starting playback
 * cancels the pager's auto-scroll, and the fullscreen button hands the item and its position to
 * the listener.
 */
package com.brideto.lotdetail.adapter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.brideto.R
import com.brideto.databinding.LayoutGalleryMovieBinding
import com.brideto.lotdetail.model.LotMedia

class MovieFragment: Fragment() {

    /**
     * Set by the owner; while null, playback starts and fullscreen taps notify nobody.
     */
    var listener: GalleryFragmentPagerAdapter.Listener? = null

    /**
     * Re-read from arguments on every access; throws IllegalArgumentException when the arguments
     * or the 'item' parcel are missing.
     */
    private val item: LotMedia
        get() {
            val args = requireNotNull(arguments) { "Requires 'item' to show a Movie" }
            val item = BundleCompat.getParcelable(args, "item", LotMedia::class.java)
            return requireNotNull(item) { "Requires LotMedia in arguments" }
        }

    private lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The library takes these in order: min buffer, max buffer, buffer before playback starts,
        // and buffer before resuming after a rebuffer, all in milliseconds.
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
            2001, 4000, 1000, 2000
        ).build()
        player = ExoPlayer.Builder(requireContext())
            .setLoadControl(loadControl)
            .build()
            .apply {
                addListener(object : Player.Listener {
                    // Only the switch to playing matters: whenever a video starts, the gallery
                    // stops auto-scrolling.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {
                            listener?.onCancelAutoScroll()
                        }
                    }
                })
            }
        val mediaItem = MediaItem.fromUri(Uri.parse(item.url))
        player.setMediaItem(mediaItem)
        // Preparing here, before any view exists, starts buffering early; the view later just
        // attaches to this prepared player.
        player.prepare()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 'zoomable' marks the fullscreen instance; it defaults to false, and only then is the
        // fullscreen button wired up.
        val fullScreen = arguments?.getBoolean("zoomable") ?: false
        return DataBindingUtil.inflate<LayoutGalleryMovieBinding>(inflater, R.layout.layout_gallery_movie, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                setupPlayerView(playerView, fullScreen)
                root.background = null
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getLong yields 0 for an absent key, so only an explicit positive position, such as 5000,
        // seeks to 5 s and autoplays; null arguments skip this entirely.
        arguments?.getLong("playPosition")?.let {
            if (it > 0) {
                player.seekTo(it)
                player.play()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released here rather than per view, because the player is created in onCreate and reused
        // if the view is rebuilt.
        player.release()
    }

    private fun setupPlayerView(playerView: PlayerView, fullscreen: Boolean = false) {
        playerView.player = player
        // Controls hide after 2 seconds without interaction.
        playerView.controllerShowTimeoutMs = 2_000
        playerView.setShowNextButton(false)
        playerView.setShowPreviousButton(false)

        if (!fullscreen) {
            playerView.setFullscreenButtonClickListener { isFullScreen ->
                if (isFullScreen) {
                    // Clicking the built-in button again toggles it back, and that second callback
                    // carries false, so goFullScreen runs once and the inline control leaves its
                    // fullscreen state.
                    playerView.findViewById<PlayerControlView>(R.id.exo_controller)?.apply {
                        findViewById<ImageButton?>(R.id.exo_fullscreen)?.callOnClick()
                    }
                    goFullScreen()
                }
            }
        }
    }

    private fun goFullScreen() {
        // currentPosition is in milliseconds, the unit onViewCreated expects for 'playPosition'.
        listener?.onMediaClick(item, playPosition = player.currentPosition)
    }

}
