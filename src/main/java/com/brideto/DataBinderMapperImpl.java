/*
 * Maps Android layout resources to the data-binding classes that wrap their inflated views, and
 * maps binding ids and view tags back to names and layout ids. A layout resource id is first
 * turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, and then the single-view
 * getDataBinder switches on that local id. Before it builds the binding, it checks that the root
 * view's tag matches the exact tag string for that layout. The two nested lookup classes hold the
 * reverse tables for getLayoutId and convertBrIdToString. collectDependencies hands over a second
 * mapper so that layouts not listed here can be resolved elsewhere.
 */
package com.brideto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brideto.databinding.ActivityWidgetPromoBindingImpl;
import com.brideto.databinding.FragmentDeliveryInfoBindingImpl;
import com.brideto.databinding.FragmentDeliveryOtherAddressBindingImpl;
import com.brideto.databinding.FragmentInfoBindingImpl;
import com.brideto.databinding.FragmentSellerReviewBindingImpl;
import com.brideto.databinding.ItemBidEntryBindingImpl;
import com.brideto.databinding.ItemCategoryHorizontalBindingImpl;
import com.brideto.databinding.ItemCategoryPickerBindingImpl;
import com.brideto.databinding.ItemCountryHomeBindingImpl;
import com.brideto.databinding.ItemFacetCheckboxBindingImpl;
import com.brideto.databinding.ItemFacetDateBindingImpl;
import com.brideto.databinding.ItemFacetRangeBindingImpl;
import com.brideto.databinding.ItemFacetSelectorBindingImpl;
import com.brideto.databinding.ItemFilterRadiusRangeBindingImpl;
import com.brideto.databinding.ItemHeaderBindingImpl;
import com.brideto.databinding.ItemHeaderSpaceBindingImpl;
import com.brideto.databinding.ItemInfoBindingImpl;
import com.brideto.databinding.ItemInvoiceBindingImpl;
import com.brideto.databinding.ItemNotificationSettingBindingImpl;
import com.brideto.databinding.ItemReviewInputFieldBindingImpl;
import com.brideto.databinding.ItemSearchAlertBindingImpl;
import com.brideto.databinding.ItemSectionHeaderBindingImpl;
import com.brideto.databinding.LayoutGalleryImageBindingImpl;
import com.brideto.databinding.LayoutGalleryMovieBindingImpl;
import com.brideto.databinding.LayoutGalleryTourBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 25 with no gaps or repeats, and 0 is never assigned. Because
   * SparseIntArray.get returns 0 for a missing key, a result of 0 can only mean the layout is not
   * handled here. A new layout needs a new unused positive id, a put in the static block below,
   * and a matching case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYWIDGETPROMO = 1;

  private static final int LAYOUT_FRAGMENTINFO = 2;

  private static final int LAYOUT_FRAGMENTSELLERREVIEW = 3;

  private static final int LAYOUT_ITEMBIDENTRY = 4;

  private static final int LAYOUT_ITEMCATEGORYHORIZONTAL = 5;

  private static final int LAYOUT_ITEMCATEGORYPICKER = 6;

  private static final int LAYOUT_ITEMCOUNTRYHOME = 7;

  private static final int LAYOUT_ITEMFACETCHECKBOX = 8;

  private static final int LAYOUT_ITEMFACETDATE = 9;

  private static final int LAYOUT_ITEMFACETRANGE = 10;

  private static final int LAYOUT_ITEMFACETSELECTOR = 11;

  private static final int LAYOUT_ITEMFILTERRADIUSRANGE = 12;

  private static final int LAYOUT_ITEMHEADER = 13;

  private static final int LAYOUT_ITEMHEADERSPACE = 14;

  private static final int LAYOUT_ITEMINFO = 15;

  private static final int LAYOUT_ITEMINVOICE = 16;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTING = 17;

  private static final int LAYOUT_ITEMSEARCHALERT = 18;

  private static final int LAYOUT_ITEMSECTIONHEADER = 19;

  private static final int LAYOUT_LAYOUTGALLERYIMAGE = 20;

  private static final int LAYOUT_LAYOUTGALLERYMOVIE = 21;

  private static final int LAYOUT_LAYOUTGALLERYTOUR = 22;

  private static final int LAYOUT_FRAGMENTDELIVERYINFO = 23;

  private static final int LAYOUT_FRAGMENTDELIVERYOTHERADDRESS = 24;

  private static final int LAYOUT_ITEMREVIEWINPUTFIELD = 25;

  /**
   * Translates R.layout resource ids, which are large values assigned by the build, into the
   * compact local ids 1 to 25 so that getDataBinder can switch on small constants. It is filled
   * once in the static initializer and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Every layout id passed to getDataBinder must be registered here, or the lookup returns 0 and
    // the method falls through to return null without checking the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_promo, LAYOUT_ACTIVITYWIDGETPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_review, LAYOUT_FRAGMENTSELLERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bid_entry, LAYOUT_ITEMBIDENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_horizontal, LAYOUT_ITEMCATEGORYHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_picker, LAYOUT_ITEMCATEGORYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_home, LAYOUT_ITEMCOUNTRYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_facet_checkbox, LAYOUT_ITEMFACETCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_facet_date, LAYOUT_ITEMFACETDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_facet_range, LAYOUT_ITEMFACETRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_facet_selector, LAYOUT_ITEMFACETSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_radius_range, LAYOUT_ITEMFILTERRADIUSRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_space, LAYOUT_ITEMHEADERSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info, LAYOUT_ITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_setting, LAYOUT_ITEMNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_alert, LAYOUT_ITEMSEARCHALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_header, LAYOUT_ITEMSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_image, LAYOUT_LAYOUTGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_movie, LAYOUT_LAYOUTGALLERYMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_tour, LAYOUT_LAYOUTGALLERYTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_info, LAYOUT_FRAGMENTDELIVERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_other_address, LAYOUT_FRAGMENTDELIVERYOTHERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_input_field, LAYOUT_ITEMREVIEWINPUTFIELD);
  }

  /**
   * Builds the binding for a layout whose root is a single view. For example, with layoutId equal
   * to R.layout.item_header the lookup gives 13, so the tag must equal "layout/item_header_0" and
   * the result is a new ItemHeaderBindingImpl built from the component and view. A layout that is
   * not registered gives null, a registered layout whose view has no tag throws RuntimeException,
   * and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local id of 0 means the layout was never registered, so the method skips the tag checks
    // entirely and goes straight to returning null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views from other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string built as "layout/", then the layout name,
      // then "_0". It either constructs that layout's binding or throws with the tag it received,
      // so a view inflated from a different layout fails loudly instead of being bound to the
      // wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWIDGETPROMO: {
          // The string literal calls equals, so a non-String tag object simply fails the
          // comparison and reaches the throw below it.
          if ("layout/activity_widget_promo_0".equals(tag)) {
            return new ActivityWidgetPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLERREVIEW: {
          if ("layout/fragment_seller_review_0".equals(tag)) {
            return new FragmentSellerReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seller_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIDENTRY: {
          if ("layout/item_bid_entry_0".equals(tag)) {
            return new ItemBidEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bid_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYHORIZONTAL: {
          if ("layout/item_category_horizontal_0".equals(tag)) {
            return new ItemCategoryHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYPICKER: {
          if ("layout/item_category_picker_0".equals(tag)) {
            return new ItemCategoryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYHOME: {
          if ("layout/item_country_home_0".equals(tag)) {
            return new ItemCountryHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACETCHECKBOX: {
          if ("layout/item_facet_checkbox_0".equals(tag)) {
            return new ItemFacetCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_facet_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACETDATE: {
          if ("layout/item_facet_date_0".equals(tag)) {
            return new ItemFacetDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_facet_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACETRANGE: {
          if ("layout/item_facet_range_0".equals(tag)) {
            return new ItemFacetRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_facet_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACETSELECTOR: {
          if ("layout/item_facet_selector_0".equals(tag)) {
            return new ItemFacetSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_facet_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERRADIUSRANGE: {
          if ("layout/item_filter_radius_range_0".equals(tag)) {
            return new ItemFilterRadiusRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_radius_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERSPACE: {
          if ("layout/item_header_space_0".equals(tag)) {
            return new ItemHeaderSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFO: {
          if ("layout/item_info_0".equals(tag)) {
            return new ItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICE: {
          if ("layout/item_invoice_0".equals(tag)) {
            return new ItemInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSETTING: {
          if ("layout/item_notification_setting_0".equals(tag)) {
            return new ItemNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHALERT: {
          if ("layout/item_search_alert_0".equals(tag)) {
            return new ItemSearchAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONHEADER: {
          if ("layout/item_section_header_0".equals(tag)) {
            return new ItemSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGALLERYIMAGE: {
          if ("layout/layout_gallery_image_0".equals(tag)) {
            return new LayoutGalleryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGALLERYMOVIE: {
          if ("layout/layout_gallery_movie_0".equals(tag)) {
            return new LayoutGalleryMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGALLERYTOUR: {
          if ("layout/layout_gallery_tour_0".equals(tag)) {
            return new LayoutGalleryTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYINFO: {
          if ("layout/fragment_delivery_info_0".equals(tag)) {
            return new FragmentDeliveryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYOTHERADDRESS: {
          if ("layout/fragment_delivery_other_address_0".equals(tag)) {
            return new FragmentDeliveryOtherAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_other_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEWINPUTFIELD: {
          if ("layout/item_review_input_field_0".equals(tag)) {
            return new ItemReviewInputFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review_input_field is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layouts that are not registered, because every registered case
    // either returns or throws.
    return null;
  }

  /**
   * This variant is for layouts whose root is made of several views, and the tag is read from the
   * first of them. The switch has no cases, so after the tag check every layout ends at return
   * null. A registered layout whose first view has no tag still throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view variant, so the 0 result for an unregistered
    // layout also means null here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Performs the reverse of the tag checks in getDataBinder. It turns a tag string such as
   * "layout/item_info_0" into R.layout.item_info and returns 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Looking up a null key would be allowed by HashMap, but the guard above already returns 0 for
    // null. A missing key gives a null Integer, which is mapped to 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id, for example 4 gives "countryName" and 0 gives
   * "_all". An id outside 0 to 11 gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list includes the base adapters mapper from the data-binding library, so lookups
   * can fall through to it for layouts and ids that are not handled here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested class, so its static initializer runs only when
   * convertBrIdToString first touches sKeys. Loading the outer class does not build it.
   */
  private static class InnerBrLookup {
    /**
     * Its keys are the integer binding ids used by the bindings, and its values are the property
     * names they stand for. The table is filled once and only read afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is mapped to "_all" and the rest run up to 11 in alphabetical order. A new bindable
      // property needs a new entry here for convertBrIdToString to name it.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "body");
      sKeys.put(3, "checked");
      sKeys.put(4, "countryName");
      sKeys.put(5, "data");
      sKeys.put(6, "disabled");
      sKeys.put(7, "listener");
      sKeys.put(8, "media");
      sKeys.put(9, "number");
      sKeys.put(10, "title");
      sKeys.put(11, "zoomable");
    }
  }

  /**
   * Like InnerBrLookup, this nested class defers building the tag table until getLayoutId first
   * uses it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its keys are the same tag strings that getDataBinder accepts, and its values are the
     * matching R.layout ids. A layout added to the switch needs its tag here too, or getLayoutId
     * returns 0 for it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // The "_0" suffix matches the literal checked in the corresponding getDataBinder case, and
      // the two must stay in step.
      sKeys.put("layout/activity_widget_promo_0", R.layout.activity_widget_promo);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout/fragment_seller_review_0", R.layout.fragment_seller_review);
      sKeys.put("layout/item_bid_entry_0", R.layout.item_bid_entry);
      sKeys.put("layout/item_category_horizontal_0", R.layout.item_category_horizontal);
      sKeys.put("layout/item_category_picker_0", R.layout.item_category_picker);
      sKeys.put("layout/item_country_home_0", R.layout.item_country_home);
      sKeys.put("layout/item_facet_checkbox_0", R.layout.item_facet_checkbox);
      sKeys.put("layout/item_facet_date_0", R.layout.item_facet_date);
      sKeys.put("layout/item_facet_range_0", R.layout.item_facet_range);
      sKeys.put("layout/item_facet_selector_0", R.layout.item_facet_selector);
      sKeys.put("layout/item_filter_radius_range_0", R.layout.item_filter_radius_range);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_header_space_0", R.layout.item_header_space);
      sKeys.put("layout/item_info_0", R.layout.item_info);
      sKeys.put("layout/item_invoice_0", R.layout.item_invoice);
      sKeys.put("layout/item_notification_setting_0", R.layout.item_notification_setting);
      sKeys.put("layout/item_search_alert_0", R.layout.item_search_alert);
      sKeys.put("layout/item_section_header_0", R.layout.item_section_header);
      sKeys.put("layout/layout_gallery_image_0", R.layout.layout_gallery_image);
      sKeys.put("layout/layout_gallery_movie_0", R.layout.layout_gallery_movie);
      sKeys.put("layout/layout_gallery_tour_0", R.layout.layout_gallery_tour);
      sKeys.put("layout/fragment_delivery_info_0", R.layout.fragment_delivery_info);
      sKeys.put("layout/fragment_delivery_other_address_0", R.layout.fragment_delivery_other_address);
      sKeys.put("layout/item_review_input_field_0", R.layout.item_review_input_field);
    }
  }
}
