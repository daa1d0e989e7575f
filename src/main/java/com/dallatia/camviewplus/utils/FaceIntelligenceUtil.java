/*
 * A single shared instance runs one human-face parameter session with a device channel and routes
 * the device's replies to listeners. startHumanFaceParam stores the channel and status listener,
 * then opens the session through HumanFaceSession with this instance as the receiver.
 * sendHumanFaceParam sends JSON requests and can register a DataCallback first. Replies arrive in
 * human_face_param_data_callback as UTF-8 bytes and are sent by msgType to every registered
 * DataCallback. An RxBus subscription stops an open session when the app goes to the background
 * and starts it again on foreground, waiting for the device to reconnect if needed.
 */
package com.dallatia.camviewplus.utils;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddGroupCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIMsgId;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceBatchOperationCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.NormalAlarmoutPolicyConfigsBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.PolicyConfigsBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SearchQuantityCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AbsFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.manager.GroupInfoStrategyFactory;
import com.dallatia.camviewplus.functions.HumanFaceSession;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸智能工具类
 */

public enum FaceIntelligenceUtil implements FaceIntelligenceCallback {
    /**
     * The JVM creates the enum constant once, so the constructor and its RxBus subscription run
     * only once per process.
     */
    INSTANCE;

    private static final String TAG = "FaceIntelligenceUtil";
    /**
     * Kept so the exit-app event can dispose the subscription; it is never recreated, so
     * foreground and background events are ignored after that.
     */
    private Disposable rxSubscription;

    /**
     * Shared by every parse in this class and handed out through getGson and toJson.
     */
    private final Gson gson = new Gson();
    /**
     * Its session id is read as the "session is open" test: a value above 0 means a session exists
     * when the app goes to the background.
     */
    private final HumanFaceSession deviceFunctions = new HumanFaceSession();

    //人脸模块 图片文件路径
    private static String picturePath = AppUtils.FACE_DIR + "/picture.jpg";
    //返回的json字段 key
    private HashMap<String, String> jsonMap = new HashMap<>();

    /**
     * Copy-on-write, so a listener added or removed while a reply is being sent out does not break
     * the loop; the iterator walks a snapshot.
     */
    private final CopyOnWriteArrayList<HumanFaceParamCallback.DataCallback> dataCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Only one status listener is held: startHumanFaceParam replaces it, and clearStatusCallback
     * or release clears it.
     */
    private HumanFaceParamCallback.StatusCallback statusCallback;
    /**
     * 格式化时间
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * Holds the "status" field of the last status JSON, and is reset to an empty string whenever
     * the session stops.
     */
    public ObservableField<String> status = new ObservableField<>("");

    /**
     * Every device and channel lookup starts here; it stays set across a background stop so the
     * foreground restart can reuse it, and release sets it to null.
     */
    private RSChannel currentChannel = null;
    /**
     * Set to true only when a background event finds an open session; the foreground handler
     * restarts the session only while it is true.
     */
    boolean pausedByBackground = false;

    /**
     * Built lazily by getGroupInfoStrategy and dropped by release, so the next use after a release
     * builds a fresh one.
     */
    private AbsFaceGroupInfoStrategy groupInfoStrategy;

    FaceIntelligenceUtil() {
        initRXBus();
    }

    //清空存放json数据的map
    private void clearJsonMap() {
        if (jsonMap != null) {
            jsonMap.clear();
        }
    }

