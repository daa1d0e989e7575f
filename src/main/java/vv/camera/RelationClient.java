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

public class RelationClient {
    static private RelationClient instance = null;

    /**
     * Creates the shared instance on first call; synchronized stops two threads from each creating
     * one.
     */
    public static synchronized RelationClient getInstance() {
        if (null == instance) {
            instance = new RelationClient();
        }
        return instance;
    }

    /**
     * Sent as the first field of every request.
     */
    private final String version = "1.0";
    private String host = "";
    /**
     * https, unless a setting points the server at this machine (see setScheme).
     */
    private String scheme = "https";
    private int port = 443;
    private String userId = "";
    private String token = "";
    /**
     * Null until initClient runs; a second initClient call replaces it for requests made
     * afterwards.
     */
    private HttpClient client = null;
    /**
     * Read when a reply or failure arrives, not when the request is sent. Replacing it with
     * setCallback therefore redirects outcomes of requests already in flight, and while it is null
     * those outcomes are dropped.
     */
    private RelationCallback callback = null;

    public RelationClient() {

    }

    public void initClient(String url) {
        client = new HttpClient(url);
    }

    public void setServer(String host, int port, String userId, String token) {
        this.host = host;
        this.port = port;
        this.userId = userId;
        this.token = token;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setCallback(RelationCallback callback) {
        this.callback = callback;
    }

    public interface RelationCallback {
        void on_c2s_pusher_relation_callback(RecordHeader response);
    }

    /**
     * Packs the header into RecordDetail fields: the protocol version goes in id, userId in name
     * and token in title, then id in value, page in type and size in count.
     */
    public int getRelationList(String id, int page, int size) {
        RecordDetail request = new RecordDetail();
        request.id = version;
        request.name = userId;
        request.title = token;
        request.value = id;
        request.type = page;
        request.count = size;

        String json = new GsonBuilder().create().toJson(request);

        Log.e("DEBUG", "send json");

        if (null == client) return -1;

        if (TextUtils.isEmpty(host)) return -1;

        // The port is always written out, so the defaults give https with :443 before the path.
        String url = scheme+"://"+host+":"+port+"/api/pusher.relation.get_list";

        client.postJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                Log.e("DEBUG", "onFailure "+ex.getMessage());
                if (null != callback) {
                    RecordHeader response = new RecordHeader();
                    response.name = "pusher.relation.get_list";
                    // count -1 marks a failure produced locally, and name tells the listener which
                    // operation failed, since all four operations share one callback.
                    response.count = -1;
                    response.value = ex.getMessage();
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                // The body is read into a string once here, because an OkHttp body can be consumed
                // only a single time and the raw text is needed again below.
                String str = res.body().string();
                if (null != callback) {
                    RecordHeader response = new GsonBuilder().create().fromJson(str, RecordHeader.class);
                    // The raw body goes in type so the listener can read fields that RecordHeader
                    // does not map.
                    response.type = str;
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }
        });

        return 0;
    }

    /**
     * Same contract as getRelationList. relationId goes in content and flags in code.
     */
    public int removeRelation(String id, String relationId, int flags) {
        // Header fields land in different slots than in getRelationList: version in name, userId
        // in value, token in title, and the id argument in id.
        RecordEntry request = new RecordEntry();
        request.name = version;
        request.value = userId;
        request.title = token;
        request.id = id;
        request.content = relationId;
        request.code = flags;

        String json = new GsonBuilder().create().toJson(request);

        Log.e("DEBUG", "send json");

        if (null == client) return -1;

        if (TextUtils.isEmpty(host)) return -1;

        String url = scheme+"://"+host+":"+port+"/api/pusher.relation.remove";

        client.postJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                Log.e("DEBUG", "onFailure "+ex.getMessage());
                if (null != callback) {
                    RecordHeader response = new RecordHeader();
                    response.name = "pusher.relation.remove";
                    response.count = -1;
                    response.value = ex.getMessage();
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                String str = res.body().string();
                if (null != callback) {
                    RecordHeader response = new GsonBuilder().create().fromJson(str, RecordHeader.class);
                    response.type = str;
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }
        });

        return 0;
    }

    /**
     * Same contract as getRelationList, with id in token and the device in devId.
     */
    public int addRelation(String id, String deviceId, int flags, String remark) {
        // This request uses its own field names: version in version, userId as appKey and token as
        // appPass.
        RelationAddRequest request = new RelationAddRequest();
        request.version = version;
        request.appKey = userId;
        request.appPass = token;
        request.token = id;
        request.devId = deviceId;
        request.flags = flags;
        request.remark = remark;

        String lang = Locale.getDefault().getLanguage();
        // Only a default locale whose language is exactly zh, such as zh_TW, sends zh; any other,
        // such as fr, falls back to en.
        if (lang.equals("zh")) {
            request.lang = "zh";
        } else {
            request.lang = "en";
        }
        request.platform = 2;

        String json = new GsonBuilder().create().toJson(request);

        Log.e("DEBUG", "send json");

        if (null == client) return -1;

        if (TextUtils.isEmpty(host)) return -1;

        String url = scheme+"://"+host+":"+port+"/api/pusher.relation.add";

        client.postJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                Log.e("DEBUG", "onFailure "+ex.getMessage());
                if (null != callback) {
                    RecordHeader response = new RecordHeader();
                    response.name = "pusher.relation.add";
                    response.count = -1;
                    response.value = ex.getMessage();
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                String str = res.body().string();
                if (null != callback) {
                    RecordHeader response = new GsonBuilder().create().fromJson(str, RecordHeader.class);
                    response.type = str;
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }
        });

        return 0;
    }

    /**
     * Same contract as getRelationList; the items list is sent as items.
     */
    public int updateRelation(String id, ArrayList<RecordGroup.GroupItem> items) {
        // The header mapping matches getRelationList: version in id, userId in name, token in
        // title and id in value.
        RecordGroup request = new RecordGroup();
        request.id = version;
        request.name = userId;
        request.title = token;
        request.value = id;
        request.items = items;


        // Same language rule as addRelation, but the code goes in content, and count is fixed at
        // 2.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("zh")) {
            request.content = "zh";
        } else {
            request.content = "en";
        }
        request.count = 2;

        String json = new GsonBuilder().create().toJson(request);

        Log.e("DEBUG", "send json");

        if (null == client) return -1;

        if (TextUtils.isEmpty(host)) return -1;

        String url = scheme+"://"+host+":"+port+"/api/pusher.relation.update";

        client.postJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                Log.e("DEBUG", "onFailure "+ex.getMessage());
                if (null != callback) {
                    RecordHeader response = new RecordHeader();
                    response.name = "pusher.relation.update";
                    response.count = -1;
                    response.value = ex.getMessage();
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                String str = res.body().string();
                if (null != callback) {
                    RecordHeader response = new GsonBuilder().create().fromJson(str, RecordHeader.class);
                    response.type = str;
                    callback.on_c2s_pusher_relation_callback(response);
                }
            }
        });

        return 0;
    }
}
