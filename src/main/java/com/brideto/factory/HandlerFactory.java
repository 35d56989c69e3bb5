/*
 * Static factory that builds each network-backed service by creating a Retrofit API interface from
 * a Gateways instance, wrapping a new ErrorParserImpl in a new ResponseParserImpl, adding a new
 * AppSchedulerProvider where the handler takes one, and returning the handler typed as its service
 * interface. Each call builds fresh parsers, scheduler providers and handlers, so callers never
 * share these objects through this class. Most APIs come from getBVA(); the v2 orders API and the
 * lot attributes API come from getAZURE(). createOrdersService chooses among three orders handlers
 * by two configuration flags read at call time, and createLoginPreferences hands out a shared
 * instance instead of building one.
 */
package com.brideto.factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brideto.biddetail.api.BidHandler;
import com.brideto.biddetail.api.BidService;
import com.brideto.fcm.FCMHelper;
import com.brideto.handlers.AuctionDetailHandler;
import com.brideto.handlers.AuctionDetailService;
import com.brideto.handlers.AuctionsHandler;
import com.brideto.handlers.AuctionsService;
import com.brideto.handlers.DeliveryInfoHandler;
import com.brideto.handlers.DeliveryInfoService;
import com.brideto.handlers.InvoiceHandler;
import com.brideto.handlers.InvoicePdfHandler;
import com.brideto.handlers.InvoicePdfService;
import com.brideto.handlers.InvoiceService;
import com.brideto.handlers.MyLotsHandler;
import com.brideto.handlers.MyLotsService;
import com.brideto.handlers.OrdersHandler;
import com.brideto.handlers.OrdersHandlerCombined;
import com.brideto.handlers.OrdersHandlerV2;
import com.brideto.handlers.OrdersService;
import com.brideto.handlers.RegistrationHandler;
import com.brideto.handlers.RegistrationService;
import com.brideto.handlers.ReverseLotHandler;
import com.brideto.handlers.ReverseLotService;
import com.brideto.handlers.SearchHandler;
import com.brideto.handlers.SearchService;
import com.brideto.handlers.UserProfileHandler;
import com.brideto.handlers.UserProfileService;
import com.brideto.lotdetail.api.LotDescriptionHandler;
import com.brideto.lotdetail.api.LotDescriptionService;
import com.brideto.lotdetail.api.LotDetailHandler;
import com.brideto.lotdetail.api.LotDetailService;
import com.brideto.managers.RemoteConfigManager;
import com.brideto.managers.RemoteConfigManagerImpl;
import com.brideto.network.ErrorParserImpl;
import com.brideto.network.Gateways;
import com.brideto.network.ResponseParserImpl;
import com.brideto.preferences.LoginPreferences;
import com.brideto.rxjava.AppSchedulerProvider;

import retrofit2.Retrofit;

