/*
 * Picks the search screen's options menu from the search term and the subscription state.
 */
package com.brideto.helpers;

import android.text.TextUtils;

import com.brideto.R;

public class SearchMenuItemHelper {
    public static int menuId(String searchTerm, boolean isSubscribed) {
        // A null or empty term always gives the empty-search menu, whatever isSubscribed is.
        if (TextUtils.isEmpty(searchTerm)) {
            return R.menu.menu_search_empty;
        } else if (!isSubscribed) {
            return R.menu.menu_search;
        } else {
            return R.menu.menu_search_subscribed;
        }
    }
}
