package com.dallatia.camviewplus.notification.pushUtil.request;

import a.af;

import c.b.i;
import c.b.o;

import io.reactivex.Observable;

/**
 * Request definition for the "api/Mobile/DeleteDevice" endpoint. The host, token and request id
 * are passed in under the names "host", "Authorization" and "X-RS-Request-ID".
 */
public interface DelServerAccessTokenInterface {

    @o(a = "api/Mobile/DeleteDevice")
    Observable<af> delServerToken(@i(a = "host") String host,
                                  @i(a = "Authorization") String token, @i(a = "X-RS-Request-ID") String requestId);
}
