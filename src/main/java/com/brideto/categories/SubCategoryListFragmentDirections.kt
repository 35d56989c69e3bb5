/*
 * Builds the navigation action that takes the sub-category list to the category lots screen. The
 * companion factory is the only way to create the private action value, which holds a name,
 * category, level and an optional filterFrom/filterTo range. Reading arguments packs these into a
 * Bundle under fixed keys, and the destination must read them under the same names.
 */
package com.brideto.categories

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brideto.R
import com.brideto.home.model.Category
import java.io.Serializable

class SubCategoryListFragmentDirections private constructor() {
  @SuppressLint("RestrictedApi")
  private data class ActionSubCategoriesFragmentToCategoryLotsFragment(
    val name: String,
    val category: Category,
    val level: CategoryLevel,
    val filterFrom: Long = -1L,
    val filterTo: Long = -1L
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_subCategoriesFragment_to_categoryLotsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      // The type check runs on each read of arguments. A Category that is neither Parcelable nor
      // Serializable therefore fails here, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
        result.putParcelable("category", this.category as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
        result.putSerializable("category", this.category as Serializable)
      } else {
        throw UnsupportedOperationException(Category::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(CategoryLevel::class.java)) {
        result.putParcelable("level", this.level as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CategoryLevel::class.java)) {
        result.putSerializable("level", this.level as Serializable)
      } else {
        throw UnsupportedOperationException(CategoryLevel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Both bounds are always written, so with the defaults the destination receives -1 for each.
      result.putLong("filterFrom", this.filterFrom)
      result.putLong("filterTo", this.filterTo)
      return result
    }
  }

  companion object {
    /**
     * The constructor and the action class are both private, so this is the only way to get an
     * instance.
     */
    fun actionSubCategoriesFragmentToCategoryLotsFragment(
      name: String,
      category: Category,
      level: CategoryLevel,
      filterFrom: Long = -1L,
      filterTo: Long = -1L
    ): NavDirections = ActionSubCategoriesFragmentToCategoryLotsFragment(name, category, level,
        filterFrom, filterTo)
  }
}