public class HandlerFactory {
  /**
   * The handler receives only the response parser; the error parser reaches it only through
   * ResponseParserImpl.
   */
  public static DeliveryInfoService createDeliveryInfoService() {
    DeliveryInfoHandler.DeliveryInfoHandlerApiService apiService =
        Gateways.Companion.getBVA().create(DeliveryInfoHandler.DeliveryInfoHandlerApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    return new DeliveryInfoHandler(apiService, responseParser);
  }

  public static AuctionDetailService createAuctionDetailService() {
    AuctionDetailHandler.AuctionDetailApiService apiService = Gateways.Companion.getBVA().create(AuctionDetailHandler.AuctionDetailApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    // This handler also gets the same errorParser directly, so it and the response parser share
    // one error parser instance.
    return new AuctionDetailHandler(apiService, responseParser, errorParser);
  }

  public static AuctionsService createAuctionsService() {
    AuctionsHandler.AuctionsApiService apiService = Gateways.Companion.getBVA().create(AuctionsHandler.AuctionsApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    // The same two-argument pattern as the delivery-info service: API interface plus response
    // parser.
    return new AuctionsHandler(apiService, responseParser);
  }

  public static BidService createBidService() {
    BidHandler.BidHandlerApiService apiService = Gateways.Companion.getBVA().create(BidHandler.BidHandlerApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    return new BidHandler(apiService, responseParser);
  }

  public static InvoiceService createInvoiceService() {
    AppSchedulerProvider schedulerProvider = new AppSchedulerProvider();
    InvoiceHandler.InvoiceApiService apiService = Gateways.Companion.getBVA().create(InvoiceHandler.InvoiceApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    // InvoiceHandler takes the scheduler provider as its third argument, after the parser.
    return new InvoiceHandler(apiService, responseParser, schedulerProvider);
  }

  public static InvoicePdfService createInvoicePdfService(Context context) {
    InvoicePdfHandler.InvoiceApiService apiService = Gateways.Companion.getBVA().create(InvoicePdfHandler.InvoiceApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    // The caller's Context is passed into InvoicePdfHandler, the only handler built here with one.
    return new InvoicePdfHandler(context, apiService, responseParser);
  }

  public static RegistrationService createRegistrationService() {
    RegistrationHandler.RegistrationApiService apiService = Gateways.Companion.getBVA().create(RegistrationHandler.RegistrationApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    // Like the auction-detail handler, RegistrationHandler gets the error parser both directly and
    // inside the response parser.
    return new RegistrationHandler(apiService, responseParser, errorParser);
  }

  public static SearchService createSearchService(Context context) {
    SearchHandler.SearchApiService apiService = Gateways.Companion.getBVA().create(SearchHandler.SearchApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    return new SearchHandler(apiService, responseParser);
  }

  public static LotDetailService createLotDetailService() {
    LotDetailHandler.LotDetailHandlerApiService apiService =
        Gateways.Companion.getBVA().create(LotDetailHandler.LotDetailHandlerApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);
    AppSchedulerProvider schedulerProvider = new AppSchedulerProvider();

    // The scheduler provider goes last here, whereas the orders handlers take it first; argument
    // order follows each constructor.
    return new LotDetailHandler(apiService, responseParser, schedulerProvider);
  }

  public static UserProfileService createUserProfileService() {
    UserProfileHandler.UserProfileApiService apiService = Gateways.Companion.getBVA().create(UserProfileHandler.UserProfileApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    return new UserProfileHandler(apiService, responseParser);
  }

  public static MyLotsService createMyLotsService() {
    AppSchedulerProvider schedulerProvider = new AppSchedulerProvider();
    MyLotsHandler.MyLotsApiService apiService = Gateways.Companion.getBVA().create(MyLotsHandler.MyLotsApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    return new MyLotsHandler(apiService, responseParser, schedulerProvider);
  }

  public static OrdersService createOrdersService() {
    AppSchedulerProvider schedulerProvider = new AppSchedulerProvider();
    // This Retrofit instance is used only by the final fallback branch; the other branches fetch
    // their gateways themselves.
    Retrofit retrofit = Gateways.Companion.getBVA();
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);
    RemoteConfigManager configManager = RemoteConfigManagerImpl.INSTANCE;

    // Both flags are read on every call, so a changed flag affects only services created
    // afterwards, not handlers already returned.
    boolean useV1Api = configManager.getBoolean("use_orders_v1");
    boolean useV2Api = configManager.getBoolean("use_orders_v2");

    // The both-true case must be tested first, because the v2-only test below would also match it
    // and skip the combined handler.
    if (useV1Api && useV2Api) {
      OrdersHandlerV2.OrdersApiV2 ordersApiV2 = Gateways.Companion.getAZURE().create(OrdersHandlerV2.OrdersApiV2.class);
      OrdersHandler.OrderApiService ordersApi = Gateways.Companion.getBVA().create(OrdersHandler.OrderApiService.class);

      // OrdersHandlerCombined gets two APIs from two gateways: the v2 API from getAZURE() and the
      // v1 API from getBVA(), sharing one response parser.
      return new OrdersHandlerCombined(schedulerProvider, ordersApiV2, ordersApi, responseParser);
    }

    // Here OrdersHandlerV2 is built on the AZURE gateway, as in the combined case.
    if (useV2Api) {
      OrdersHandlerV2.OrdersApiV2 ordersApi = Gateways.Companion.getAZURE().create(OrdersHandlerV2.OrdersApiV2.class);

      return new OrdersHandlerV2(schedulerProvider, ordersApi, responseParser);
    }

    // Reached whenever use_orders_v2 is false, whatever use_orders_v1 holds, so v1 alone gives the
    // same handler as both flags false.
    OrdersHandler.OrderApiService ordersApi = retrofit.create(OrdersHandler.OrderApiService.class);

    return new OrdersHandler(schedulerProvider, ordersApi, responseParser);
  }

  public static LoginPreferences createLoginPreferences(Context context) {
    // Returns the single shared LoginPreferences.INSTANCE, so every caller works on the same
    // object.
    return LoginPreferences.INSTANCE;
  }

  public static ReverseLotService createReverseLotService() {
    ReverseLotHandler.ReverseLotHandlerApiService apiService = Gateways.Companion.getBVA().create(ReverseLotHandler.ReverseLotHandlerApiService.class);
    ErrorParserImpl errorParser = new ErrorParserImpl();
    ResponseParserImpl responseParser = new ResponseParserImpl(errorParser);

    return new ReverseLotHandler(apiService, responseParser);
  }

  public static LotDescriptionService createLotAttributesService() {
    // Attributes come from the getAZURE() gateway and metadata from getBVA(); unlike the other
    // services, no error or response parser is built or passed in.
    LotDescriptionHandler.LotAttributesApi lotAttributesApi = Gateways.Companion.getAZURE().create(LotDescriptionHandler.LotAttributesApi.class);
    LotDescriptionHandler.LotMetadataApi lotMetadataApi = Gateways.Companion.getBVA().create(LotDescriptionHandler.LotMetadataApi.class);

    return new LotDescriptionHandler(lotAttributesApi, lotMetadataApi);
  }

  private static SharedPreferences createSharedPreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  private static FCMHelper createFCMHelper(Context context) {
    return new FCMHelper(context);
  }
}
