/*
 * Works on a private copy of the face being edited in FaceListActivity and shows it as rows: name,
 * sex, country and an optional channel-alarm row. Picks from the sex and country lists change the
 * copy and the row text at once. The channel-alarm list is built from the face's alarm bits and
 * written back as bits. Every save path ends in sendFace, which sends the whole face. Only a
 * successful reply hands the copy to the host, so a refused change never reaches the list.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbsFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one face of the face list: name, sex, country and its channel alarms. Sex and country are
 * picked from a list (data types 1 and 2, as FaceInfoModifyFragment reads them); save sends
 * AI_modifyFaces and, once the device agrees, updates the row of the face list.
 */
public class FaceInfoModifyViewModel extends BaseViewModel {
    /**
     * Event types the fragment switches on; the leading spaces are part of the values, so any
     * match must include them.
     */
    static final String SELECTED_SEX = " selected sex";
    static final String SELECTED_COUNTRY = " selected country";
    static final String SAVESWITCH_CHANNELALARM = "save switch channel alarm";

    private final Context mContext;
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private final AIHelper mAIHelper = new AIHelper(intelligenceUtil);
    private final AbsFaceGroupInfoStrategy groupInfoStrategy = intelligenceUtil.getGroupInfoStrategy();
    /**
     * The constructor casts the activity to this type, so this view model can only be created from
     * a FaceListActivity.
     */
    private final FaceListActivity host;
    private final FaceInfoBean faceInfo;
    private final String[] sexArr;

    public final ObservableField<Boolean> showSelectionView = new ObservableField<>(false);
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<List<MultiItemData>> data = new MutableLiveData<>();

    /**
     * One callback shared by every send from this view model; it unregisters itself on each reply.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiModifyFacesCallback(Object msgId, int count, List<Integer> result, List<String> id) {
            intelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // Only a first code equal to AORT_SUCCESS counts; otherwise the list keeps the face as
            // it was.
            if (result == null || result.isEmpty() || result.get(0) != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
                showToast(R.string.FACE_GROUP_EDIT_MODIFYERROR);
                return;
            }
            showToast(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS);
            // The list update is posted to the host's UI thread, so it runs there whatever thread
            // the reply comes in on.
            host.runOnUiThread(() -> host.onFaceInfoModified(faceInfo));
        }
    };

    public FaceInfoModifyViewModel(Activity activity, ViewCallback callback) {
        super(callback);
        mContext = activity;
        host = (FaceListActivity) activity;
        // A copy, so the list keeps the face as it was until the device takes the change.
        faceInfo = host.getEditedFace() == null ? null
                : intelligenceUtil.fromJson(intelligenceUtil.toJson(host.getEditedFace()), FaceInfoBean.class);
        sexArr = activity.getResources().getStringArray(R.array.Face_Sex);
        // The title is the name when the screen opens; later edits do not change it.
        title.setValue(faceInfo == null ? "" : faceInfo.getName());
        data.setValue(getItems());
    }

    private List<MultiItemData> getItems() {
        List<MultiItemData> list = new ArrayList<>();
        // With no face no rows are built, and the title is empty too.
        if (faceInfo == null) {
            return list;
        }
        EditTextType1ItemViewModel name = new EditTextType1ItemViewModel(mContext);
        name.setDataType(R.string.FACE_GROUP_EDIT_NAME);
        name.setLeftTextView(R.string.FACE_GROUP_EDIT_NAME, View.VISIBLE);
        name.setCenterEditText(faceInfo.getName(), 0, View.VISIBLE);
        list.add(name);
        int sex = faceInfo.getSex();
        // Sex is an index into Face_Sex; a value outside it shows an empty label.
        list.add(textRow(R.string.FACE_FACES_ADD_SEX, sex >= 0 && sex < sexArr.length ? sexArr[sex] : ""));
        list.add(textRow(R.string.FACE_FACES_ADD_COUNTRY, faceInfo.getCountry()));
        // The channel-alarm row is added only when the strategy allows it, and it shows no value
        // text.
        if (groupInfoStrategy.isShowEnableChannelAlarm()) {
            list.add(textRow(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM, ""));
        }
        return list;
    }

    private TextViewType1ItemViewModel textRow(int key, String value) {
        TextViewType1ItemViewModel item = new TextViewType1ItemViewModel(mContext);
        item.setDataType(key);
        item.setLeftTextView(key, View.VISIBLE);
        item.setCenterTextView(value, Gravity.RIGHT | Gravity.CENTER_VERTICAL, View.VISIBLE);
        item.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        return item;
    }

    public LiveData<List<MultiItemData>> getData() {
        return data;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    @Override
    public void onItemClick(int position) {
        List<MultiItemData> list = data.getValue();
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        switch (list.get(position).getDataType()) {
            case R.string.FACE_FACES_ADD_SEX:
                setViewEvent(new ViewEvent<>(SELECTED_SEX, SeletionItemDataServer.getSelectionItem(1, sexArr),
                        mContext.getString(R.string.FACE_FACES_ADD_SEX)));
                break;
            case R.string.FACE_FACES_ADD_COUNTRY:
                setViewEvent(new ViewEvent<>(SELECTED_COUNTRY, SeletionItemDataServer.getCountrySelectionItem(2),
                        mContext.getString(R.string.FACE_FACES_ADD_COUNTRY)));
                break;
            case R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM:
                // Unlike the other two events, this one carries no title.
                setViewEvent(new ViewEvent<>(SAVESWITCH_CHANNELALARM,
                        SeletionItemDataServer.getFaceEnableChannelAlarmItem(1, groupInfoStrategy, faceInfo)));
                break;
            default:
                break;
        }
    }

    public void setSex(Integer sex) {
        // sex must be a valid index into Face_Sex; it is stored on the copy and its label is shown
        // in the row.
        faceInfo.setSex(sex);
        setCenterText(R.string.FACE_FACES_ADD_SEX, sexArr[sex]);
    }

    public void setCountry(String country) {
        // Only the copy and the row change; nothing is sent until a save.
        faceInfo.setCountry(country);
        setCenterText(R.string.FACE_FACES_ADD_COUNTRY, country);
    }

    private void setCenterText(int key, String text) {
        // Finds the row by its string id; a missing row or one that is not a text row is skipped.
        MultiItemData item = InfoEditItemDataServer.getItemModelByKey(data.getValue(), key);
        if (item instanceof TextViewType1ItemViewModel) {
            ((TextViewType1ItemViewModel) item).viewStatus.tvCenterTextContent.set(text);
        }
    }

    /**
     * The channels whose alarm is on for this face.
     */
    public List<RSChannel> getFaceEnableChannelAlarm() {
        List<RSChannel> list = new ArrayList<>();
        for (RSChannel channel : (List<RSChannel>) groupInfoStrategy.getChannels()) {
            // A channel counts as on when its bit in EnableChnAlarm, read by channel number, is
            // not zero.
            if (groupInfoStrategy.getChannelEnable(faceInfo.getEnableChnAlarm(), channel.getModel().getChannelNO()) != 0) {
                list.add(channel);
            }
        }
        return list;
    }

