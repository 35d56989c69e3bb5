/*
 * Category list fragment fixed to the top level, CategoryLevel.Level1.
 */
package com.brideto.categories

class TopCategoryListFragment : CategoryListFragment() {

    override val level: CategoryLevel
        get() = CategoryLevel.Level1

}
