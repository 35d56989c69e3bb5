/*
 * Wraps the user dashboard and the favourite-lot endpoints. Status requests and follow or unfollow
 * requests run asynchronously as Retrofit Calls through the inherited createCallback. Widget lots
 * are fetched synchronously on the calling thread. Favourites are gathered page by page with
 * RxJava into one list of lot ids, which is delivered on the UI scheduler.
 */
package com.brideto.handlers;

import com.brideto.model.FavoriteLots;
import com.brideto.mylots.model.DashboardLotsResponse;
import com.brideto.mylots.model.DashboardStatus;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;
import com.brideto.rxjava.SchedulerProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class MyLotsHandler extends BaseHandler implements MyLotsService {

    /**
     * Sent as the limit parameter for both dashboard lots and favourites.
     */
    private static final int PAGE_SIZE = 25;

    public interface MyLotsApiService {

        @GET("/api/rest/user-dashboard-status")
        Call<DashboardStatus> getStatus();

        @GET("/api/rest/user-dashboard")
        Call<DashboardLotsResponse> getLots(@Query("category") String category, @Query("pageNumber") int pageNumber, @Query("limit") int pageSize, @Query("language") String language);

        @GET("/api/rest/user-favourites")
        Observable<FavoriteLots> getFavorites(@Query("pageNumber") int pageNumber, @Query("limit") int pageSize);

        @POST("/api/rest/ext123/lot/{lotId}/follow")
        Call<Void> postFavourite(@Path("lotId") int lotId, @Body String data);

        @DELETE("/api/rest/ext123/lot/{lotId}/follow")
        Call<Void> deleteFavourite(@Path("lotId") int lotId);

    }

    private final SchedulerProvider schedulerProvider;
    private final MyLotsApiService apiService;

    public MyLotsHandler(MyLotsApiService apiService, ResponseParser responseParser, SchedulerProvider schedulerProvider) {
        super(responseParser);
        this.apiService = apiService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void retrieveStatus(UICallback<DashboardStatus> callback) {
        apiService.getStatus().enqueue(createCallback(callback));
    }

    @Override
    public DashboardLotsResponse retrieveWidgetLots(String category) {
        // Always asks for page 1 with 25 lots, with the language fixed to nl.
        Call<DashboardLotsResponse> call = apiService.getLots(category, 1, PAGE_SIZE, "nl");
        try {
            // execute blocks the calling thread, so callers run this off the main thread. A
            // non-2xx response yields a null body rather than an exception.
            return call.execute().body();
        } catch (Exception ex) {
            // Any failure is logged to Crashlytics and returned as null, so the caller gets null
            // both for errors and for empty bodies.
            FirebaseCrashlytics.getInstance().log("[MyLotsHandler] retrieveWidgetLots failed: " + ex.getLocalizedMessage());
            return null;
        }
    }

    @Override
    public void retrieveFavorites(UICallback<List<Integer>> callback) {
        // Requests pages 1, 2, 3 and so on, one at a time. concatMap subscribes to the next page
        // only after the previous one completes. takeUntil stops after the first page whose page
        // context reports no next page, and that page is included. Example: pages holding 25, 25
        // and 10 ids make three requests and a list of 60. An error on any page discards the
        // partial list and goes to onError.
        Observable.range(1, Integer.MAX_VALUE)
                .concatMap(o -> apiService.getFavorites(o, PAGE_SIZE))
                .takeUntil(favoriteLots -> !favoriteLots.getPageContext().hasNext())
                .reduce(new ArrayList<Integer>(), (integers, favoriteLots) -> {
                    // The seed list is mutated in place and returned. Each retrieveFavorites call
                    // builds a new chain, so each call gets its own list.
                    integers.addAll(favoriteLots.getLotIds());
                    return integers;
                })
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(new SingleObserver<List<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Integer> integers) {
                        callback.onSuccess(integers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseParser.parseError(e, callback);
                    }
                });
    }

    @Override
    public void setFavorite(int lotId, boolean favourite, UICallback<Void> callback) {
        Callback<Void> voidCallback = createCallback(callback);
        // Following sends a POST with an empty string body, and unfollowing sends a DELETE. Both
        // report through the same callback.
        Call<Void> call = favourite ? apiService.postFavourite(lotId, "") : apiService.deleteFavourite(lotId);
        call.enqueue(voidCallback);
    }
}
