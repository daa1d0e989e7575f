/*
 * Builds the alarm-action rows for the strategy's current channel and routes every edit back into
 * the strategy. loadItems reads each value fresh from the strategy, so after any list pick
 * onSelected rebuilds the whole list. A switch toggle instead flips its row in place and writes
 * one flag. The three text rows raise ViewEvents carrying numbered selection lists that onSelected
 * dispatches on. doSave sends the group through the strategy and reports the outcome in a toast.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AbsFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.List;

/**
 * The alarm actions of the group being edited, one channel at a time (the strategy's channel):
 * buzzer and latch time are picked from a list, the other actions are switches. Save sends the
 * group (AI_modifyGroup).
 */
public class FaceAlarmSettingViewModel extends BaseViewModel {
    /**
     * Event types the activity switches on to open the matching selection list.
     */
    static final String SELECTION_CHANNEL = "selection channel";
    static final String SELECTION_BUZZER = "selection buzzer";
    static final String SELECTION_LATCHTIME = "selection latch time";

    private final Context mContext;
    private final AbsFaceGroupInfoStrategy strategy = FaceIntelligenceUtil.INSTANCE.getGroupInfoStrategy();
    /**
     * True while a selection overlay is shown; the activity sets and clears it.
     */
    public final ObservableField<Boolean> showSelectionView = new ObservableField<>(false);
    /**
     * Observable, so the adapter that holds this same list redraws when loadItems clears and
     * refills it.
     */
    private final ObservableList<MultiItemData> dataList = new ObservableArrayList<>();

    public FaceAlarmSettingViewModel(Context context, ViewCallback callback) {
        super(callback);
        mContext = context;
        // Rows are built in the constructor, so the strategy must already hold the group and
        // channels when this view model is created.
        loadItems();
    }

    public String getTitle() {
        // An empty title instead of a null pointer when no group is loaded.
        return strategy.getGroupBean() == null ? "" : strategy.getGroupBean().getName();
    }

    public ObservableList<MultiItemData> getData() {
        return dataList;
    }

    private void loadItems() {
        dataList.clear();
        List<RSChannel> channels = strategy.getChannels();
        int channel = strategy.getChannel();
        // The strategy's channel is a position in the channel list; a position past its end, for
        // example 4 with four channels, leaves the channel row blank.
        dataList.add(textRow(R.string.FACE_GROUP_EDIT_ALARM_CHANNEL,
                channel < channels.size() ? channels.get(channel).channelNameObservable.get() : ""));
        dataList.add(textRow(R.string.FACE_GROUP_EDIT_ALARM_BUZZER, strategy.getBuzzerContent()));
        dataList.add(textRow(R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME, strategy.getLatchTimeContent()));
        dataList.add(switchRow(R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE, strategy.isSaveFaceEnable()));
        dataList.add(switchRow(R.string.FACE_GROUP_EDIT_ALARM_SAVEBACKGROUND, strategy.isSaveBackgroudEnable()));
        dataList.add(switchRow(R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL, strategy.isSendEmailEnable()));
        dataList.add(switchRow(R.string.FACE_GROUP_EDIT_ALARM_SHOWTHUMBNAIL, strategy.isShowThumbnailEnable()));
        dataList.add(switchRow(R.string.FACE_GROUP_EDIT_ALARM_PUSHFACE, strategy.isPushFaceEnable()));
        dataList.add(switchRow(R.string.FACE_GROUP_EDIT_ALARM_UPLOADCLOUD, strategy.isUpLoadToCloudEnable()));
        // The FTP row exists only when isShowUpLoadToFtp allows it, so the number of rows can
        // vary.
        if (strategy.isShowUpLoadToFtp()) {
            dataList.add(switchRow(R.string.FACE_GROUP_EDIT_ALARM_UPLOADFTP, strategy.isUpLoadToFtpEnable()));
        }
    }

    private TextViewType1ItemViewModel textRow(int key, String value) {
        TextViewType1ItemViewModel item = new TextViewType1ItemViewModel(mContext);
        // The string id doubles as the row's data type, which onItemClick and onSwitchCompatClick
        // switch on.
        item.setDataType(key);
        item.setLeftTextView(key, View.VISIBLE);
        item.setCenterTextView(value, Gravity.RIGHT | Gravity.CENTER_VERTICAL, View.VISIBLE);
        item.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        return item;
    }

    private SwitchType1ItemViewModel switchRow(int key, boolean enable) {
        SwitchType1ItemViewModel item = new SwitchType1ItemViewModel(mContext);
        item.setDataType(key);
        item.setLeftTextView(key, View.VISIBLE);
        item.setRightSwitch(enable, View.VISIBLE);
        return item;
    }

