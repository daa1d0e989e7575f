package com.dallatia.camviewplus.serverlist.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The web host that devices are imported to: it is told the client is ready, then sent the
 * device list (Base64 JSON), both under the token from the scanned import link.
 */
public interface ServerApi {

    @FormUrlEncoded
    @POST("client_ready")
    Observable<ResponseBody> sendClientReady(@Field("token") String token);

    @FormUrlEncoded
    @POST("device_data")
    Observable<ResponseBody> sendDeviceData(@Field("token") String token, @Field("data") String data);
}
