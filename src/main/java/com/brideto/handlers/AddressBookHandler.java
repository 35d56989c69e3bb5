/*
 * Runs address-book operations against a REST API through Retrofit and RxJava, and reports each
 * outcome to a UICallback. Each chain subscribes on the io scheduler and delivers results on the
 * ui scheduler. Failures go to ResponseParser.parseError. Adding or updating an address is a
 * sequence of calls: first the save, then set-as-billing only if the address is flagged default
 * billing, then set-as-delivery only if it is flagged default delivery. A non-successful response
 * at any step is converted by ErrorParser and thrown, which skips the remaining calls and reaches
 * the error path.
 */
package com.brideto.handlers;

import com.brideto.model.AddressBook;
import com.brideto.model.DeliveryAddress;
import com.brideto.model.DeliveryAddressUpdate;
import com.brideto.network.ErrorParser;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;
import com.brideto.rxjava.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleJust;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class AddressBookHandler implements AddressBookService {


    private final SchedulerProvider schedulerProvider;
    private final AddressBookApiService apiService;
    /**
     * Turns a non-successful Response into the error that the add and update chains throw.
     */
    private final ErrorParser errorParser;
    private final ResponseParser responseParser;

    public AddressBookHandler(SchedulerProvider schedulerProvider,
                              AddressBookApiService apiService,
                              ErrorParser errorParser,
                              ResponseParser responseParser) {
        this.schedulerProvider = schedulerProvider;
        this.apiService = apiService;
        this.errorParser = errorParser;
        this.responseParser = responseParser;
    }

    @Override
    public void retrieveAddresses(UICallback<AddressBook> callback) {
        // The API returns Response objects, so a non-2xx status still arrives in onSuccess, and
        // ResponseParser decides from the response whether it succeeded.
        apiService.getAddresses()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<Response<AddressBook>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Response<AddressBook> response) {
                        responseParser.parseResponse(response, callback);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        responseParser.parseError(throwable, callback);
                    }
                });
    }

    @Override
    public void updateAddress(DeliveryAddress address, UICallback<Void> callback) {
        // The address is sent in its update form. The two flatMap steps run in order, so the
        // billing flag is applied before the delivery flag, and each call starts only after the
        // previous one has returned.
        apiService.updateAddress(address.toUpdate())
                .flatMap(response -> {
                    // When no flag is set, the same Response is re-emitted through SingleJust so
                    // the next step checks one response either way. Example: an address flagged
                    // default delivery but not billing skips setBillingAddress here, passes the
                    // update response on, and the next step calls setDeliveryAddress.
                    if (response.isSuccessful()) {
                        if (address.isDefaultBillingAddress()) {
                            return apiService.setBillingAddress(address.getId());
                        } else {
                            return new SingleJust<>(response);
                        }
                    }
                    // Throwing inside flatMap turns the parsed error into an RxJava error, so
                    // later calls are skipped and onError below receives it.
                    throw errorParser.parserError(response);
                })
                .flatMap(response -> {
                    // The response here comes either from setBillingAddress or is the
                    // passed-through update response, so this check also catches a failed billing
                    // call.
                    if (response.isSuccessful()) {
                        if (address.isDefaultDeliveryAddress()) {
                            return apiService.setDeliveryAddress(address.getId());
                        } else {
                            return new SingleJust<>(response);
                        }
                    }
                    throw errorParser.parserError(response);
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<Response<Void>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Response<Void> response) {
                        // Receives the last response in the chain: from setDeliveryAddress, from
                        // setBillingAddress, or from the update itself.
                        responseParser.parseResponse(response, callback);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        responseParser.parseError(throwable, callback);
                    }
                });
    }

    @Override
    public void addAddress(DeliveryAddress address, UICallback<Void> callback) {
        // Unlike update, this chain carries the new address id rather than the Response, because
        // the later calls need the id the server assigned. That id is read from the returned
        // DeliveryAddress body.
        apiService.addAddress(address.toUpdate())
                .map(response -> {
                    if (response.isSuccessful()) {
                        return response.body().getId();
                    } else {
                        throw errorParser.parserError(response);
                    }
                })
                .flatMap(addressId -> {
                    // Each optional step maps a successful call back to the id (or to the
                    // Irrelevant marker in the last step) and throws the parsed error otherwise.
                    if (address.isDefaultBillingAddress()) {
                        return apiService.setBillingAddress(addressId)
                                .map(response -> {
                                    if (response.isSuccessful()) {
                                        return addressId;
                                    }
                                    throw errorParser.parserError(response);
                                });
                    } else {
                        return new SingleJust<Integer>(addressId);
                    }
                })
                .flatMap(addressId -> {
                   if (address.isDefaultDeliveryAddress()) {
                       return apiService.setDeliveryAddress(addressId)
                                .map(response -> {
                                    if (response.isSuccessful()) {
                                        return Irrelevant.INSTANCE;
                                    }
                                    throw errorParser.parserError(response);
                                });
                   } else {
                       // A Single cannot emit null, so the marker stands for an outcome that
                       // carries no data.
                       return new SingleJust<>(Irrelevant.INSTANCE);
                   }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<Irrelevant>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Irrelevant irrelevant) {
                        // Success is reported directly rather than through ResponseParser because
                        // no final Response is left to parse.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        responseParser.parseError(throwable, callback);
                    }
                });
    }

    @Override
    public void deleteAddress(DeliveryAddress address, UICallback<Void> callback) {
        apiService.deleteAddress(address.getId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<Response<Void>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Response<Void> response) {
                        responseParser.parseResponse(response, callback);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        responseParser.parseError(throwable, callback);
                    }
                });
    }

    /**
     * Retrofit endpoints. Each returns Single<Response<...>>, so HTTP error statuses come back as
     * responses to inspect rather than as errors.
     */
    public interface AddressBookApiService {
        @GET("/api/rest/addressbook")
        Single<Response<AddressBook>> getAddresses();

        @POST("/api/rest/addressbook")
        Single<Response<DeliveryAddress>> addAddress(@Body DeliveryAddressUpdate addressUpdate);

        @PUT("/api/rest/addressbook")
        Single<Response<Void>> updateAddress(@Body DeliveryAddressUpdate addressUpdate);

        @PUT("/api/rest/addressbook/{addressId}/set-as-delivery")
        Single<Response<Void>> setDeliveryAddress(@Path("addressId") Integer addressId);

        @PUT("/api/rest/addressbook/{addressId}/set-as-billing")
        Single<Response<Void>> setBillingAddress(@Path("addressId") Integer addressId);

        @DELETE("/api/rest/addressbook/{addressId}")
        Single<Response<Void>> deleteAddress(@Path("addressId") Integer addressId);
    }

    /**
     * Single-value placeholder emitted at the end of addAddress, where the outcome carries no
     * data.
     */
    enum Irrelevant {
        INSTANCE
    }
}