    @Override
    public void onItemClick(int position) {
        // Ignores a position outside the list, then dispatches on the row's string id; switch rows
        // fall through to default.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        switch (dataList.get(position).getDataType()) {
            case R.string.FACE_GROUP_EDIT_ALARM_CHANNEL:
                // The numbers 1, 2 and 3 given to the list builders match the cases onSelected
                // switches on.
                setViewEvent(new ViewEvent<>(SELECTION_CHANNEL, SeletionItemDataServer.getChannelSelectionItem(1, strategy.getChannels()),
                        mContext.getString(R.string.FACE_GROUP_EDIT_ALARM_CHANNEL)));
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_BUZZER:
                setViewEvent(new ViewEvent<>(SELECTION_BUZZER, SeletionItemDataServer.getSelectionItem(2, strategy.getBuzzerArr()),
                        mContext.getString(R.string.FACE_GROUP_EDIT_ALARM_BUZZER)));
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME:
                setViewEvent(new ViewEvent<>(SELECTION_LATCHTIME, SeletionItemDataServer.getSelectionItem(3, strategy.getLatchTimeArr()),
                        mContext.getString(R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME)));
                break;
            default:
                break;
        }
    }

    /**
     * A row picked from a list: the channel to edit (type 1), the buzzer (2) or the latch time (3).
     */
    public void onSelected(MultiItemData item) {
        switch (item.getDataType()) {
            case 1:
                // The picked channel is looked up in the channel list, and its position becomes
                // the strategy's channel.
                strategy.setChannel(strategy.getChannels().indexOf(item.getData()));
                break;
            case 2:
                // The item data is cast to Integer, so each buzzer row must carry an Integer.
                strategy.updateChnBuzzerOpt((Integer) item.getData());
                break;
            case 3:
                strategy.updateLatchTimeOpt((Integer) item.getData());
                break;
            default:
                break;
        }
        // Rebuilding after every pick refreshes all rows; after a channel change, every value then
        // comes from the new channel.
        loadItems();
    }

    @Override
    public void onSwitchCompatClick(int position) {
        // Text rows are not switches, so a switch callback for one is ignored.
        if (position < 0 || position >= dataList.size() || !(dataList.get(position) instanceof SwitchType1ItemViewModel)) {
            return;
        }
        SwitchType1ItemViewModel item = (SwitchType1ItemViewModel) dataList.get(position);
        // The new state is the opposite of the row's current check, so the row and the strategy
        // stay in step as long as each toggle arrives once.
        boolean enable = !item.viewStatus.switchRighCheck.get();
        item.viewStatus.switchRighCheck.set(enable);
        switch (item.getDataType()) {
            case R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE:
                strategy.setSaveImageEnable(enable);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_SAVEBACKGROUND:
                strategy.setSaveBackgroundEnable(enable);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL:
                strategy.setSendEmailEnable(enable);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_SHOWTHUMBNAIL:
                strategy.setShowThumbnailEnable(enable);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_PUSHFACE:
                strategy.setPushFaceEnable(enable);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_UPLOADCLOUD:
                strategy.setUploadToCloudEnable(enable);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_UPLOADFTP:
                strategy.setUpLoadToFtpEnable(enable);
                break;
            default:
                break;
        }
    }

    public void doSave() {
        showProgressDialog();
        // save tells whether the request was sent; the device answer comes later through
        // aiModifyGroupCallback.
        RSDefine.RSErrorCode code = strategy.save(new FaceSimpleDataCallBack() {
            @Override
            public void aiModifyGroupCallback(Object info, List<Integer> codes) {
                // The callback unregisters itself before anything else, so a repeated reply is not
                // handled twice.
                strategy.getIntelligenceUtil().removeFaceParamCallbackParam(this);
                dismissProgressDialog();
                // Only a first code equal to AORT_SUCCESS counts as success; a null or empty list
                // is a failure.
                boolean ok = codes != null && !codes.isEmpty() && codes.get(0) == SdkConstants.AiResultCode.AORT_SUCCESS.getValue();
                showToast(ok ? R.string.FACE_GROUP_EDIT_MODIFYSUCCESS : R.string.FACE_GROUP_EDIT_MODIFYERROR);
            }
        });
        // When sending fails no reply will arrive, so the dialog is closed here.
        if (code != RSDefine.RSErrorCode.rs_success) {
            dismissProgressDialog();
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    static class Factory implements ViewModelProvider.Factory {
        private final Context context;

        Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Every requested class gets this view model; the class argument is not checked.
            return (T) new FaceAlarmSettingViewModel(context, null);
        }
    }
}
