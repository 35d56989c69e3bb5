/*
 * Loads lot detail data from the REST API and hands each result to a UI callback. Bid data comes
 * through RxJava. When the lot uses reverse bidding, a second request fetches reverse-bid info,
 * and its end date is copied onto the lot before the single result is delivered on the ui
 * scheduler. Seller and media use plain Retrofit calls, enqueued with the base class's callback
 * adapter. Errors from every path go to the response parser.
 */
package com.brideto.lotdetail.api;

import com.brideto.handlers.BaseHandler;
import com.brideto.lotdetail.model.LotMedia;
import com.brideto.lotdetail.model.LotSeller;
import com.brideto.lotdetail.model.ReverseBidInfo;
import com.brideto.lotdetail.model.UserLot;
import com.brideto.model.interfaces.LotRepresentable;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;
import com.brideto.rxjava.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class LotDetailHandler extends BaseHandler implements LotDetailService {

    public static final List<LotRepresentable> detailLots = new ArrayList<>();
    private final LotDetailHandlerApiService apiService;
    private final SchedulerProvider schedulerProvider;

    public LotDetailHandler(
            LotDetailHandlerApiService apiService,
            ResponseParser parser,
            SchedulerProvider schedulerProvider
    ) {
        super(parser);
        this.apiService = apiService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void retrieveLotInfo(final Integer lotboveenId, final UICallback<UserLot> callback) {
        // Reverse lots need two sequential requests, and the callback fires only after both
        // succeed. A failure in either request reaches onError instead.
        apiService.getLotBidData(lotboveenId)
                .flatMap(lot -> {
                    if (lot.getLot().isReverseBids()) {
                        // nrOfSteps is fixed at 1. Only getEndDate is read from the answer; it is
                        // written into the lot object from the first response, and that same
                        // object is then emitted.
                        return apiService.getReverseBidData(lotboveenId, 1).flatMap(reverseBidInfo -> {
                                    lot.getLot().setReverseBidEndDate(reverseBidInfo.getEndDate());
                                    return Single.just(lot);
                                }
                        );
                    } else {
                        return Single.just(lot);
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<UserLot>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(UserLot userLot) {
                        callback.onSuccess(userLot);
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseParser.parseError(e, callback);
                    }
                });
    }

    @Override
    public void retrieveLotSeller(String dossier, final UICallback<LotSeller> callback) {
        Call<LotSeller> sellerCall = apiService.getLotSeller(dossier);

        sellerCall.enqueue(createCallback(callback));
    }

    @Override
    public void retrieveLotMedia(Integer lotID, final UICallback<List<LotMedia>> callback) {
        Call<List<LotMedia>> mediaCall = apiService.getLotMedia(lotID);

        mediaCall.enqueue(createCallback(callback));
    }

    /**
     * Retrofit endpoints. The two Single methods need an RxJava call adapter on the Retrofit
     * instance that builds this service, while the Call methods are run with enqueue. All paths
     * start with a slash, so they resolve against the host of the base URL and ignore any path the
     * base URL has.
     */
    public interface LotDetailHandlerApiService {

        @GET("/api/rest/ext123/lot/{lotID}/biddata")
        Single<UserLot> getLotBidData(@Path("lotID") Integer lotID);

        @GET("/api/companies/{dossier}")
        Call<LotSeller> getLotSeller(@Path("dossier") String dossier);

        @GET("/api/rest/ext123/lot/{lotID}/media")
        Call<List<LotMedia>> getLotMedia(@Path("lotID") Integer lotID);

        @GET("/api/rest/v2/reverse-bid-info")
        Single<ReverseBidInfo> getReverseBidData(@Query("lotId") Integer lotID, @Query("nrOfSteps") Integer nrOfSteps);

    }

}
