/*
 * Assembles the home screen from an ordered list of block kinds: addBlock calls record the order,
 * then build replaces every fragment the manager holds with one new fragment per recorded block,
 * all in a single container. Account-style blocks learn through isTopPlacement whether they come
 * first among their kind. The list is never cleared, so a second build rebuilds the same blocks.
 */
package com.brideto.home.builder

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.brideto.home.BannerFragment
import com.brideto.home.BiddingFragment
import com.brideto.home.CategoriesFragment
import com.brideto.home.CategoriesSectionFragment
import com.brideto.home.CreateAccountBlockFragment
import com.brideto.home.CurrentAuctionsFragment
import com.brideto.home.CustomerServiceFragment
import com.brideto.home.FutureAuctionsFragment
import com.brideto.home.HighlightedLotsFragment
import com.brideto.home.MyLotsFragment
import com.brideto.home.NewsletterFragment
import com.brideto.home.NowOpenAuctionsFragment
import com.brideto.home.RatingsFragment
import com.brideto.home.RecentLotsFragment
import com.brideto.home.RecommendedLotsFragment
import com.brideto.home.SavedSearchesFragment
import com.brideto.home.SpotlightAuctionsFragment
import com.brideto.home.TrendingLotsFragment
import com.brideto.home.ValuationServicesFragment
import com.brideto.home.alertbanner.AlertBannerFragment
import com.brideto.home.popular.PopularCategoriesBlockFragment
import com.brideto.home.popular.PopularCountriesBlockFragment
import com.brideto.home.review.ReviewFragment

class HomeScreenBuilder(
    private val fragmentManager: FragmentManager,
    @IdRes private val container: Int
) {
    /**
     * Duplicates are allowed; each entry becomes a separate fragment.
     */
    private val blocks = ArrayList<Block>()

    /**
     * Every constant needs a branch in the exhaustive when expression in build, or the code will
     * not compile.
     */
    enum class Block {
        CATEGORIES,
        NEWSLETTER,
        REGISTRATION,
        ALERT_BANNER,
        CURRENT_AUCTIONS,
        TUTORIAL,
        MY_LOTS,
        FUTURE_AUCTIONS,
        SAVED_SEARCHES,
        RECENTLY_VIEWED,
        MAP,
        RATINGS,
        RECOMMENDED,
        REVIEW,
        CUSTOMER_SUPPORT,
        SPOTLIGHT_AUCTIONS,
        TRENDING_LOTS,
        CATEGORY_SECTION,
        HIGHLIGHTED_LOTS,
        NOW_OPEN_AUCTIONS,
        CREATE_ACCOUNT,
        BECOME_SELLER,
        DIRECT_SALES,
        EVALUATION_SERVICES,
        POPULAR_CATEGORIES,
        POPULAR_COUNTRIES
    }

    fun addBlock(block: Block): HomeScreenBuilder {
        blocks.add(block)
        return this
    }

    fun build() {

      // Removals and additions share this one transaction, so the old blocks and the new ones are
      // swapped in a single commit.
      val transaction = fragmentManager.beginTransaction()

      // Remove any fragments that are already attached before the blocks are added again.
      fragmentManager.fragments.forEach { fragment ->
        transaction.remove(fragment)
      }

      // index is the block's position in the list, giving tags home_block_0, home_block_1 and so
      // on, which stay unique even when a block kind repeats.
      blocks.forEachIndexed { index, block ->
            val fragment = when (block) {
                Block.CATEGORIES            -> CategoriesFragment()
                Block.NEWSLETTER            -> NewsletterFragment()
                Block.REGISTRATION          -> BannerFragment()
                Block.ALERT_BANNER          -> AlertBannerFragment()
                Block.CURRENT_AUCTIONS      -> CurrentAuctionsFragment()
                Block.TUTORIAL              -> BiddingFragment()
                // Only this block receives an argument bundle, with homepage_context set to true.
                Block.RECENTLY_VIEWED       -> RecentLotsFragment().apply {
                    arguments = bundleOf("homepage_context" to true)
                }
                Block.MY_LOTS               -> MyLotsFragment()
                Block.FUTURE_AUCTIONS       -> FutureAuctionsFragment()
                Block.SAVED_SEARCHES        -> SavedSearchesFragment()
                Block.RATINGS               -> RatingsFragment()
                Block.RECOMMENDED           -> RecommendedLotsFragment()
                Block.REVIEW                -> ReviewFragment()
                Block.CUSTOMER_SUPPORT      -> CustomerServiceFragment()
                Block.SPOTLIGHT_AUCTIONS    -> SpotlightAuctionsFragment()
                Block.TRENDING_LOTS         -> TrendingLotsFragment()
                // A MAP entry makes build throw here, before commit, so none of the removals or
                // additions in the transaction take effect.
                Block.MAP                   -> throw NotImplementedError("Block.MAP still needs to be implemented")
                Block.CATEGORY_SECTION      -> CategoriesSectionFragment()
                Block.HIGHLIGHTED_LOTS      -> HighlightedLotsFragment()
                Block.NOW_OPEN_AUCTIONS     -> NowOpenAuctionsFragment()
                Block.CREATE_ACCOUNT        -> {
                    val isTop = isTopPlacement(block, blocks)
                    CreateAccountBlockFragment.newInstance(CreateAccountBlockFragment.Variant.CREATE_BIDDER, isTop)
                }
                Block.BECOME_SELLER         -> {
                    val isTop = isTopPlacement(block, blocks)
                    CreateAccountBlockFragment.newInstance(CreateAccountBlockFragment.Variant.CREATE_SELLER, isTop)
                }
                Block.DIRECT_SALES          -> {
                    val isTop = isTopPlacement(block, blocks)
                    CreateAccountBlockFragment.newInstance(CreateAccountBlockFragment.Variant.DIRECT_SALES, isTop)
                }
                Block.EVALUATION_SERVICES   -> ValuationServicesFragment.newInstance()
                Block.POPULAR_CATEGORIES    -> PopularCategoriesBlockFragment()
                Block.POPULAR_COUNTRIES     -> PopularCountriesBlockFragment()
            }
            transaction.add(
                container,
                fragment,
                "home_block_$index"
            )
        }
        // commit schedules the transaction rather than running it at once, so the new fragments
        // are not yet attached when build returns.
        transaction.commit()
    }

    // True when this block comes before every other account block present in the list
    private fun isTopPlacement(block: Block, orderedBlocks: List<Block>): Boolean {
        // Only these three kinds compete for the top position; all other blocks are ignored.
        val shared = listOf(Block.CREATE_ACCOUNT, Block.BECOME_SELLER, Block.DIRECT_SALES)
        // indexOf gives the first position of each kind, or -1 when it is absent, so a repeated
        // kind is ranked by its first occurrence.
        val index   = shared.associateWith { orderedBlocks.indexOf(it) }
        val mine    = index.getValue(block)
        // The block itself and absent kinds count as Int.MAX_VALUE, so with no other account block
        // present min stays Int.MAX_VALUE and the result is true. Example: for [CATEGORIES,
        // BECOME_SELLER, CREATE_ACCOUNT], BECOME_SELLER gets mine 1 and min 2, so true;
        // CREATE_ACCOUNT gets mine 2 and min 1, so false.
        val min     = index.minOf { if (it.key == block || it.value == -1) Int.MAX_VALUE else it.value }
        return mine < min
    }
}
