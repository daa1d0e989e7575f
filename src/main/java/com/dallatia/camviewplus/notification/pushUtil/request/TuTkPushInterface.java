package com.dallatia.camviewplus.notification.pushUtil.request;

import a.af;

import c.b.f;
import c.b.t;
import c.c_2;

import io.reactivex.Observable;

/**
 * Request definitions for the "/tpns" endpoint. Each one fixes its cmd and os values in the path,
 * and the caller fills in the rest.
 */
public interface TuTkPushInterface {

    @f(a = "/tpns?cmd=client&os=android&lang=enUS&dev=1&bgfetch=0")
    Observable<af> registerTuTkPush(@t(a = "appid") String appid,
                                    @t(a = "udid") String udid,
                                    @t(a = "token") String token);

    /**
     * Unlike the register and bind calls, this returns c_2<af> rather than an Observable.
     */
    @f(a = "/tpns?cmd=rm_mapping&os=android")
    c_2<af> unBindingTuTkPush(@t(a = "appid") String appid,
                              @t(a = "uid") String uid,
                              @t(a = "udid") String udid);

    /**
     * The payload_info and payload_info_default values are fixed strings sent exactly as written.
     * They must not be edited by hand.
     */
    @f(a = "/tpns?cmd=mapping&os=android&interval=1&sound=default&payload_info=eyJ0aXRsZV9sb2Nfa2V5Ijp7JXRpdGxlX2xvY19rZXklfSwiYm9keV9sb2Nfa2V5Ijp7JWxvY19rZXklfSwiYm9keV9sb2NfYXJncyI6eyVsb2NfYXJncyV9LCJ0aXRsZSI6eyV0aXRsZSV9LCJib2R5Ijp7JWJvZHklfX0&payload_info_default=eyJ0aXRsZSI6IiIsImJvZHkiOiIifQ==")
    Observable<af> bindingTuTkPush(@t(a = "appid") String appid,
                                   @t(a = "uid") String uid,
                                   @t(a = "udid") String udid);

    /**
     * mapInfo is passed under the name "map". Like unbinding, this returns c_2<af>.
     */
    @f(a = "/tpns?cmd=mapsync&os=android")
    c_2<af> syncTuTkPush(@t(a = "appid") String appid,
                         @t(a = "udid") String udid,
                         @t(a = "map") String mapInfo);


}
