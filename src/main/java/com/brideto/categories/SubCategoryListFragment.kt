package com.brideto.categories

import com.brideto.home.model.Category

class SubCategoryListFragment : CategoryListFragment() {

    /**
     * Level2 under the category that TopCategoryListFragmentDirections passes as "category".
     */
    @Suppress("DEPRECATION")
    override val level: CategoryLevel
        get() = CategoryLevel.Level2(requireArguments().getSerializable("category") as Category)
}
