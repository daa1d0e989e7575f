/*
 * Retrofit declaration of a POST to api/Mobile/DeleteDevice that sends host, Authorization and
 * request-ID headers and emits the raw response body.
 */
package com.dallatia.camviewplus.notification.pushUtil.request;

import okhttp3.ResponseBody;

import retrofit2.http.Header;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface DelServerAccessTokenInterface {

    @POST("api/Mobile/DeleteDevice")
    Observable<ResponseBody> delServerToken(@Header("host") String host,
                                  @Header("Authorization") String token, @Header("X-RS-Request-ID") String requestId);
}
