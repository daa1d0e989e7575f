package com.dallatia.camviewplus.notification.pushUtil.request;

import c.b.i;
import c.b.o;

import io.reactivex.Observable;

/**
 * Request definition for "api/Mobile/GetAccessToken". The reply is read as a ServerAccessToken,
 * and the same three named values are passed in as for DeleteDevice.
 */
public interface GetServerAccessTokenInterface {

    @o(a = "api/Mobile/GetAccessToken")
    Observable<ServerAccessToken> getServerToken(@i(a = "host") String host,
                                                 @i(a = "Authorization") String token, @i(a = "X-RS-Request-ID") String requestId);
}