    /**
     * Parses only the msgType header first, then re-parses the same JSON into the bean for that
     * type. It returns without any call when the header cannot be parsed, has no msgType, or the
     * listener is null. A msgType with no matching case also produces no call.
     */
    private void faceDataCallback(String data, HumanFaceParamCallback.DataCallback dataCallback) {
        AIMsgId aiMsgId = fromJson(data, AIMsgId.class);
        if (aiMsgId == null || aiMsgId.getMsgType() == null || dataCallback == null) {
            return;
        }
        // These defaults are what listeners receive when the reply has no data section, so they
        // still get a call, with result -1, count 0 and a null msgId.
        int result = -1;
        int count = 0;
        Object msgId = null;
        List<Integer> modifyFacesResult = null;
        // Declared without a value, so each case that uses it assigns null first to satisfy Java's
        // definite-assignment rule before the data section may be missing.
        List<String> modifyFacesId;
        switch (aiMsgId.getMsgType()) {
            case "AI_getGroupConfig":
                AIGetGroupConfigCallback aiGetGroupConfigCallback;
                // The policy bean type depends on the current device's alarm-out mode. TypeToken
                // is needed because a Class object cannot carry the generic parameter. These two
                // cases call gson directly, so a JsonSyntaxException is not caught by the fromJson
                // wrapper.
                if (checkIsAIAlarmoutNormal()) {
                    aiGetGroupConfigCallback = gson.fromJson(data, new TypeToken<AIGetGroupConfigCallback<NormalAlarmoutPolicyConfigsBean>>() {
                    }.getType());
                } else {
                    aiGetGroupConfigCallback = gson.fromJson(data, new TypeToken<AIGetGroupConfigCallback<PolicyConfigsBean>>() {
                    }.getType());
                }
                dataCallback.aiGetGroupConfigCallback(aiGetGroupConfigCallback);
                break;
            case "AI_deleteGroup":
                // The raw reply string is passed on unparsed.
                dataCallback.aiDeleteGroupCallback(data);
                break;
            case "AI_addGroup":
                AIAddGroupCallback aiAddGroupCallback;
                if (checkIsAIAlarmoutNormal()) {
                    aiAddGroupCallback = gson.fromJson(data, new TypeToken<AIAddGroupCallback<NormalAlarmoutPolicyConfigsBean>>() {
                    }.getType());
                } else {
                    aiAddGroupCallback = gson.fromJson(data, new TypeToken<AIAddGroupCallback<PolicyConfigsBean>>() {
                    }.getType());
                }
                dataCallback.aiAddGroupCallback(aiAddGroupCallback);
                break;
            case "AI_modifyGroup":
                // Reuses the batch-operation bean but sends on only msgId and the per-item result
                // list.
                FaceBatchOperationCallback aiModifyGroupCallback = fromJson(data, FaceBatchOperationCallback.class);
                if (aiModifyGroupCallback != null && aiModifyGroupCallback.getData() != null) {
                    msgId = aiModifyGroupCallback.getData().getMsgId();
                    modifyFacesResult = aiModifyGroupCallback.getData().getResult();
                }
                dataCallback.aiModifyGroupCallback(msgId, modifyFacesResult);
                break;
            case "AI_searchAddedFaces":
                // Search replies report only a result code and a hit count; the matching records
                // are fetched later through the separate get messages.
                SearchQuantityCallBack searchQuantityCallBack = fromJson(data, SearchQuantityCallBack.class);
                if (searchQuantityCallBack != null && searchQuantityCallBack.getData() != null) {
                    msgId = searchQuantityCallBack.getData().getMsgId();
                    result = searchQuantityCallBack.getData().getResult();
                    count = searchQuantityCallBack.getData().getCount();
                }
                dataCallback.aiSearchAddedFacesCallback(msgId, result, count);
                break;
            case "AI_getAddedFaces":
                // The whole bean is passed on and is null if parsing failed, so listeners must
                // handle null.
                AIGetAddedFacesCallback aiGetAddedFacesCallback = fromJson(data, AIGetAddedFacesCallback.class);
                dataCallback.aiGetAddedFacesCallback(aiGetAddedFacesCallback);
                break;
            case "AI_getAddedFacesById":
                AIGetAddedFacesCallback aiGetAddedFacesByIdCallback = fromJson(data, AIGetAddedFacesCallback.class);
                dataCallback.aiGetAddedFacesByIdCallback(aiGetAddedFacesByIdCallback);
                break;
            case "AI_addCompareFaces":
                AIAddCompareFacesCallback aiAddCompareFacesCallback = fromJson(data, AIAddCompareFacesCallback.class);
                dataCallback.aiAddCompareFacesCallback(aiAddCompareFacesCallback);
                break;
            case "AI_addFaces":
                // Unlike the other batch cases, this one also sends on the list of ids from the
                // reply.
                List<String> addFacesId = null;
                FaceBatchOperationCallback aiAddFacesCallback = fromJson(data, FaceBatchOperationCallback.class);
                if (aiAddFacesCallback != null && aiAddFacesCallback.getData() != null) {
                    msgId = aiAddFacesCallback.getData().getMsgId();
                    count = aiAddFacesCallback.getData().getCount();
                    modifyFacesResult = aiAddFacesCallback.getData().getResult();
                    addFacesId = aiAddFacesCallback.getData().getId();
                }
                dataCallback.aiAddFacesCallback(msgId, count, modifyFacesResult, addFacesId);
                break;
            case "AI_modifyFaces":
                modifyFacesId = null;
                FaceBatchOperationCallback aiModifyFacesCallback = fromJson(data, FaceBatchOperationCallback.class);
                if (aiModifyFacesCallback != null && aiModifyFacesCallback.getData() != null) {
                    msgId = aiModifyFacesCallback.getData().getMsgId();
                    count = aiModifyFacesCallback.getData().getCount();
                    modifyFacesResult = aiModifyFacesCallback.getData().getResult();
                    modifyFacesId = aiModifyFacesCallback.getData().getId();
                }
                dataCallback.aiModifyFacesCallback(msgId, count, modifyFacesResult, modifyFacesId);
                break;
            case "AI_deleteFaces":
                modifyFacesId = null;
                FaceBatchOperationCallback aiDeleteFacesCallback = fromJson(data, FaceBatchOperationCallback.class);
                if (aiDeleteFacesCallback != null && aiDeleteFacesCallback.getData() != null) {
                    msgId = aiDeleteFacesCallback.getData().getMsgId();
                    count = aiDeleteFacesCallback.getData().getCount();
                    modifyFacesResult = aiDeleteFacesCallback.getData().getResult();
                    modifyFacesId = aiDeleteFacesCallback.getData().getId();
                }
                dataCallback.aiDeleteFacesCallback(msgId, count, modifyFacesResult, modifyFacesId);
                break;
            case "AI_changeFacesGroup":
                modifyFacesId = null;
                FaceBatchOperationCallback aiChangeFacesGroupCallback = fromJson(data, FaceBatchOperationCallback.class);
                if (aiChangeFacesGroupCallback != null && aiChangeFacesGroupCallback.getData() != null) {
                    msgId = aiChangeFacesGroupCallback.getData().getMsgId();
                    count = aiChangeFacesGroupCallback.getData().getCount();
                    modifyFacesResult = aiChangeFacesGroupCallback.getData().getResult();
                    modifyFacesId = aiChangeFacesGroupCallback.getData().getId();
                }
                dataCallback.aiChangeFacesGroupCallback(msgId, count, modifyFacesResult, modifyFacesId);
                break;
            case "AI_searchSnapedFaces":
                SearchQuantityCallBack aiSearchSnapedFacesCallback = fromJson(data, SearchQuantityCallBack.class);
                if (aiSearchSnapedFacesCallback != null && aiSearchSnapedFacesCallback.getData() != null) {
                    msgId = aiSearchSnapedFacesCallback.getData().getMsgId();
                    result = aiSearchSnapedFacesCallback.getData().getResult();
                    count = aiSearchSnapedFacesCallback.getData().getCount();
                }
                dataCallback.aiSearchSnapedFacesCallback(msgId, result, count);
                break;
            case "AI_getSnapedFaces":
                AIGetSnapedFacesCallback aiGetSnapedFacesCallback = fromJson(data, AIGetSnapedFacesCallback.class);
                dataCallback.aiGetSnapedFacesCallback(aiGetSnapedFacesCallback);
                break;
            case "AI_getSnapedFacesById":
                AIGetSnapedFacesCallback aiGetSnapedFacesByIdCallback = fromJson(data, AIGetSnapedFacesCallback.class);
                dataCallback.aiGetSnapedFacesByIdCallback(aiGetSnapedFacesByIdCallback);
                break;
            case "AI_searchSnapedObjects":
                SearchQuantityCallBack aiSearchObjectsCallBack = fromJson(data, SearchQuantityCallBack.class);
                if (aiSearchObjectsCallBack != null && aiSearchObjectsCallBack.getData() != null) {
                    msgId = aiSearchObjectsCallBack.getData().getMsgId();
                    result = aiSearchObjectsCallBack.getData().getResult();
                    count = aiSearchObjectsCallBack.getData().getCount();
                }
                dataCallback.aiSearchSnapedObjectsCallback(msgId, result, count);
                break;
            case "AI_getSnapedObjects":
                AIGetSnapedObjectsCallback aiGetSnapedObjectsCallback = fromJson(data, AIGetSnapedObjectsCallback.class);
                dataCallback.aiGetSnapedObjectsCallback(aiGetSnapedObjectsCallback);
                break;
            case "AI_getSnapedObjectsById":
                AIGetSnapedObjectsCallback aiGetSnapedObjectsByIdCallback = fromJson(data, AIGetSnapedObjectsCallback.class);
                dataCallback.aiGetSnapedObjectsByIdCallback(aiGetSnapedObjectsByIdCallback);
                break;
            case "AI_getExtraFaces":
                AIGetExtFacesCallback aiGetExtFacesCallback = fromJson(data, AIGetExtFacesCallback.class);
                dataCallback.aiGetExtFacesCallback(aiGetExtFacesCallback);
                break;
            case "AI_addExtraFaces":
                modifyFacesId = null;
                FaceBatchOperationCallback aiAddExtraFacesCallback = fromJson(data, FaceBatchOperationCallback.class);
                if (aiAddExtraFacesCallback != null && aiAddExtraFacesCallback.getData() != null) {
                    msgId = aiAddExtraFacesCallback.getData().getMsgId();
                    count = aiAddExtraFacesCallback.getData().getCount();
                    modifyFacesResult = aiAddExtraFacesCallback.getData().getResult();
                    modifyFacesId = aiAddExtraFacesCallback.getData().getId();
                }
                dataCallback.aiAddExtraFacesCallback(msgId, count, modifyFacesResult, modifyFacesId);
                break;
            case "AI_deleteExtraFaces":
                modifyFacesId = null;
                FaceBatchOperationCallback aiDeleteExtraFacesCallback = fromJson(data, FaceBatchOperationCallback.class);
                if (aiDeleteExtraFacesCallback != null && aiDeleteExtraFacesCallback.getData() != null) {
                    msgId = aiDeleteExtraFacesCallback.getData().getMsgId();
                    count = aiDeleteExtraFacesCallback.getData().getCount();
                    modifyFacesResult = aiDeleteExtraFacesCallback.getData().getResult();
                    modifyFacesId = aiDeleteExtraFacesCallback.getData().getId();
                }
                // The listener method name is used as it stands on the callback interface.
                dataCallback.aiDeteleExtraFacesCallback(msgId, count, modifyFacesResult, modifyFacesId);
                break;
        }
    }