    /**
     * Removes the matching channel from the caller's list and adds it back only when enabled, so
     * the list holds it at most once, whatever its earlier state.
     */
    public void setFaceEnableChannelAlarm(List<RSChannel> channelAlarms, int channelNO, boolean enable) {
        for (RSChannel channel : (List<RSChannel>) groupInfoStrategy.getChannels()) {
            if (channel.getModel().getChannelNO() == channelNO) {
                channelAlarms.remove(channel);
                if (enable) {
                    channelAlarms.add(channel);
                }
            }
        }
    }

    /**
     * Writes the chosen channels into the face's alarm bits (8 channels an entry) and sends the face.
     */
    public void saveFaceEnableChannelAlarm(List<RSChannel> channelAlarms) {
        List<Integer> bits = new ArrayList<>();
        for (RSChannel channel : (List<RSChannel>) groupInfoStrategy.getChannels()) {
            int channelNO = channel.getModel().getChannelNO();
            // Each Integer covers 8 channels, so the list grows to channelNO / 8 + 1 entries; for
            // example, channel 9 needs two entries and falls in entry 1.
            while (bits.size() <= channelNO / 8) {
                bits.add(0);
            }
            // Every shown channel is written, on or off, so the old mask is replaced, not merged,
            // and entries for unlisted channels start at 0.
            groupInfoStrategy.setEnable(bits, channelNO, channelAlarms.contains(channel));
        }
        faceInfo.setEnableChnAlarm(bits);
        sendFace();
    }

    public void doSave() {
        // The name comes from the edit row's current text; if that row is missing, the name counts
        // as empty.
        MultiItemData item = InfoEditItemDataServer.getItemModelByKey(data.getValue(), R.string.FACE_GROUP_EDIT_NAME);
        String name = item instanceof EditTextType1ItemViewModel
                ? ((EditTextType1ItemViewModel) item).viewStatus.etCenterTextContent.get() : "";
        // An empty name stops the save before the copy is changed.
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.FACE_FACES_ADD_NAME_EMPTY);
            return;
        }
        // The name goes onto the copy only now, so any sex or country picks made earlier are sent
        // with it.
        faceInfo.setName(name);
        sendFace();
    }

    private void sendFace() {
        showProgressDialog();
        JsonArray faces = new JsonArray();
        // The whole face is serialized with the shared Gson, so every field of the copy is sent,
        // not only the edited ones.
        faces.add(intelligenceUtil.getGson().toJsonTree(faceInfo));
        JsonObject body = new JsonObject();
        body.addProperty("MsgId", "AI_modifyFaces");
        // Count is 1, matching the single entry in FaceInfo.
        body.addProperty("Count", 1);
        body.add("FaceInfo", faces);
        JsonObject message = new JsonObject();
        message.addProperty("msgType", "AI_modifyFaces");
        message.add("data", body);
        // A send that fails gets no reply, so the dialog is closed and an error shown here;
        // otherwise the callback does both.
        if (mAIHelper.sendHumanFaceParam(message.toString(), dataCallback) != RSDefine.RSErrorCode.rs_success) {
            dismissProgressDialog();
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    static class Factory implements ViewModelProvider.Factory {
        private final Activity activity;

        Factory(Activity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The activity is also used as the ViewCallback, so it must implement that interface
            // as well as being a FaceListActivity.
            return (T) new FaceInfoModifyViewModel(activity, (ViewCallback) activity);
        }
    }
}
