/*
 * Builds the navigation action from the all-categories list to the sub-category list, carrying the
 * chosen category and its name. Reading arguments puts name under "name" and the category under
 * "category". The category goes in as a Parcelable when Category implements it, and otherwise as a
 * Serializable.
 */
package com.brideto.categories

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brideto.R
import com.brideto.home.model.Category
import java.io.Serializable

class TopCategoryListFragmentDirections private constructor() {
  @SuppressLint("RestrictedApi")
  private data class ActionAllCategoriesFragmentToSubCategoriesFragment(
    val name: String,
    val category: Category
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_allCategoriesFragment_to_subCategoriesFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
        result.putParcelable("category", this.category as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
        result.putSerializable("category", this.category as Serializable)
      } else {
        // Thrown when arguments are read, not when the action is created, if Category implements
        // neither interface.
        throw UnsupportedOperationException(Category::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The action is a data class, so two calls with equal name and category give equal directions.
     */
    fun actionAllCategoriesFragmentToSubCategoriesFragment(name: String, category: Category):
        NavDirections = ActionAllCategoriesFragmentToSubCategoriesFragment(name, category)
  }
}
