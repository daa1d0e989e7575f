/*
 * Drives a two-step device import against a server at a given host and reports each step through
 * EventBus. Construction fixes up the host and at once runs step one, sendClientReady, which posts
 * the server token. sendDeviceData is step two: it turns a device list into Expose-only JSON,
 * base64-encodes it on an I/O thread and posts it with the same token. Each request result becomes
 * an ImportDeviceEvent carrying step 1 or 2, a success flag and, on failure, a status from
 * handleException. The model also holds a bindable selection count for data binding.
 */
package com.dallatia.camviewplus.serverlist;

import okhttp3.ResponseBody;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableInt;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallatia.camviewplus.exception.EncryptException;
import com.dallatia.camviewplus.http.RetrofitManager;
import com.dallatia.camviewplus.model.data.ImportDeviceEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.serverlist.api.ServerApi;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.SecureKeyUtils;
import com.dallatia.camviewplus.utils.crypto.AesCipher;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

public class ImportDeviceModel extends BaseObservable {

    private static final String TAG = ImportDeviceModel.class.getSimpleName();

    /**
     * Backs the bindable getSelectCount. It starts at 0 and changes only through setSelectCount,
     * which also fires the binding notification.
     */
    private ObservableInt mSelectCount = new ObservableInt(0);

    @Bindable
    public int getSelectCount() {
        return mSelectCount.get();
    }

    public void setSelectCount(int count) {
        mSelectCount.set(count);
        notifyPropertyChanged(14);
    }


    /**
     * The server token is sent with both requests. The client token is only combined with it to
     * build an AES key in printCreateDeviceInfo.
     */
    private String mServerToken;
    private String mClientToken;
    private String mHost;
    private Context mContext;


    /**
     * The fields are assigned before sendClientReady runs, because that call reads mContext, mHost
     * and mServerToken. Creating the model therefore starts a network request straight away.
     */
    public ImportDeviceModel(Context context, String host, String serverToken, String clientToken) {
        this.mContext = context;
        mHost = host;
        // Retrofit requires a base URL that ends in a slash, so one is added when it is missing. A
        // host of "srv:8080" becomes "srv:8080/", while "srv:8080/" is left as it is. A null host
        // throws here.
        if (!mHost.endsWith("/")) {
            mHost = mHost + "/";
        }
        this.mServerToken = serverToken;
        this.mClientToken = clientToken;
        sendClientReady();
    }

    /**
     * 获取数据并封装请求体
     */
    private String createDeviceImportObjectString() {
        // Builds ten fixed sample beans that differ only in name, serial and address. They are
        // serialized the same way sendDeviceData serializes its list.
        DeviceImportBean bean1 = new DeviceImportBean("version2", "Device001", "IP CAMERA", "RSV1804000414041", "172.18.12.41", 9000, "admin", "123456");
        DeviceImportBean bean2 = new DeviceImportBean("version2", "Device002", "IP CAMERA", "RSV1804000424042", "172.18.12.42", 9000, "admin", "123456");
        DeviceImportBean bean3 = new DeviceImportBean("version2", "Device003", "IP CAMERA", "RSV1804000434043", "172.18.12.43", 9000, "admin", "123456");
        DeviceImportBean bean4 = new DeviceImportBean("version2", "Device004", "IP CAMERA", "RSV1804000444044", "172.18.12.44", 9000, "admin", "123456");
        DeviceImportBean bean5 = new DeviceImportBean("version2", "Device005", "IP CAMERA", "RSV1804000454045", "172.18.12.45", 9000, "admin", "123456");
        DeviceImportBean bean6 = new DeviceImportBean("version2", "Device006", "IP CAMERA", "RSV1804000464046", "172.18.12.46", 9000, "admin", "123456");
        DeviceImportBean bean7 = new DeviceImportBean("version2", "Device007", "IP CAMERA", "RSV1804000474047", "172.18.12.47", 9000, "admin", "123456");
        DeviceImportBean bean8 = new DeviceImportBean("version2", "Device008", "IP CAMERA", "RSV1804000484048", "172.18.12.48", 9000, "admin", "123456");
        DeviceImportBean bean9 = new DeviceImportBean("version2", "Device009", "IP CAMERA", "RSV1804000494049", "172.18.12.49", 9000, "admin", "123456");
        DeviceImportBean bean10 = new DeviceImportBean("version2", "Device010", "IP CAMERA", "RSV1804000504050", "172.18.12.50", 9000, "admin", "123456");

        List<DeviceImportBean> deviceList = new ArrayList<>();
        deviceList.add(bean1);
        deviceList.add(bean2);
        deviceList.add(bean3);
        deviceList.add(bean4);
        deviceList.add(bean5);
        deviceList.add(bean6);
        deviceList.add(bean7);
        deviceList.add(bean8);
        deviceList.add(bean9);
        deviceList.add(bean10);


        // excludeFieldsWithoutExposeAnnotation writes only fields marked @Expose, so unannotated
        // bean fields never appear in the JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String plainText = gson.toJson(deviceList);

        return plainText;

    }

