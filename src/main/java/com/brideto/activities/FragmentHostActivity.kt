/*
 * Shows a single fragment chosen by an intent extra, under a toolbar with a title and a back
 * button. Callers build the intent through the companion factory, which stores the title, the
 * hosted fragment kind and that fragment's arguments. onCreate reads these back and adds the
 * matching fragment. The only kind defined is the recommended-lots list.
 */
package com.brideto.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.brideto.R
import com.brideto.databinding.ActivityFragmentHostBinding
import com.brideto.lotdetail.recommended.AllRecommendedLotsFragment
import com.brideto.lotdetail.recommended.RecommendedLotsSource
import java.io.Serializable

class FragmentHostActivity : BaseActivity() {
    /**
     * Serializable so the value can travel as an intent extra and be read back with
     * getSerializable.
     */
    private enum class HostedFragment : Serializable {
        RECOMMENDED_LOTS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        showBackButton()

        // The extras, the host kind and the source are all required; if any is missing,
        // requireNotNull throws IllegalArgumentException.
        val extras = requireNotNull(intent.extras)
        title = extras.getString(EXTRA_TITLE)
        val host = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable(EXTRA_HOST, HostedFragment::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable(EXTRA_HOST) as? HostedFragment
            }
        )
        when (host) {
            HostedFragment.RECOMMENDED_LOTS -> {
                val source = requireNotNull(
                    BundleCompat.getParcelable(extras, "source", RecommendedLotsSource::class.java)
                )
                // On recreation the fragment manager restores the existing fragment, so adding one
                // only when savedInstanceState is null avoids a second copy.
                if (savedInstanceState == null) supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, AllRecommendedLotsFragment.newInstance(source), "fragment_host")
                    .commit()
            }
        }
    }

    companion object {
        private const val EXTRA_HOST = "host"
        private const val EXTRA_TITLE = "title"

        /**
         * The source key written here must match the one read in onCreate, and the title is
         * resolved from resources at intent creation time.
         */
        internal fun newRecommendedLotsIntent(
            context: Context,
            source: RecommendedLotsSource
        ) = Intent(context, FragmentHostActivity::class.java).apply {
            putExtra("source", source)
            putExtra(EXTRA_HOST, HostedFragment.RECOMMENDED_LOTS)
            putExtra(EXTRA_TITLE, context.getString(R.string.recommended_for_you))
        }
    }
}
