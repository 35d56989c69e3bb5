/*
 * Hosts CategoryPickerFragment in one container and hands it the interest groups that newIntent
 * packed into the launch Intent. onCreate inflates the shared fragment-host layout, sets up the
 * toolbar and back button, then reads the groups back from the extras. The fragment is added only
 * on first creation, because after recreation the fragment manager restores the one it already
 * holds.
 */
package com.brideto.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.ActivityFragmentHostBinding
import com.brideto.home.model.InterestGroup
import java.io.Serializable

class CategoryPickerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFragmentHostBinding.inflate(layoutInflater).apply {
            setContentView(root)
            setSupportActionBar(toolbarBinding.toolbar)
            showBackButton()
            // If the extra is missing or is not an InterestGroup array, this throws instead of
            // showing an empty picker.
            val categories: Array<InterestGroup> = intent.extras?.getSerializable(EXTRA_CATEGORIES) as? Array<InterestGroup>
                    ?: throw IllegalStateException("Cannot start CategoryPickerActivity without categories list.")
            if (savedInstanceState == null) CategoryPickerFragment.newInstance(categories).let {
                supportFragmentManager.beginTransaction().add(R.id.container, it, "category_picker").commit()
            }
        }
    }

    companion object {
        private const val EXTRA_CATEGORIES = "categories"

        fun newIntent(context: Context, categories: Array<InterestGroup>): Intent {
            // The cast picks the Serializable overload of putExtra, which matches the
            // getSerializable read in onCreate under the same key.
            return Intent(context, CategoryPickerActivity::class.java).putExtra(EXTRA_CATEGORIES, categories as Serializable)
        }
    }
}