    /**
     * Static, so it can be read without the instance; the path is fixed once from
     * AppUtils.FACE_DIR when the class loads.
     */
    public static String getIntelligencePath() {
        return picturePath;
    }

    private void initRXBus() {
        // Events are received on an io thread and handled on the Android main thread, so the
        // session calls and listener changes below run on the main thread.
        rxSubscription = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent actionEvent) {

                        // A foreground event restarts the session only if a background event
                        // stopped an open one; otherwise it does nothing.
                        if (RSDefine.ActionEventType.ObserveForeground.equals(actionEvent.getEventType())) {

                            if (pausedByBackground) {
                                startHumanFaceParamWithForeground();
                            }

                        } else if (RSDefine.ActionEventType.ObserveBackground.equals(actionEvent.getEventType())) {
                            // Without an open session there is nothing to restore, so the flag is
                            // cleared and no stop is issued.
                            if (deviceFunctions.getSession_id() > 0L) {
                                pausedByBackground = true;
                                stopHumanFaceParamWithBackground();
                            } else {
                                pausedByBackground = false;
                            }

                        } else if (RSDefine.ActionEventType.ObserveExitApp.equals(actionEvent.getEventType())) {
                            rxSubscription.dispose();
                        }
                    }
                });
    }

    /**
     * Drops every data listener and the status listener together; used only by release.
     */
    private void removeFaceParamCallbackParam() {
        dataCallbacks.clear();
        statusCallback = null;
    }

    /**
     * If the device is offline, it waits for connectionListener to restart the session once the
     * device connects. If the device is online, it removes any pending listener so the restart
     * cannot run twice, then restarts with the stored status listener.
     */
    private void startHumanFaceParamWithForeground() {

        if (currentChannel == null || currentChannel.getmDevice() == null) {
            return;
        }

        if (!currentChannel.getmDevice().isConnected.get()) {
            currentChannel.getmDevice().isConnected.addOnPropertyChangedCallback(connectionListener);
        } else {
            currentChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(connectionListener);
            startHumanFaceParam(currentChannel, statusCallback);
        }

    }

    /**
     * Fires on every change of the device's isConnected field. It ignores changes while the device
     * is offline. On the first change that finds it connected, it removes itself so it restarts
     * the session only once.
     */
    Observable.OnPropertyChangedCallback connectionListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (currentChannel != null && currentChannel.getmDevice() != null && !currentChannel.getmDevice().isConnected.get()) {
                return;
            }

            if (currentChannel != null && currentChannel.getmDevice() != null && currentChannel.getmDevice().isConnected.get()) {
                // 重新连接成功
                currentChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(this);
                startHumanFaceParam(currentChannel, statusCallback);
            }
        }
    };

    /**
     * Stops the device session without clearing the channel or listeners, so a later foreground
     * event can restart with the same state. The connection listener is removed first so a pending
     * reconnect cannot start a session that was just stopped.
     */
    private RSDefine.RSErrorCode stopHumanFaceParamWithBackground() {
        if (currentChannel != null && currentChannel.getmDevice() != null) {
            currentChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(connectionListener);
        }
        RSDefine.RSErrorCode rsErrorCode = deviceFunctions.stopHumanFaceParam();
        status.set("");
        return rsErrorCode;
    }

    /**
     * Duplicates are skipped using equals, so registering the same listener twice still gives it
     * only one call per reply.
     */
    public void addFaceParamDataCallBack(HumanFaceParamCallback.DataCallback callback) {
        if (dataCallbacks.contains(callback)) {
            return;
        }
        dataCallbacks.add(callback);
    }

    /**
     * Returns false when no channel or device is set, so group config parsing then uses the
     * PolicyConfigsBean form.
     */
    public boolean checkIsAIAlarmoutNormal() {
        if (getDevice() == null) {
            return false;
        }
        return getDevice().checkIsAIAlarmoutNormal();
    }

    /**
     * Compares by identity, so a caller clears the status listener only if it is still the one
     * set; a newer listener set by another caller is left in place.
     */
    public void clearStatusCallback(HumanFaceParamCallback.StatusCallback statusCallback) {
        if (this.statusCallback == statusCallback)
            this.statusCallback = null;
    }

    /**
     * Returns null instead of throwing on malformed JSON and logs the message; callers below check
     * for null before reading the data section.
     */
    public <T> T fromJson(String data, final Class<T> type) {
        T t = null;
        try {
            t = gson.fromJson(data, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            LogUtils.e(TAG, e.getMessage());
        }
        return t;
    }

    /**
     * Returns null for null or empty input and for a JsonSyntaxException, and an empty list for
     * "[]". For example, "[{..},{..}]" parses each element separately into a list of two beans of
     * the given class.
     */
    public <T> List<T> fromJsonList(String data, final Class<T> type) {
        List<T> t = null;
        try {
            if (!TextUtils.isEmpty(data)) {
                T mT = null;
                t = new ArrayList<>();
                JsonParser parser = new JsonParser();
                JsonArray array = parser.parse(data).getAsJsonArray();
                for (JsonElement element : array) {
                    mT = gson.fromJson(element, type);
                    t.add(mT);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            t = null;
        }
        return t;
    }

    public List<RSChannel> getChannelList() {
        if (getDevice() == null) {
            return null;
        }
        return getDevice().getChannelList();
    }

    /**
     * channelId is treated as a position in the current device's channel list: with 4 channels,
     * ids 0 to 3 return a model, while 4 or -1 return null.
     */
    public ChannelModel getChannelModel(int channelId) {
        List<RSChannel> channelList = getChannelList();
        if (channelList == null) {
            return null;
        }
        if (channelId >= 0 && channelId < channelList.size()) {
            return channelList.get(channelId).getModel();
        }
        return null;
    }

    /**
     * Looks the model up twice; both lookups go through the same index check, so an out-of-range
     * id returns null.
     */
    public String getChannelName(int arrayId) {
        if (getChannelModel(arrayId) == null) {
            return null;
        }
        return getChannelModel(arrayId).getChannelName();
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * The device is always taken from the current channel, so every device-based lookup returns
     * null after release.
     */
    public RSDevice getDevice() {
        if (getRsChannel() != null)
            return getRsChannel().getmDevice();
        return null;
    }

    /**
     * Built on first use from the application context and this instance, then cached until
     * release.
     */
    public AbsFaceGroupInfoStrategy getGroupInfoStrategy() {
        if (groupInfoStrategy == null) {
            groupInfoStrategy = GroupInfoStrategyFactory.build(DallaTiaApplication.getInstance(), this);
        }
        return groupInfoStrategy;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Read-once: the entry is removed as it is read, so a second call with the same key returns
     * null until putJosn stores it again.
     */
    public String getJsonValue(String key) {
        String json = jsonMap.get(key);
        jsonMap.remove(key);
        return json;
    }

    public RSChannel getRsChannel() {
        return currentChannel;
    }

    @Override
    public void human_face_param_data_callback(byte[] bytes) {
        try {
            // Replies are decoded as UTF-8 before parsing; optString gives an empty string for a
            // missing result or reason, so only an explicit "failed" takes the failure branch.
            String data = new String(bytes, "UTF-8");

            JSONObject jsonObject = new JSONObject(data);
            String result = jsonObject.optString("result");
            String reason = jsonObject.optString("reason");


            // Every registered listener gets every reply, whatever request it was registered with;
            // each listener is expected to pick the msgType it needs.
            Iterator<HumanFaceParamCallback.DataCallback> iterator = dataCallbacks.iterator();
            while (iterator.hasNext()) {
                HumanFaceParamCallback.DataCallback dataCallback = iterator.next();
                if ("failed".equals(result)) {
                    dataCallback.aiParamFailedCallback(result, reason);
                    // The toast sits inside the loop, so with three listeners registered a failed
                    // reply shows it three times.
                    ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                } else {
                    faceDataCallback(data, dataCallback);
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "=========>> " + e.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "=========>> " + e.toString());
        }
    }

    @Override
    public void human_face_param_status_callback(String status) {
        LogUtils.e(TAG, "=====>> human_face_param_status_callback:  " + status);

        // The raw status string goes to the listener before parsing, so the listener sees it even
        // when it is not valid JSON.
        if (statusCallback != null)
            statusCallback.human_face_param_status_callback(status);
        if (!TextUtils.isEmpty(status)) {
            try {
                JSONObject jsonObject = new JSONObject(status);
                // A missing status field gives an empty string, which is not "success", so it also
                // triggers the error toast.
                String time = jsonObject.optString("status");
                this.status.set(time);

                if (!"success".equals(time)) {
                    ToastUtils.showShort(R.string.FACE_DATA_SESSION_ERROR);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void putJosn(String msgType, String json) {
        // Stores a JSON string under its message type and overwrites any earlier value for that
        // type until getJsonValue takes it.
        jsonMap.put(msgType, json);
    }

    /**
     * Resets all shared state: channel, status text, group strategy, listeners and stored JSON. It
     * does not stop the device session itself; stopHumanFaceParam stops it before calling this.
     */
    public void release() {
        currentChannel = null;
        status.set("");
        groupInfoStrategy = null;
        removeFaceParamCallbackParam();
        clearJsonMap();
    }

    public void removeFaceParamCallbackParam(HumanFaceParamCallback.DataCallback callback) {
        dataCallbacks.remove(callback);
    }

    /**
     * Fails without sending when no channel or device is set or the device is offline; replies
     * then go only to listeners that are already registered.
     */
    public RSDefine.RSErrorCode sendHumanFaceParam(String param) {
        LogUtils.i(TAG, "=============>> sendHumanFaceParam: " + param);

        if (currentChannel == null || currentChannel.getmDevice() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        if (!currentChannel.getmDevice().isConnected.get()) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        return deviceFunctions.sendHumanFaceParam(param);
    }

    /**
     * The listener is registered before sending so a reply that comes back at once still reaches
     * it. It is removed again only if the send returns rs_fail; after a successful send it stays
     * registered and receives every later reply until removed.
     */
    public RSDefine.RSErrorCode sendHumanFaceParam(String param, HumanFaceParamCallback.DataCallback callback) {
        LogUtils.i(TAG, "=============>> sendHumanFaceParam: " + param);

        // Unlike the one-argument overload, an empty request is rejected here before any state
        // changes.
        if (TextUtils.isEmpty(param)) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        if (currentChannel == null || currentChannel.getmDevice() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        if (!currentChannel.getmDevice().isConnected.get()) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        addFaceParamDataCallBack(callback);

        RSDefine.RSErrorCode rsErrorCode = deviceFunctions.sendHumanFaceParam(param);

        if (RSDefine.RSErrorCode.rs_fail == rsErrorCode) {
            removeFaceParamCallbackParam(callback);
        }

        return rsErrorCode;
    }

    public void setFaceParamStatusCallBack(HumanFaceParamCallback.StatusCallback statusCallback) {
        // Replaces the status listener without starting a session; it takes effect for the next
        // status reply.
        this.statusCallback = statusCallback;
    }

    /**
     * Returns rs_fail without touching any state when the channel or its device is missing.
     * Otherwise it first stops any open session, which also drops a pending reconnect listener and
     * clears the status text. It then stores the listener and channel and opens a new session by
     * the connection's device id, with this instance receiving replies.
     */
    public RSDefine.RSErrorCode startHumanFaceParam(RSChannel channel, HumanFaceParamCallback.StatusCallback statusCallback) {
        if (channel == null || channel.getmDevice() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        stopHumanFaceParamWithBackground();

        if (this.statusCallback != statusCallback)
            this.statusCallback = statusCallback;

        // The channel is stored before the session opens so that replies, whose parsing depends on
        // getDevice, already see the new device.
        if (currentChannel != channel)
            currentChannel = channel;


        return deviceFunctions.startHumanFaceParam(channel.getmDevice().getmConnection().getDevice_id(), this);
    }

    /**
     * Unlike the background stop, this also runs release, so currentChannel becomes null and a
     * later foreground event cannot restart the session.
     */
    public RSDefine.RSErrorCode stopHumanFaceParam() {
        RSDefine.RSErrorCode rsErrorCode = stopHumanFaceParamWithBackground();

        release();

        return rsErrorCode;
    }

    /**
     * Uses the same shared Gson as the parsing methods, so serialized requests and parsed replies
     * follow the same field rules.
     */
    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
