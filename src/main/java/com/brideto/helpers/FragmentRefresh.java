/*
 * Lets a screen reload its data or scroll back to the top.
 */
package com.brideto.helpers;

public interface FragmentRefresh {
	void refreshData(boolean isRefresh);
	void scrollToTop();
}
