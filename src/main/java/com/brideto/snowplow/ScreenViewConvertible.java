/*
 * Supplies the name that trackScreenView reports for a screen view.
 */
package com.brideto.snowplow;

public interface ScreenViewConvertible {

	String getName();
}