    /**
     * 处理异常类
     */

    private RSDefine.HttpStatus handleException(Throwable e) {
        // Maps a failure to the status carried by events. Socket errors, failed TLS handshakes and
        // unresolvable hosts all become ConnectError. An HTTP error response, for example 404, is
        // mapped from its status code through HttpStatus.valueOf. EncryptException becomes
        // EncryAESError, and anything else becomes UnknownError.
        if (e instanceof SocketException) {
            return RSDefine.HttpStatus.ConnectError;
        } else if (e instanceof SSLHandshakeException) {
            return RSDefine.HttpStatus.ConnectError;
        } else if (e instanceof HttpException) {
            return RSDefine.HttpStatus.valueOf(((HttpException) e).code());
        } else if(e instanceof UnknownHostException){
            return RSDefine.HttpStatus.ConnectError;
        } else if (e instanceof EncryptException) {
            return RSDefine.HttpStatus.EncryAESError;
        }else {
            return RSDefine.HttpStatus.UnknownError;
        }
    }

    /**
     * 测试发送设备请求时签名字符串和加密数据大小的位数
     */
    private void printCreateDeviceInfo() {
        // Logs the length and content of the sample JSON and of its AES encryption, using a key
        // derived from both tokens. An EncryptException is only printed, so nothing is returned or
        // posted.
        String plainText = createDeviceImportObjectString();
        LogUtils.i(TAG, "plainText data.size: " + plainText.length());
        LogUtils.i(TAG, "plainText: " + plainText);
        String token = SecureKeyUtils.createEncryptKey(mServerToken, mClientToken);
        try {
            String encryptData = AesCipher.encrypt(plainText, token);
            LogUtils.i(TAG, "encryptData: " + encryptData);
            LogUtils.i(TAG, "encryptData size: " + encryptData.length());
        } catch (EncryptException e) {
            e.printStackTrace();
        }
    }

    /**
     * clientReady，第一步
     */

