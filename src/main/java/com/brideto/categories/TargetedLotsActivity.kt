/*
 * Hosts a TargetedLotsFragment for the recommended or popular lot type passed in the launch
 * intent, and sets the toolbar title to match that type.
 */
package com.brideto.categories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.ActivityFragmentHostBinding

class TargetedLotsActivity : BaseActivity() {

    companion object {
        private const val EXTRA_TYPE = "type"

        fun newIntent(context: Context, type: TargetedLotsFragment.Type): Intent =
            Intent(context, TargetedLotsActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityFragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarBinding.toolbar)
        showBackButton()

        // Reads the same "type" key that newIntent writes; a missing or wrongly typed extra stops
        // the activity with an exception.
        val type = (intent.extras?.getSerializable("type") as? TargetedLotsFragment.Type)
            ?: throw IllegalStateException("Cannot start TargetedLotsActivity without 'EXTRA_TYPE' extra.")

        // The fragment is only added on a fresh start, since after recreation the fragment manager
        // restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = TargetedLotsFragment.newInstance(type)

            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    fragment,
                    "all_categories",
                )
                .commit()
        }

        // This when has no else branch, so a new Type constant needs its own title here.
        val title = when (type) {
            TargetedLotsFragment.Type.RECOMMENDED -> R.string.auction_tab_special
            TargetedLotsFragment.Type.POPULAR -> R.string.auction_tab_popular
        }

        setTitle(title)
    }
}
