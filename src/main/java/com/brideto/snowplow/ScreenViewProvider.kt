/*
 * Lets a type expose the ScreenViewConvertible that describes its screen.
 */
package com.brideto.snowplow

interface ScreenViewProvider {
    val screen: ScreenViewConvertible
}
