/*
 * Registers this app install with a TuTk push server and binds or unbinds devices to it through a
 * Retrofit interface. Adding a device first registers the app package, a unique install ID and the
 * Firebase token, and only after that reply binds the device's push ID. Removal sends an unbind
 * call. Both report their outcome to the PushOperationCallback given at construction, tagged 1 for
 * add and 0 for remove. A sync call sends a base64-encoded JSON list of addresses and only logs
 * the reply.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import okhttp3.ResponseBody;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.GsonBuilder;
import com.dallatia.camviewplus.functions.PushOperationCallback;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.SyncMappingBean;
import com.dallatia.camviewplus.notification.pushUtil.request.TuTkPushInterface;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.MetaDataUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TuTkPushUtil {
    private static final String TAG = TuTkPushUtil.class.getSimpleName();
    private static String baseUrl = "https://push.iotcplatform.com";
    private final PushOperationCallback mPushInterface;
    private final TuTkPushInterface mTuTkPushInterface;

    private String address = "TUTK_UID_PLACEHOLDER";
    public TuTkPushUtil() {
        this(null);
    }

    public TuTkPushUtil(PushOperationCallback callback) {
        mPushInterface = callback;
        // The request interface is built once per instance against baseUrl.
        // The PUSH_SERVER setting, when present, points the push server at that address.
        String server = MetaDataUtils.getMetaValue(com.blankj.utilcode.util.Utils.getApp(), "PUSH_SERVER");
        // Gson converts the bodies, and the RxJava2 adapter lets interface methods return
        // Observable, which addPushDevice relies on; the remove and sync calls use a plain Call
        // with enqueue.
        mTuTkPushInterface = new Retrofit.Builder().baseUrl(TextUtils.isEmpty(server) ? baseUrl : server)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(TuTkPushInterface.class);
    }

    public void addPushDevice(final RSDevice rsDevice) {
        Observable<ResponseBody> observable = mTuTkPushInterface
                .registerTuTkPush(com.blankj.utilcode.util.AppUtils.getAppPackageName(), AppUtils.getUniqueID(), FirebaseInstanceId.getInstance().getToken());

        // The bind observable is built up front but sends no request until flatMap subscribes to
        // it, which happens only after registration emits its reply.
        final Observable<ResponseBody> oBindingTuTkPush =
                mTuTkPushInterface
                        .bindingTuTkPush(com.blankj.utilcode.util.AppUtils.getAppPackageName(),
                                rsDevice.getModel().getPushID(),
                                AppUtils.getUniqueID());
        // 注册成功后再绑定设备
        observable.flatMap(new Function<ResponseBody, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ResponseBody body) {
                return oBindingTuTkPush;
            }
        }).subscribe(new io.reactivex.functions.Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody resp) throws Exception {
                // string() reads the body to the end and closes it, so the body cannot be read
                // again after this log line.
                LogUtils.e(TAG, "======================addPushDevice " + resp.string());
                mPushInterface.operationSucceed(rsDevice, 1);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // An error from either step ends up here; when registration fails, the bind
                // request is never sent.
                LogUtils.e(TAG, "======================Throwable " + throwable.toString());
                mPushInterface.operationFailed(rsDevice, 1);
            }
        });
    }

    public void removePushDevice(final RSDevice rsDevice) {
        mTuTkPushInterface
                .unBindingTuTkPush(com.blankj.utilcode.util.AppUtils.getAppPackageName(),
                        rsDevice.getModel().getPushID(),
                        AppUtils.getUniqueID())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        LogUtils.e(TAG, "======================removePushDevice " + response.toString());
                        // A reply outside the 2xx range counts as failure, the same as a network
                        // error in onFailure.
                        if (response.isSuccessful()) {
                            mPushInterface.operationSucceed(rsDevice, 0);
                        } else {
                            mPushInterface.operationFailed(rsDevice, 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        mPushInterface.operationFailed(rsDevice, 0);
                    }
                });

    }

    /**
     * Wraps each address in a SyncMappingBean and serializes the list with HTML escaping off, so
     * characters such as < or = stay literal in the JSON; an empty list becomes [].
     */
    public void syncTuTkPush(List<String> addressList) {
        List<SyncMappingBean> syncMappingBeanList = new ArrayList<>();
        for (String address : addressList) {
            syncMappingBeanList.add(new SyncMappingBean(address));
        }
        String json = new GsonBuilder()
                .disableHtmlEscaping()
                .create()
                .toJson(syncMappingBeanList);
        LogUtils.e(TAG, "======================result " + json);
        // The JSON is base64-encoded before sending; the encoded bytes are ASCII, so turning them
        // back into a String loses nothing.
        byte[] encode = EncodeUtils.base64Encode(json);
        String result = new String(encode);
        mTuTkPushInterface
                .syncTuTkPush(com.blankj.utilcode.util.AppUtils.getAppPackageName(), AppUtils.getUniqueID(), result)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The sync result is only logged; no callback is told of success or
                        // failure.
                        try {
                            if (response != null && response.body() != null) {
                                String content = response.body().string();
                                LogUtils.e(TAG, "======================syncTuTkPush " + content);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        LogUtils.e(TAG, "======================onFailure " + throwable);
                    }
                });
    }
}
