/*
 * Fixed set of app screens, each carrying the display name that trackScreenView sends as the
 * screen view name. The names group screens by prefix, such as "Auction List - " or "Product
 * Listing - ", and are not derived from the constant names. For example, CATEGORIES reports
 * "Product Listing - Interest Group Lots".
 */
package com.brideto.snowplow;

public enum ScreenView implements ScreenViewConvertible {

	TOUR("Tour"),
	CURRENT_AUCTIONS("Auction List - Current"),
	CURRENT_ART_AUCTIONS("Auction List - Current Art"),
	NEARBY_AUCTIONS("Auction List - Map"),
	SPECIAL_AUCTIONS("Auction List - Personal"),
	POPULAR_AUCTIONS("Auction List - Popular"),
	FUTURE_AUCTIONS("Auction List - Future"),
	FUTURE_ART_AUCTIONS("Auction List - Future Art"),
	SEARCH_LOTS("Search Overview"),
	SEARCH_SUBSCRIPTIONS("Search Subscriptions"),
	AUCTION_CATEGORIES("Auction List - Categories"),
	AUCTION_LOTS_LIST_OPEN("Product Listing - Open Lots"),
	AUCTION_LOTS_LIST_CLOSED("Product Listing - Closed Lots"),
	CATEGORIES_LOTS_LIST("Product Listing - Categories"),
	DAILY_LOTS_LIST("Product Listing - Daily Lots"),
	AUCTION_INFO("Auction Detail"),
	ABOUT_AUCTION("About Auction"),
	LOT_DETAIL("Product Detail"),
	BID_OVERVIEW("Product Detail - Bid Overview"),
	MY_LOTS("My Lots"),
	MY_BVA("My BVA"),
	MY_ORDERS("My Orders"),
	LOGIN("Login"),
	RESET_PASSWORD("Reset Password"),
	CHANGE_PASSWORD("Change Password"),
	CHANGE_EMAIL("Change Email"),
	APP_INFO("Service Page"),
	USER_INVOICES("Invoices"),
	USER_INVOICE_DETAIL("Invoices - Detail"),
	USER_CHECKOUT("Checkout"),
	USER_PROFILE("Profile"),
	EDIT_PROFILE("Profile - Edit Details"),
	EDIT_ADDRESS("Profile - Edit Address"),
	SETTINGS("Settings"),
	REGISTRATION("Registration"),
	TERMS("Terms and Conditions"),
	CATEGORIES("Product Listing - Interest Group Lots"),
	/**
	 * Same name as AUCTION_CATEGORIES, so both screens report identical screen views and cannot be
	 * told apart by name.
	 */
	CATEGORIES_LIST("Auction List - Categories"),
	SELLER_REVIEWS("Seller Reviews"),
	DELETE_ACCOUNT_CHECK("Delete Account - Check"),
	DELETE_ACCOUNT_CONFIRM("Delete Account - Confirm");

	/**
	 * Sent verbatim, so changing a string changes the name reported for that screen.
	 */
	private final String name;

	ScreenView(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}
}
