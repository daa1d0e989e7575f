/*
 * Retrofit declaration of a POST to api/Mobile/GetAccessToken that carries host, Authorization and
 * request-ID headers and deserializes the reply into ServerAccessToken.
 */
package com.dallatia.camviewplus.notification.pushUtil.request;

import retrofit2.http.Header;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface GetServerAccessTokenInterface {

    @POST("api/Mobile/GetAccessToken")
    Observable<ServerAccessToken> getServerToken(@Header("host") String host,
                                                 @Header("Authorization") String token, @Header("X-RS-Request-ID") String requestId);
}
