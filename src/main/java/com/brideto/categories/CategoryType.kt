package com.brideto.categories

/**
 * Which level a category id belongs to. typeName is the value pushes and deep links carry.
 */
enum class CategoryType(val typeName: String) {
    TopLevel("topLevel"),
    SubLevel("subLevel")
}
