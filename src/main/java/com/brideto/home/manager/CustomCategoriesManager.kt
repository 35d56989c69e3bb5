/*
 * Contract for a readable and writable, nullable set of category ids.
 */
package com.brideto.home.manager

interface CustomCategoriesManager {
    var categoryIds: Set<Int>?
}
