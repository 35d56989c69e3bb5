/*
 * Loads the user's invoices, either one page at a time or across pages until a condition holds,
 * and fetches payment endpoints, payment countries and wire-transfer details. Invoice pages come
 * from an RxJava Single, while the payment lookups are Retrofit Calls that use BaseHandler's
 * callback. The whole-list and lookup methods share two helpers. retrieveInvoicesUntil requests
 * pages in order and merges their invoices into one InvoicesData. subscribeTracked holds each
 * running subscription in a CompositeDisposable until it ends.
 */
package com.brideto.handlers;

import com.brideto.model.InvoicesData;
import com.brideto.model.PaymentEndpoint;
import com.brideto.model.PaymentRegions;
import com.brideto.model.UserInvoiceSummary;
import com.brideto.model.WireTransfer;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;
import com.brideto.rxjava.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class InvoiceHandler extends BaseHandler implements InvoiceService {

    /**
     * Invoices requested per page, for both single-page and multi-page loads.
     */
    private static final int PAGE_SIZE = 25;
    private final InvoiceApiService apiService;
    /**
     * Holds the observers created by subscribeTracked while they run.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SchedulerProvider schedulerProvider;

    public InvoiceHandler(InvoiceApiService apiService,
                          ResponseParser responseParser,
                          SchedulerProvider schedulerProvider) {
        super(responseParser);
        this.apiService = apiService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void retrieveInvoices(int page, UICallback<InvoicesData> callback) {
        // Fetches only the requested page, with the language fixed to "nl". Because the API
        // returns the body type, HTTP error statuses arrive in onError.
        apiService.getUserInvoices(page, PAGE_SIZE, "nl")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<InvoicesData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(InvoicesData invoicesData) {
                        callback.onSuccess(invoicesData);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        responseParser.parseError(throwable, callback);
                    }
                });
    }

    @Override
    public void retrieveAllInvoices(UICallback<InvoicesData> callback) {
        // The exit condition is never met, so paging stops only when a page reports no next page,
        // and every invoice is gathered.
        subscribeTracked(
                retrieveInvoicesUntil(invoicesData -> false)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io()),
                callback::onSuccess,
                throwable -> responseParser.parseError(throwable, callback));
    }

    @Override
    public void retrieveInvoiceById(Integer invoiceId, UICallback<UserInvoiceSummary> callback) {
        // Paging stops at the first page that contains the invoice. For example, if it is on page
        // 2, pages 1 and 2 are fetched and the lookup runs over their merged invoices. If no page
        // has it, every page is loaded before the lookup.
        subscribeTracked(
                retrieveInvoicesUntil(invoicesData -> invoicesData.containsInvoice(invoiceId))
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io()),
                invoicesData -> callback.onSuccess(invoicesData.getInvoiceByNumber(invoiceId)),
                throwable -> responseParser.parseError(throwable, callback));
    }

    @Override
    public void retrieveInvoiceByAuction(Integer auctionId, UICallback<UserInvoiceSummary> callback) {
        // Works like the lookup by id, stopping once a page contains an invoice for the auction.
        subscribeTracked(
                retrieveInvoicesUntil(invoicesData -> invoicesData.containsAuction(auctionId))
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io()),
                invoicesData -> callback.onSuccess(invoicesData.getInvoiceByAuction(auctionId)),
                throwable -> responseParser.parseError(throwable, callback));
    }

    private void subscribeTracked(Single<InvoicesData> source,
                                  Consumer<InvoicesData> successConsumer,
                                  Consumer<Throwable> errorConsumer) {
        disposables.add(source.subscribeWith(new DisposableSingleObserver<InvoicesData>() {
            @Override
            public void onSuccess(InvoicesData invoicesData) {
                // Removing the observer (which also disposes it) before calling the consumer keeps
                // finished subscriptions from piling up in the set.
                disposables.remove(this);
                // Consumer.accept may throw a checked Exception, which an observer method cannot
                // rethrow, so it goes to RxJava's global error handler instead.
                try {
                    successConsumer.accept(invoicesData);
                } catch (Exception e) {
                    RxJavaPlugins.onError(e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                disposables.remove(this);
                try {
                    errorConsumer.accept(throwable);
                } catch (Exception e) {
                    RxJavaPlugins.onError(e);
                }
            }
        }));
    }

    private Single<InvoicesData> retrieveInvoicesUntil(ExitCondition exitCondition) {
        // Page numbers start at 1 and are produced lazily. concatMap requests one page at a time,
        // in order. takeUntil passes the matching page and then stops further requests. Example:
        // 60 invoices at 25 per page give pages of 25, 25 and 10; page 3 reports no next page, so
        // three requests are made and reduce merges all 60.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(pageNumber -> apiService.getUserInvoices(pageNumber, PAGE_SIZE, "nl").toObservable())
                .takeUntil(invoicesData -> exitCondition.conditionMet(invoicesData) || !invoicesData.getPageContext().hasNext())
                .reduce(new InvoicesData(), (accumulator, invoicesData) -> {
                    accumulator.getInvoices().addAll(invoicesData.getInvoices());
                    return accumulator;
                });
    }

    @Override
    public void retrievePaymentEndpoint(Integer invoiceId, String redirectUrl, UICallback<PaymentEndpoint> callback) {
        apiService.getPaymentEndpoint(invoiceId, redirectUrl).enqueue(createCallback(callback));
    }

    @Override
    public void retrievePaymentCountries(UICallback<PaymentRegions> callback) {
        apiService.getPaymentCountries().enqueue(createCallback(callback));
    }

    @Override
    public void retrieveWireTransfer(Integer invoiceId, UICallback<WireTransfer> callback) {
        apiService.getWireTransfer(invoiceId).enqueue(createCallback(callback));
    }

    /**
     * Tested on each page as it arrives; returning true ends paging after that page.
     */
    private interface ExitCondition {
        boolean conditionMet(InvoicesData invoicesData);
    }

    /**
     * getUserInvoices returns a Single for the chained paging; the other endpoints return plain
     * Calls enqueued with the shared callback.
     */
    public interface InvoiceApiService {
        @GET("/api/rest/ext123/invoices")
        Single<InvoicesData> getUserInvoices(@Query("pageNumber") Integer pageNumber,
                                             @Query("limit") Integer limit,
                                             @Query("language") String defaultLanguage);

        @GET("/api/rest/v2/payment-countries")
        Call<PaymentRegions> getPaymentCountries();

        @GET("/api/rest/ext123/invoices/{invoice_id}/paymenturl/stripe")
        Call<PaymentEndpoint> getPaymentEndpoint(@Path("invoice_id") Integer invoiceId, @Query("redirectUrl") String redirectUrl);

        @GET("/api/rest/v2/invoice-wire-transfer")
        Call<WireTransfer> getWireTransfer(@Query("invoiceNumber") Integer invoiceNumber);
    }
}
