package com.brideto;

import com.brideto.home.builder.HomeScreenBuilder.Block;

/**
 * Build constants of the app (written once here; the Maven build has no Android build-config step).
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.brideto";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String[] TRANSLATION_ARRAY = {"en", "nl", "de", "fr"};
  public static final String[] PLATFORMS_FOR_VERIFICATION = {"BVA"};
  public static final String[] BASE_CURRENCIES = {"EUR", "GBP"};
  public static final String[] GROUPED_BE_COUNTRIES = {"NL", "BE"};
  /** The home screen's blocks, top to bottom: every block but MAP (HomeScreenBuilder has none for it). */
  public static final Block[] HOMEPAGE_CONFIG = {
      Block.ALERT_BANNER,
      Block.REGISTRATION,
      Block.CATEGORIES,
      Block.CURRENT_AUCTIONS,
      Block.MY_LOTS,
      Block.SPOTLIGHT_AUCTIONS,
      Block.NOW_OPEN_AUCTIONS,
      Block.TRENDING_LOTS,
      Block.HIGHLIGHTED_LOTS,
      Block.RECENTLY_VIEWED,
      Block.RECOMMENDED,
      Block.SAVED_SEARCHES,
      Block.CATEGORY_SECTION,
      Block.FUTURE_AUCTIONS,
      Block.POPULAR_CATEGORIES,
      Block.POPULAR_COUNTRIES,
      Block.TUTORIAL,
      Block.NEWSLETTER,
      Block.REVIEW,
      Block.CREATE_ACCOUNT,
      Block.BECOME_SELLER,
      Block.DIRECT_SALES,
      Block.EVALUATION_SERVICES,
      Block.RATINGS,
      Block.CUSTOMER_SUPPORT
  };
}
