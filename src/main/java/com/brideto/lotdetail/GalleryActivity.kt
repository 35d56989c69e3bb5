/*
 * Shows a lot's media full screen in a swipeable pager, seeded from intent extras that hold the
 * media list, the starting page and a playback position. On finish it returns the page the user
 * ended on, so the caller can sync its own view.
 */
package com.brideto.lotdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsEventFactory
import com.brideto.databinding.ActivityLotDetailGalleryBinding

internal class GalleryActivity : BaseActivity() {

  companion object {
    const val EXTRA_LOT_MEDIA: String = "lotMedias"
    const val EXTRA_CURRENT_ITEM: String = "currentItem"
    const val EXTRA_PLAY_POSITION: String = "playPosition"
  }

  private lateinit var binding: ActivityLotDetailGalleryBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityLotDetailGalleryBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.backButton.setOnClickListener { this@GalleryActivity.finish() }

    // Without extras the pager gets no adapter and stays empty, but the back button still works.
    intent.extras?.let { extras ->
      val adapter = com.brideto.lotdetail.adapter.GalleryFragmentPagerAdapter(
        supportFragmentManager,
        lifecycle,
        extras.getLong(EXTRA_PLAY_POSITION, 0L)
      ).apply {
        isZoomable = true
        media = extras.getSerializable(EXTRA_LOT_MEDIA) as List<com.brideto.lotdetail.model.LotMedia>
      }
      binding.viewPager.adapter = adapter
      // Jumps without animation, and a missing current-item extra defaults to page 0.
      binding.viewPager.setCurrentItem(extras.getInt(EXTRA_CURRENT_ITEM), false)
      binding.viewPager.offscreenPageLimit = 1
    }
  }

  override fun onResume() {
    super.onResume()
    trackEvent(AnalyticsEventFactory.newGallery())
  }

  /**
   * Hands the current page back as RESULT_OK; the result has to be set before super.finish() for
   * the caller to receive it.
   */
  override fun finish() {
    val intent = Intent(this, LotDetailActivity::class.java).apply {
      putExtra(EXTRA_CURRENT_ITEM, binding.viewPager.currentItem)
    }
    setResult(Activity.RESULT_OK, intent)

    super.finish()
  }
}
