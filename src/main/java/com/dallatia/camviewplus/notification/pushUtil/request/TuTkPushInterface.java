/*
 * Retrofit calls to the tpns endpoint, each picked by a fixed cmd query value: client token
 * registration, device-to-uid mapping, mapping removal and mapping sync. Registration and mapping
 * return Observables, so their requests go out only when subscribed. Unmapping and sync return
 * Call objects that the caller must execute or enqueue itself.
 */
package com.dallatia.camviewplus.notification.pushUtil.request;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import io.reactivex.Observable;

public interface TuTkPushInterface {

    /**
     * The path pins os, lang, dev and bgfetch, and Retrofit appends appid, udid and token to that
     * existing query string.
     */
    @GET("/tpns?cmd=client&os=android&lang=enUS&dev=1&bgfetch=0")
    Observable<ResponseBody> registerTuTkPush(@Query("appid") String appid,
                                    @Query("udid") String udid,
                                    @Query("token") String token);

    /**
     * Unlike the register and bind calls, this returns Call<ResponseBody> rather than an Observable.
     */
    @GET("/tpns?cmd=rm_mapping&os=android")
    Call<ResponseBody> unBindingTuTkPush(@Query("appid") String appid,
                              @Query("uid") String uid,
                              @Query("udid") String udid);

    /**
     * Besides the per-call appid, uid and udid, the mapping request always sends the fixed
     * interval, sound and payload template parameters written into the path.
     */
    @GET("/tpns?cmd=mapping&os=android&interval=1&sound=default&payload_info=eyJ0aXRsZV9sb2Nfa2V5Ijp7JXRpdGxlX2xvY19rZXklfSwiYm9keV9sb2Nfa2V5Ijp7JWxvY19rZXklfSwiYm9keV9sb2NfYXJncyI6eyVsb2NfYXJncyV9LCJ0aXRsZSI6eyV0aXRsZSV9LCJib2R5Ijp7JWJvZHklfX0&payload_info_default=eyJ0aXRsZSI6IiIsImJvZHkiOiIifQ==")
    Observable<ResponseBody> bindingTuTkPush(@Query("appid") String appid,
                                   @Query("uid") String uid,
                                   @Query("udid") String udid);

    /**
     * mapInfo is passed under the name "map". Like unbinding, this returns Call<ResponseBody>.
     */
    @GET("/tpns?cmd=mapsync&os=android")
    Call<ResponseBody> syncTuTkPush(@Query("appid") String appid,
                         @Query("udid") String udid,
                         @Query("map") String mapInfo);


}