    public void sendClientReady() {
        //创建服务
        ServerApi serverApi = RetrofitManager.getRetrofitBuilder(mContext, mHost).build().create(ServerApi.class);
        // The service is built afresh from mContext and mHost on every call, and the request
        // carries only the server token.
        Observable<ResponseBody> observable = serverApi.sendClientReady(mServerToken);

        // No observeOn is applied, so none of the callbacks below is switched to the main thread
        // before it posts to EventBus.
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.i(TAG, "sendClientReady onSubscribe");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        LogUtils.i(TAG, "sendClientReady onNext: ");
                        try {
                            // string() reads the whole body. A read failure is only printed and
                            // does not turn the request into an error.
                            String response = body.string();
                            LogUtils.i(TAG, "response: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "sendClientReady onError, -- " + e.getMessage());
                        e.printStackTrace();
                        // The failed step-1 event carries the mapped status value, so listeners
                        // can tell connection, HTTP and encryption failures apart.
                        RSDefine.HttpStatus retcode = handleException(e);

                        ImportDeviceEvent baseEvent = new ImportDeviceEvent(1);
                        baseEvent.setSuccess(false);
                        baseEvent.setHttpStatus(retcode.getValue());
                        EventBus.getDefault().post(baseEvent);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i(TAG, "sendClientReady onComplete");
                        // RxJava calls at most one of onComplete and onError, so a finished
                        // request yields a single step-1 event, either success or failure.
                        ImportDeviceEvent baseEvent = new ImportDeviceEvent(1);
                        baseEvent.setSuccess(true);
                        EventBus.getDefault().post(baseEvent);
                    }
                });
    }

    /**
     * Step two. The list is serialized and encoded inside the source on an I/O thread, and each
     * emitted string starts its own upload request, whose outcome is posted as a step-2 event.
     */
    public void sendDeviceData(List<DeviceImportBean> list) {
        /* 先 gson 转 json，再 base64 转码 */
        Observable.create(new ObservableOnSubscribe<String>(){

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // For two beans, the JSON array "[{...},{...}]" is base64-encoded from its bytes
                // in the platform default charset, so the server receives a plain ASCII string.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                String plainText2 = gson.toJson(list);
                // base64编码
                String param = null;
                param = EncodeUtils.base64Encode2String(plainText2.getBytes());

                // Only onNext is emitted here. A Gson or encoding exception thrown inside this
                // method reaches the outer onError instead.
                e.onNext(param);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String o) {
                //创建服务
                ServerApi serverApi = RetrofitManager.getRetrofitBuilder(mContext, mHost).build().create(ServerApi.class);

                // The encoded list is sent with the server token on a service built for this call,
                // and the nested subscription runs independently of the outer one.
                Observable<ResponseBody> observable = serverApi.sendDeviceData(mServerToken, o);

                observable.subscribeOn(Schedulers.io())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            LogUtils.i(TAG, "sendDeviceData onSubscribe");
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.i(TAG, "sendDeviceData onNext: ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(TAG, "sendDeviceData onError");
                            e.printStackTrace();
                            // An upload failure posts a failed step-2 event with the mapped status
                            // whatever that status is, unlike the encoding branch below.
                            RSDefine.HttpStatus retcode = handleException(e);

                                ImportDeviceEvent baseEvent = new ImportDeviceEvent(2);
                                baseEvent.setSuccess(false);
                                baseEvent.setHttpStatus(retcode.getValue());
                                EventBus.getDefault().post(baseEvent);

                        }

                        @Override
                        public void onComplete() {
                            LogUtils.i(TAG, "sendDeviceData onComplete");

                            // A finished upload posts a successful step-2 event with no status
                            // set.
                            ImportDeviceEvent baseEvent = new ImportDeviceEvent(2);
                            baseEvent.setSuccess(true);
                            EventBus.getDefault().post(baseEvent);
                        }
                    });
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "base64 encode Data onError");
                e.printStackTrace();
                RSDefine.HttpStatus retcode = handleException(e);
                // An encoding failure posts a failed step-2 event only when handleException
                // recognizes the error. An error mapped to UnknownError, such as a
                // RuntimeException from Gson, is only logged and no event is posted.
                if(retcode != RSDefine.HttpStatus.UnknownError){
                    ImportDeviceEvent baseEvent = new ImportDeviceEvent(2);
                    baseEvent.setSuccess(false);
                    baseEvent.setHttpStatus(retcode.getValue());
                    EventBus.getDefault().post(baseEvent);
                }
            }

            @Override
            public void onComplete() {
                LogUtils.i(TAG, "base64 encode onComplete");
                ImportDeviceEvent baseEvent = new ImportDeviceEvent(2);
                baseEvent.setSuccess(true);
                EventBus.getDefault().post(baseEvent);
            }
        });
    }
}
