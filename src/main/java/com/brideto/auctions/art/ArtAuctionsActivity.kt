/*
 * Shows current and future art auctions as two swipeable tabs. The inner Adapter creates the
 * fragment for each ViewPager2 page. TabLayoutMediator keeps the TabLayout in step with the pager
 * and labels each tab through ArtAuctionsTabConfigurationStrategy.
 */
package com.brideto.auctions.art

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brideto.activities.BaseActivity
import com.brideto.databinding.ActivityAuctionsArtBinding
import com.google.android.material.tabs.TabLayoutMediator

class ArtAuctionsActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, ArtAuctionsActivity::class.java)
        }
    }

    /**
     * Declared inner so it can pass the activity's supportFragmentManager and lifecycle to
     * FragmentStateAdapter.
     */
    inner class Adapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Position 0 gives current auctions and any other position gives future auctions; with a
         * count of 2, that other position is always 1.
         */
        override fun createFragment(position: Int): Fragment {
            return if(position == 0){
                CurrentArtAuctionsFragment()
            } else {
                FutureArtAuctionsFragment()
            }
        }
    }

    private lateinit var binding : ActivityAuctionsArtBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuctionsArtBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        showBackButton()
        // The adapter is set before attach because TabLayoutMediator throws if the ViewPager2 has
        // no adapter when it builds the tabs.
        binding.viewPager.adapter = Adapter()
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            ArtAuctionsTabConfigurationStrategy())
            .attach()
    }
}
