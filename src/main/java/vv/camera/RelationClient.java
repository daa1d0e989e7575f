package vv.camera;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import vv.tool.records.RecordDetail;
import vv.tool.records.RecordEntry;
import vv.tool.records.RecordGroup;
import vv.tool.records.RecordHeader;
import vv.tool.records.RelationAddRequest;
import vv.tool.tool.HttpClient;

/**
 * Client for the pusher.relation API. Each call posts JSON over HTTPS and reports the outcome only
 * through RelationCallback. The int return only says whether a request was sent.
 */
public class RelationClient {
    static private RelationClient instance = null;

    /**
     * Lazily creates one shared instance and is synchronized so concurrent first calls get the
     * same object. The public constructor can still make separate instances.
     */
    public static synchronized RelationClient getInstance() {
        if (null == instance) {
            instance = new RelationClient();
        }
        return instance;
    }

    /**
     * Sent as field a of every request.
     */
    private final String version = "1.0";
    /**
     * Stays empty until setServer. While empty, every request returns -1 without sending.
     */
    private String host = "";
    private int port = 443;
    private String userId = "";
    private String token = "";
    private HttpClient client = null;
    private RelationCallback callback = null;

    public RelationClient() {

    }

    /**
     * Must run before any request, or requests return -1.
     */
    public void initClient(String url) {
        client = new HttpClient(url);
    }

    /**
     * Each request reads these values when it is built, so changes affect only later calls.
     */
    public void setServer(String host, int port, String userId, String token) {
        this.host = host;
        this.port = port;
        this.userId = userId;
        this.token = token;
    }

    public void setCallback(RelationCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives both local transport failures and server replies from all four endpoints.
     */
    public interface RelationCallback {
        void on_c2s_pusher_relation_callback(RecordHeader response);
    }

    /**
     * Returns 0 once the request is handed to the client, or -1 with no client or no host. A 0
     * says nothing about server success.
     */
    public int getRelationList(String id, int page, int size) {
        RecordDetail request = new RecordDetail();
        request.a = version;
        request.b = userId;
        request.c = token;
        request.f = id;
        request.d = page;
        request.e = size;

        // Serialization happens before the checks below, so the JSON is built even when nothing is
        // sent.
        String json = new GsonBuilder().create().toJson(request);

        Log.e("DEBUG", "send json");

        if (null == client) return -1;

        if (TextUtils.isEmpty(host)) return -1;

        String url = "https://"+host+":"+port+"/api/pusher.relation.get_list";

        client.postJson(url, json, new Callback() {
            // On transport failure, a local RecordHeader is built: a names the endpoint, b is -1
            // and c holds the exception message.
            @Override
            public void onFailure(Call call, IOException ex) {
                Log.e("DEBUG", "onFailure "+ex.getMessage());
                if (null != callback) {
                    RecordHeader response = new RecordHeader();
                    response.a = "pusher.relation.get_list";
                    response.b = -1;
                    response.c = ex.getMessage();
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }

            // The server reply is parsed into RecordHeader, and the raw body is kept in d.
            // callback is read when the reply arrives, so whichever was set last receives it.
            @Override
            public void onResponse(Call call, Response res) {
                // The body is read before the callback check, so it is consumed even with no
                // callback.
                String str = res.body().string();
                if (null != callback) {
                    RecordHeader response = new GsonBuilder().create().fromJson(str, RecordHeader.class);
                    response.d = str;
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }
        });

        return 0;
    }

    /**
     * Same contract as getRelationList. relationId goes in field d and flags in field e.
     */
    public int removeRelation(String id, String relationId, int flags) {
        RecordEntry request = new RecordEntry();
        request.a = version;
        request.b = userId;
        request.c = token;
        request.f = id;
        request.d = relationId;
        request.e = flags;

        String json = new GsonBuilder().create().toJson(request);

        Log.e("DEBUG", "send json");

        if (null == client) return -1;

        if (TextUtils.isEmpty(host)) return -1;

        String url = "https://"+host+":"+port+"/api/pusher.relation.remove";

        client.postJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                Log.e("DEBUG", "onFailure "+ex.getMessage());
                if (null != callback) {
                    RecordHeader response = new RecordHeader();
                    response.a = "pusher.relation.remove";
                    response.b = -1;
                    response.c = ex.getMessage();
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }

            @Override
            public void onResponse(Call call, Response res) {
                String str = res.body().string();
                if (null != callback) {
                    RecordHeader response = new GsonBuilder().create().fromJson(str, RecordHeader.class);
                    response.d = str;
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }
        });

        return 0;
    }

    /**
     * Same contract as getRelationList, with id in field i and the device in field e.
     */
    public int addRelation(String id, String deviceId, int flags, String remark) {
        RelationAddRequest request = new RelationAddRequest();
        request.a = version;
        request.b = userId;
        request.c = token;
        request.i = id;
        request.e = deviceId;
        request.f = flags;
        request.h = remark;

        // Only a default language of exactly "zh" sends "zh"; every other locale sends "en".
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("zh")) {
            request.d = "zh";
        } else {
            request.d = "en";
        }
        request.g = 2;

        String json = new GsonBuilder().create().toJson(request);

        Log.e("DEBUG", "send json");

        if (null == client) return -1;

        if (TextUtils.isEmpty(host)) return -1;

        String url = "https://"+host+":"+port+"/api/pusher.relation.add";

        client.postJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                Log.e("DEBUG", "onFailure "+ex.getMessage());
                if (null != callback) {
                    RecordHeader response = new RecordHeader();
                    response.a = "pusher.relation.add";
                    response.b = -1;
                    response.c = ex.getMessage();
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }

            @Override
            public void onResponse(Call call, Response res) {
                String str = res.body().string();
                if (null != callback) {
                    RecordHeader response = new GsonBuilder().create().fromJson(str, RecordHeader.class);
                    response.d = str;
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }
        });

        return 0;
    }

    /**
     * Same contract as getRelationList; the items list is sent as field g.
     */
    public int updateRelation(String id, ArrayList<RecordGroup.GroupItem> items) {
        RecordGroup request = new RecordGroup();
        request.a = version;
        request.b = userId;
        request.c = token;
        request.f = id;
        // Gson skips null fields by default, so a null items list is left out of the JSON rather
        // than sent as null.
        request.g = items;


        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("zh")) {
            request.d = "zh";
        } else {
            request.d = "en";
        }
        request.e = 2;

        String json = new GsonBuilder().create().toJson(request);

        Log.e("DEBUG", "send json");

        if (null == client) return -1;

        if (TextUtils.isEmpty(host)) return -1;

        String url = "https://"+host+":"+port+"/api/pusher.relation.update";

        client.postJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                Log.e("DEBUG", "onFailure "+ex.getMessage());
                if (null != callback) {
                    RecordHeader response = new RecordHeader();
                    response.a = "pusher.relation.update";
                    response.b = -1;
                    response.c = ex.getMessage();
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }

            @Override
            public void onResponse(Call call, Response res) {
                String str = res.body().string();
                if (null != callback) {
                    RecordHeader response = new GsonBuilder().create().fromJson(str, RecordHeader.class);
                    response.d = str;
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }
        });

        return 0;
    }
}
