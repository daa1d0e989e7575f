/*
 * Registers and unregisters a camera device for push notifications, either by sending JSON
 * requests through the device connection via JniHandler.rs_query_param or by calling the push
 * servers over HTTPS with Retrofit. addPushDevice chains getAccessToken, query, a filter choice
 * and subscribe, then reports the outcome through the PushOperationCallback with operation code 1.
 * removePushDevice tries the device-side unsubscribe and, if that fails, falls back to
 * deleteServerToken, which may in turn retry delToken against each resolved address of two token
 * hosts; these report with code 0. Access tokens and subscribe filters are kept per device key
 * both in GreenDao tables and in the in-memory lists of two repository singletons, and each write
 * here updates both. The static Gson and Context are set by the constructor, so an instance must
 * exist before the static helpers that read mGson without assigning it are called.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import okhttp3.ResponseBody;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import okhttp3.OkHttpClient;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.PushOperationCallback;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepostiory;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepostiory;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IOAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IntellectBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.LowBatteryBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.MotionBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PIRAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageErrorBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageFullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageNullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageReadOnlyBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageUnformattedBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.VideoLossBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.PassthroughBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.DallatiaPushBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.gettoken.AccessTokenReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.query.QueryReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.MobileBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.SubscribeReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.UnsubscribeReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken.TokenBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryBaseBean;
import com.dallatia.camviewplus.notification.pushUtil.request.DelServerAccessTokenInterface;
import com.dallatia.camviewplus.notification.pushUtil.request.GetServerAccessTokenInterface;
import com.dallatia.camviewplus.notification.pushUtil.request.ServerAccessToken;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.MetaDataUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class DallaTiaPushUtil {

    /**
     * Shared by every instance and by the static helpers; getAccessToken and unSubscribe read it
     * without creating one, so it is null until the constructor, query or subscribe has run.
     */
    private static Gson mGson;
    /**
     * Static, so the most recently constructed instance's Context is the one used; only
     * deleteServerToken reads it, to look up the PUSH_SERVER metadata value.
     */
    private static Context mContext;
    /**
     * Receives every outcome; the second argument is 1 for adding a device and 0 for removing it
     * or deleting its server token.
     */
    private final PushOperationCallback mPushInterface;
    private static final String TAG = DallaTiaPushUtil.class.getSimpleName();

    /**
     * Holds the per-device access token rows; lookups here must stay in step with the GreenDao
     * table, which is why a new row is both inserted and appended to the list.
     */
    private static DallaTiaPushTokenRepostiory repostiory = DallaTiaPushTokenRepostiory.INSTANCE;
    /**
     * Holds each device's saved subscribe filter as JSON, which addPushDevice reuses in place of
     * the filter the device reports.
     */
    private static DallaTiaPushQueryResultRepostiory rsRepostiory = DallaTiaPushQueryResultRepostiory.INSTANCE;

    /**
     * Writes the static Gson and Context as well as the instance callback, so constructing another
     * instance replaces them for all instances.
     */
    public DallaTiaPushUtil(Context context, PushOperationCallback pushInterface) {
        this.mGson = new Gson();
        this.mContext = context;
        this.mPushInterface = pushInterface;
    }

    /**
     * Asks the device for an access token tied to this phone's Firebase token and stores it.
     * Returns false when the connection id is -1, the Firebase token is null or empty, the device
     * answers exactly "err", or the parsed reply lacks data or AccessToken; only a complete reply
     * reaches the database write.
     */
    private static boolean getAccessToken(RSDevice rsDevice) {
        long mConnectId = rsDevice.getmConnection().getDevice_id();
        if (mConnectId == -1) {
            return false;
        }
        AccessTokenReqBean accessTokenReqBean = new AccessTokenReqBean();
        accessTokenReqBean.SubType = "GetAccessToken";
        // The request is abandoned before any device call when there is no Firebase token yet, so
        // nothing is sent with an empty Token.
        if (TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
            return false;
        }
        accessTokenReqBean.Token = FirebaseInstanceId.getInstance().getToken();
        DallatiaPushBean<AccessTokenReqBean> dallatiaPushBean = new DallatiaPushBean<>();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = accessTokenReqBean;
        // Every device request in this class uses this envelope: the inner DallatiaPushBean is
        // serialized to a JSON string and placed in data, so the device receives JSON nested as a
        // string inside the outer JSON, with the same message and type values each time.
        PassthroughBean passthroughBean = new PassthroughBean();
        passthroughBean.message = 0x1AD;
        passthroughBean.type = 900;
        passthroughBean.data = mGson.toJson(dallatiaPushBean);
        LogUtils.e(TAG, "getAccessToken=====111");

        String result;
        // Blocks on the native call and returns its reply string, which is parsed as a TokenBean
        // below unless it is "err".
        result = JniHandler.rs_query_param(mConnectId, mGson.toJson(passthroughBean));
        if ("err".equals(result)) {
            return false;
        }
        TokenBean tokenBean = mGson.fromJson(result, TokenBean.class);
        if (tokenBean == null || tokenBean.data == null || tokenBean.data.AccessToken == null) {
            return false;
        }
        // An existing row is updated in place, which also changes the cached object returned by
        // the repository; a new row is inserted into the database and appended to the cached list
        // so later getModelByDeviceKey calls can find it.
        DallaTiaPushTokenModel tokenModel = repostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
        if (tokenModel != null) {
            tokenModel.setAccessToken(tokenBean.data.AccessToken);
            GreenDaoHelper.getDallaTiaPushTokenModelDao().update(tokenModel);
        }else {
            tokenModel = new DallaTiaPushTokenModel();
            tokenModel.setDeviceKey(rsDevice.getModel().getPrimaryKey());
            tokenModel.setAccessToken(tokenBean.data.AccessToken);
            GreenDaoHelper.getDallaTiaPushTokenModelDao().insert(tokenModel);
            repostiory.getList().add(tokenModel);
        }

        LogUtils.e(TAG, "getAccessToken=====222");

        return true;
    }

    public static HostnameVerifier getHostnameVerifier(final String host) {
        HostnameVerifier TRUSTED_VERIFIER = new HostnameVerifier() {

            // Checks the certificate against the given host, not the address connected to
            @Override
            public boolean verify(String hostname, SSLSession session) {
                boolean ret = HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                return ret;
            }

        };
        return TRUSTED_VERIFIER;
    }

    /**
     * @param queryBaseBean         the response by JNI
     * @param rsDeviceChannelCount: count of rsDeviceChannel
     * @return the filter to subscribe with
     */
    public static FilterBean getSubscribeFilterBean(QueryBaseBean queryBaseBean, int rsDeviceChannelCount) {
        // When the device reply carries no Filter, one is built from its Default flags; otherwise
        // the device's Filter members are copied across as they are. Requires queryBaseBean.data
        // to be non-null, and Default to be non-null when Filter is null.
        FilterBean filterBean = new FilterBean();
        if (queryBaseBean.data.Filter == null) {
            // For the six channel-based event types an enabled default subscribes every channel
            // through makeSequence and a disabled one gets an empty channel list, so the bean is
            // present either way; with 4 channels Motion.Channel becomes [0, 1, 2, 3].
            if (queryBaseBean.data.Default.Motion) {
                filterBean.Motion = new MotionBean();
                filterBean.Motion.Channel = makeSequence(1, rsDeviceChannelCount);
            } else {
                filterBean.Motion = new MotionBean();
                filterBean.Motion.Channel = new ArrayList<Integer>();
            }

            if (queryBaseBean.data.Default.IOAlarm) {
                filterBean.IOAlarm = new IOAlarmBean();
                filterBean.IOAlarm.Channel = makeSequence(1, rsDeviceChannelCount);
            } else {
                filterBean.IOAlarm = new IOAlarmBean();
                filterBean.IOAlarm.Channel = new ArrayList<Integer>();
            }

            if (queryBaseBean.data.Default.PIRAlarm) {
                filterBean.PIRAlarm = new PIRAlarmBean();
                filterBean.PIRAlarm.Channel = makeSequence(1, rsDeviceChannelCount);
            } else {
                filterBean.PIRAlarm = new PIRAlarmBean();
                filterBean.PIRAlarm.Channel = new ArrayList<Integer>();
            }

            if (queryBaseBean.data.Default.VideoLoss) {
                filterBean.VideoLoss = new VideoLossBean();
                filterBean.VideoLoss.Channel = makeSequence(1, rsDeviceChannelCount);
            } else {
                filterBean.VideoLoss = new VideoLossBean();
                filterBean.VideoLoss.Channel = new ArrayList<Integer>();
            }

            if (queryBaseBean.data.Default.Intellect) {
                filterBean.Intellect = new IntellectBean();
                filterBean.Intellect.Channel = makeSequence(1, rsDeviceChannelCount);
            } else {
                filterBean.Intellect = new IntellectBean();
                filterBean.Intellect.Channel = new ArrayList<Integer>();
            }

            if (queryBaseBean.data.Default.LowBattery) {
                filterBean.LowBattery = new LowBatteryBean();
                filterBean.LowBattery.Channel = makeSequence(1, rsDeviceChannelCount);
            } else {
                filterBean.LowBattery = new LowBatteryBean();
                filterBean.LowBattery.Channel = new ArrayList<Integer>();
            }

            // The storage event types carry no channel list: each bean is created only when its
            // default is true and is otherwise not assigned here.
            if (queryBaseBean.data.Default.StorageError) {
                filterBean.StorageError = new StorageErrorBean();
            }

            if (queryBaseBean.data.Default.StorageFull) {
                filterBean.StorageFull = new StorageFullBean();
            }

            if (queryBaseBean.data.Default.StorageUnformatted) {
                filterBean.StorageUnformatted = new StorageUnformattedBean();
            }

            if (queryBaseBean.data.Default.StorageNull) {
                filterBean.StorageNull = new StorageNullBean();
            }

            if (queryBaseBean.data.Default.StorageReadOnly) {
                filterBean.StorageReadOnly = new StorageReadOnlyBean();
            }

        } else {
            // The device's own Filter members are reused by reference, including any null ones,
            // and channel lists are not rebuilt from the channel count.
            filterBean.Motion = queryBaseBean.data.Filter.Motion;
            filterBean.IOAlarm = queryBaseBean.data.Filter.IOAlarm;
            filterBean.PIRAlarm = queryBaseBean.data.Filter.PIRAlarm;
            filterBean.VideoLoss = queryBaseBean.data.Filter.VideoLoss;
            filterBean.Intellect = queryBaseBean.data.Filter.Intellect;
            filterBean.LowBattery = queryBaseBean.data.Filter.LowBattery;
            filterBean.StorageError = queryBaseBean.data.Filter.StorageError;
            filterBean.StorageFull = queryBaseBean.data.Filter.StorageFull;
            filterBean.StorageUnformatted = queryBaseBean.data.Filter.StorageUnformatted;
            filterBean.StorageNull = queryBaseBean.data.Filter.StorageNull;
            filterBean.StorageReadOnly = queryBaseBean.data.Filter.StorageReadOnly;
        }
        return filterBean;
    }

    /**
     * Produces the integers from start - 1 to end - 1, turning one-based bounds into zero-based
     * channel indexes. makeSequence(1, 4) sets start 0 and end 3 and returns [0, 1, 2, 3];
     * makeSequence(1, 0) returns an empty list with capacity 0.
     */
    private static List<Integer> makeSequence(int start, int end) {
        start--;
        end--;
        List<Integer> result = new ArrayList<>(end - start + 1);
        while (start <= end) {
            result.add(start++);
        }
        return result;
    }

    /**
     * Asks the device for its current push settings and parses the reply into a QueryBaseBean.
     * With isFirst true no token is sent; otherwise the stored token row for the device is read
     * and must exist. Returns null when the connection id is -1, and otherwise whatever Gson
     * yields, so a reply that is not a JSON object makes fromJson throw.
     */
    public static QueryBaseBean query(RSDevice rsDevice, boolean isFirst) {
        long mConnectId = rsDevice.getmConnection().getDevice_id();
        if (mConnectId == -1) {
            return null;
        }
        QueryReqBean queryReqBean = new QueryReqBean();
        queryReqBean.SubType = "Query";
        if (!isFirst) {
            DallaTiaPushTokenModel tokenModel = repostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
            queryReqBean.Token = tokenModel.getAccessToken();
        }
        DallatiaPushBean<QueryReqBean> dallatiaPushBean = new DallatiaPushBean<>();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = queryReqBean;
        PassthroughBean passthroughBean = new PassthroughBean();
        passthroughBean.message = 0x1AD;
        passthroughBean.type = 900;
        // Assigns a fresh Gson to the shared static field, so this method does not depend on an
        // instance having been constructed first.
        mGson = new Gson();
        passthroughBean.data = mGson.toJson(dallatiaPushBean);
        QueryBaseBean queryBaseBean;
        LogUtils.e(TAG, "query=====111");
        String result = JniHandler.rs_query_param(mConnectId, mGson.toJson(passthroughBean));
        queryBaseBean = mGson.fromJson(result, QueryBaseBean.class);
        LogUtils.e(TAG, "query=====222 " + result);
        return queryBaseBean;
    }

    /**
     * Needs a stored token row for the device, since the lookup result is dereferenced directly.
     * Returns false when there is no connection, no access token, or a reply that contains "err".
     */
    public static boolean subscribe(RSDevice rsDevice, FilterBean filterBean) {
        long mConnectId = rsDevice.getmConnection().getDevice_id();
        if (mConnectId == -1) {
            return false;
        }

        String lName = AppUtils.getSysLanguageSend2Web();
        MobileBean mobileBean = new MobileBean();
        DallaTiaPushTokenModel tokenModel = repostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
        if (tokenModel.getAccessToken() == null) {
            return false;
        }
        // Fills the mobile entry from the stored access token, the fixed "FCM" channel name, this
        // app's package name and the system language string read above.
        mobileBean.Token = tokenModel.getAccessToken();
        mobileBean.PushChannel = "FCM";
        mobileBean.AppID = com.blankj.utilcode.util.AppUtils.getAppPackageName();
        mobileBean.Language = lName;

        SubscribeReqBean subscribeReqBean = new SubscribeReqBean();
        subscribeReqBean.SubType = "Subscribe";
        subscribeReqBean.Mobile = mobileBean;

        //Save the device's subscribe filter to the repository
        DallaTiaPushQueryResultModel queryResultModel = rsRepostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
        // The filter is saved before the request is sent, so it is kept even when the device
        // rejects the subscription, and the next addPushDevice reuses it instead of rebuilding one
        // from the device's reply.
        if (queryResultModel != null) {
            queryResultModel.setFilterBean(new Gson().toJson(filterBean));
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().update(queryResultModel);
        } else {
            String json = new Gson().toJson(filterBean);
            queryResultModel = new DallaTiaPushQueryResultModel();
            queryResultModel.setDeviceKey(rsDevice.getModel().getPrimaryKey());
            queryResultModel.setFilterBean(json);
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().insert(queryResultModel);
            rsRepostiory.getList().add(queryResultModel);
        }

        subscribeReqBean.Filter = filterBean;
        DallatiaPushBean<SubscribeReqBean> dallatiaPushBean = new DallatiaPushBean<>();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = subscribeReqBean;
        PassthroughBean passthroughBean = new PassthroughBean();
        passthroughBean.message = 0x1AD;
        passthroughBean.type = 900;
        mGson = new Gson();
        passthroughBean.data = mGson.toJson(dallatiaPushBean);
        LogUtils.e(TAG, "subscribe");
        String result = JniHandler.rs_query_param(mConnectId, mGson.toJson(passthroughBean));
        LogUtils.e(TAG, "subscribe result " + result);
        // Only a reply containing "err" counts as failure; a null reply returns true, whereas
        // unSubscribe treats a null reply as failure too.
        if (result != null && result.contains("err")) {
            return false;
        }

        return true;
    }

    /**
     * Sends the stored access token to the device to cancel its subscription. Needs a stored token
     * row; returns false for connection id -1, a null token, or a reply that is null or contains
     * "err". Reads the static Gson without assigning it.
     */
    private static boolean unSubscribe(RSDevice rsDevice) {
        long mConnectId = rsDevice.getmConnection().getDevice_id();
        if (mConnectId == -1) {
            return false;
        }
        UnsubscribeReqBean unsubscribeReqBean = new UnsubscribeReqBean();
        unsubscribeReqBean.SubType = "Unsubscribe";
        DallaTiaPushTokenModel tokenModel = repostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
        String json1 = tokenModel.getAccessToken();
        if (json1 == null) {
            return false;
        }
        unsubscribeReqBean.Token = json1;
        DallatiaPushBean<UnsubscribeReqBean> dallatiaPushBean = new DallatiaPushBean<>();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = unsubscribeReqBean;
        PassthroughBean passthroughBean = new PassthroughBean();
        passthroughBean.message = 0x1AD;
        passthroughBean.type = 900;
        passthroughBean.data = mGson.toJson(dallatiaPushBean);
        String unSubscribeResult = JniHandler.rs_query_param(mConnectId, mGson.toJson(passthroughBean));
        LogUtils.e(TAG, "============unSubscribe result " + unSubscribeResult);
        if (unSubscribeResult == null || unSubscribeResult.contains("err")) {
            return false;
        }
        return true;
    }

    /**
     * Runs the whole add chain on the calling thread: getAccessToken is evaluated immediately as
     * the argument to Observable.just, before any operator, and no scheduler is applied, so every
     * JNI call blocks the caller.
     */
    public void addPushDevice(RSDevice rsDevice) {
        Observable.just(getAccessToken(rsDevice))
                .flatMap(new Function<Boolean, ObservableSource<QueryBaseBean>>() {
                    @Override
                    public ObservableSource<QueryBaseBean> apply(Boolean isSuccess) throws Exception {
                        // A failed token fetch skips query and subscribe and goes straight to the
                        // error consumer; the query uses isFirst true, so it sends no token.
                        if (!isSuccess) {
                            return Observable.error(new Throwable("Fail"));
                        }
                        QueryBaseBean queryBaseBean = query(rsDevice, true);
                        if (queryBaseBean != null) {
                            return Observable.just(queryBaseBean);
                        }
                        return Observable.error(new Throwable("Fail"));
                    }
                })
                .flatMap(new Function<QueryBaseBean, ObservableSource<FilterBean>>() {
                    @Override
                    public ObservableSource<FilterBean> apply(QueryBaseBean queryBaseBean) throws Exception {
                        // A filter saved by an earlier subscribe takes priority over the device's
                        // reply; only when there is no row or its JSON is null is one built from
                        // the reply, with the size of the device's channel list as the channel
                        // count.
                        DallaTiaPushQueryResultModel tokenModel = rsRepostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
                        FilterBean filterBean ;
                        String filterBeanJson;
                        if (tokenModel == null || (filterBeanJson = tokenModel.getFilterBean())== null){
                            filterBean = getSubscribeFilterBean(queryBaseBean, rsDevice.getChannelList().size());
                        }else {
                            // Parsed with the shared Gson; stored JSON of "null" parses to null
                            // and leads to the error branch below.
                            filterBean = mGson.fromJson(filterBeanJson, FilterBean.class);
                        }
                        if (filterBean != null) {
                            return Observable.just(filterBean);
                        }
                        return Observable.error(new Throwable("Fail"));
                    }
                })
                .flatMap(new Function<FilterBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(FilterBean filterBean) throws Exception {
                        // subscribe's boolean is passed on rather than turned into an error, so a
                        // false result reaches the success consumer and is reported as a failed
                        // add there.
                        return Observable.just(subscribe(rsDevice, filterBean));
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                        if (isSuccess) {
                            mPushInterface.operationSucceed(rsDevice, 1);
                        } else {
                            mPushInterface.operationFailed(rsDevice, 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error along the chain, including exceptions thrown inside the
                        // operators, is reported as a failed add.
                        mPushInterface.operationFailed(rsDevice, 1);
                    }
                });
    }

    /**
     * Set only on an "ok" reply and cleared at the start of each delToken call.
     */
    boolean deleteTokenSuccess;
    /**
     * Deletes the server-side token through one IP address of a token host: it first exchanges the
     * stored device access token for a server access token, then sends that token in a delete
     * request. The host name goes to the HTTP client so the certificate is checked against it
     * rather than the IP. Needs a stored token row.
     */
    public boolean delToken(String host, RSDevice rsDevice, String ip){
        // Reset before any request so a previous call's success does not carry over into this
        // result.
        deleteTokenSuccess = false;
        DallaTiaPushTokenModel tokenModel = repostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
        String accessTokenStr = "Bearer " + tokenModel.getAccessToken();
        String baseUrl = "https://" + ip + ":443/";
        OkHttpClient okHttpClient = provideApiOKHttpClient(host);
        // Both Retrofit instances share the same base URL and client; each request receives a
        // fixed host string along with the Bearer header and the device's unique id.
        Retrofit retrofit1 = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        Retrofit retrofit2 = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        final GetServerAccessTokenInterface gsati = retrofit1.create(GetServerAccessTokenInterface.class);
        final DelServerAccessTokenInterface delTokenRequest = retrofit2.create(DelServerAccessTokenInterface.class);
        gsati.getServerToken("tokens.service.example", accessTokenStr, AppUtils.getUniqueID())
                .flatMap(new Function<ServerAccessToken, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ServerAccessToken s) throws Exception {
                        String serverAccessToken = s.AccessToken;
                        // An empty server token ends the chain with an error, which the empty
                        // error consumer below swallows, leaving the flag false.
                        if (TextUtils.isEmpty(serverAccessToken)) {
                            return Observable.error(new Throwable("Fail"));
                        }
                        return delTokenRequest.delServerToken("notify.service.example", "Bearer " + serverAccessToken, AppUtils.getUniqueID());
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {
                        // Only a reply containing "ok" sets the flag and reports success; any
                        // other reply reports nothing, and the caller sees only the false return.
                        String result = response.string();

                        if (result.contains("ok")) {
                            mPushInterface.operationSucceed(rsDevice, 0);
                            deleteTokenSuccess = true;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        // The calls are subscribed without a scheduler, and a call adapter made by create() runs
        // requests synchronously on subscription, so both consumers have already run when the flag
        // is read here.
        return deleteTokenSuccess;
    }

    /**
     * Deletes the server-side token through the default token and notify hosts, or through the
     * PUSH_SERVER address when that metadata is set. A reply without "ok" reports failure at once;
     * only a thrown error, such as a network failure, an empty server token or a parse error,
     * starts the per-address fallback. Needs a stored token row.
     */
    public void deleteServerToken(final RSDevice rsDevice) {
        DallaTiaPushTokenModel tokenModel = repostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
        String accessTokenStr = "Bearer " + tokenModel.getAccessToken();
        // The PUSH_SERVER setting, when present, points both servers at that address.
        String server = MetaDataUtils.getMetaValue(mContext, "PUSH_SERVER");
        Retrofit retrofit1 = new Retrofit.Builder().baseUrl(TextUtils.isEmpty(server) ? "https://tokens.service.example:443/" : server + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        Retrofit retrofit2 = new Retrofit.Builder().baseUrl(TextUtils.isEmpty(server) ? "https://notify.service.example:443/" : server + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        final GetServerAccessTokenInterface gsati = retrofit1.create(GetServerAccessTokenInterface.class);
        final DelServerAccessTokenInterface delTokenRequest = retrofit2.create(DelServerAccessTokenInterface.class);
        // These Retrofit instances use Retrofit's default OkHttp client, so the hostname check
        // here is the standard one against the URL's own host.
        gsati.getServerToken("tokens.service.example", accessTokenStr, AppUtils.getUniqueID())
                .flatMap(new Function<ServerAccessToken, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ServerAccessToken s) throws Exception {
                        String serverAccessToken = s.AccessToken;
                        if (TextUtils.isEmpty(serverAccessToken)) {
                            return Observable.error(new Throwable("Fail"));
                        }
                        return delTokenRequest.delServerToken("notify.service.example", "Bearer " + serverAccessToken, AppUtils.getUniqueID());
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {
                        String result = response.string();
                        Log.e(TAG, "=============accept " + result);
                        if (result.contains("ok")) {
                            mPushInterface.operationSucceed(rsDevice, 0);
                        } else {
                            mPushInterface.operationFailed(rsDevice, 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Retry through each resolved address of the first host, then of the second one
                        boolean ret1 = false;
                        // Each delToken call runs synchronously, so the next address is tried only
                        // after the previous attempt has settled; the first success stops the
                        // loop, and delToken itself reports that success.
                        InetAddress[] addresses = getIpAddress("tokens.service.example");
                        if (addresses != null && addresses.length > 0) {
                            for (int i = 0; i < addresses.length; i++) {
                                String ip = addresses[i].getHostAddress();
                                ret1 = delToken("tokens.service.example", rsDevice, ip);
                                if(ret1){
                                    break;
                                }
                            }
                        }
                        // ret2 starts true so the failure check is skipped when the first host
                        // succeeded; the failure callback fires once, only after the addresses of
                        // both hosts are exhausted, including when neither name resolves.
                        boolean ret2 = true;
                        if(!ret1){
                            ret2 = false;
                            InetAddress[] addresses2 = getIpAddress("tokens2.service.example");
                            if (addresses2 != null && addresses2.length > 0) {
                                for (int i = 0; i < addresses2.length; i++) {
                                    String ip = addresses2[i].getHostAddress();
                                    ret2 = delToken("tokens2.service.example", rsDevice, ip);
                                    if(ret2){
                                        break;
                                    }
                                }
                            }
                            if(!ret2){
                                mPushInterface.operationFailed(rsDevice, 0);
                            }
                        }
                    }
                });
    }

    /**
     * Does not return null when the name cannot be resolved: the empty array set before the lookup
     * is returned, so callers loop zero times.
     */
    public InetAddress[] getIpAddress(String hostname) {
        InetAddress[] addresses = new InetAddress[0];
        try {
            addresses = InetAddress.getAllByName(hostname);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return addresses;
    }

    /**
     * Builds a client with 15-second connect, read and write timeouts and a hostname verifier
     * bound to host; only delToken uses it.
     */
    OkHttpClient provideApiOKHttpClient(String host) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS);
        builder.hostnameVerifier(getHostnameVerifier(host));
        return builder.build();
    }

    /**
     * The device-side unsubscribe is tried first and reports success directly; any failure there,
     * including no connection, falls back to deleting the token on the push servers, which reports
     * its own outcome. Either path needs a stored token row for the device.
     */
    public void removePushDevice(RSDevice rsDevice) {
        if (unSubscribe(rsDevice)) {
            mPushInterface.operationSucceed(rsDevice, 0);
        } else {
            deleteServerToken(rsDevice);
        }
    }
}
