/*
 * Retries a request that fails with UnknownHostException, sleeping two seconds between attempts;
 * any other IOException passes through at once.
 */
package com.brideto.network.interceptor;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UnknownHostExceptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        int retryCount = 0;

        boolean responseOk = false;
        while (!responseOk) {
            try {
                response = chain.proceed(request);
                retryCount++;
                responseOk = true;
            } catch (UnknownHostException e) {
                // retryCount grows by one after each failure, so failures one to three see 0, 1
                // and 2 and wait, while the fourth sees 3 and rethrows: four attempts in all.
                if (retryCount == 3) {
                    throw e;
                }
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
                retryCount++;
            }
        }

        return response;
    }
}
