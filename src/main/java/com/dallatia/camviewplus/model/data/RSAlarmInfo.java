/*
 * Wraps a stored AlarmInfoModel with observable text fields for a data-bound alarm list.
 * setAlarmInfoModel, which the constructor also uses, stores the model and refills the fields. It
 * first sets the optional second content line for face and human/vehicle alarms, then the type,
 * content and time text built by AlarmNotifier, and finally the selected flag. updateSeleted keeps
 * the model's flag and the observable one in step.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.notification.alarmtree.AlarmNotifier;

import java.io.Serializable;

public class RSAlarmInfo implements Serializable {

    public static final long serialVersionUID = 1234567890L;

    private AlarmInfoModel alarmInfoModel;
    public ObservableField<String> obserAlarmType = new ObservableField<>();
    public ObservableField<String> obserContentInfo = new ObservableField<>();
    public ObservableField<String> obserContentInfo2 = new ObservableField<>();
    /**
     * Hidden by default; only face and human/vehicle alarms make the second content line visible.
     */
    public final ObservableField<Integer> obserContentInfo2Visiblity = new ObservableField<>(View.GONE);
    public ObservableField<String> obserAlarmTimeFormat = new ObservableField<>();
    public ObservableField<Boolean> obserSeleted = new ObservableField<>(false);

    public RSAlarmInfo(AlarmInfoModel alarmInfoModel) {
        setAlarmInfoModel(alarmInfoModel);
    }

    private void initAlarmParam() {
        // With a null model, the fields keep whatever values they held before.
        if (alarmInfoModel == null) {
            return;
        }
        obserAlarmType.set(AlarmNotifier.getAlarmType(alarmInfoModel.getAlarmType(), alarmInfoModel.getHddSubType()));
        obserContentInfo.set(AlarmNotifier.getContentInfo(alarmInfoModel.getPushType(), alarmInfoModel.getAlarmType(), alarmInfoModel.getPushID(),
                alarmInfoModel.getChannelID(), alarmInfoModel.getIoName()));
        obserAlarmTimeFormat.set(AlarmNotifier.getAlarmTimeFormat(alarmInfoModel.getPushType(), alarmInfoModel.getAlarmTimeFormat()));
        obserSeleted.set(alarmInfoModel.getSelected());
    }

    private void initFaceIntelligenceParma() {
        if (alarmInfoModel == null) {
            return;
        }

        // Face alarms (type 53) show group and face name, so group "Group A" and face "Face 1"
        // give "Group A - Face 1". An empty face name shows the group name alone.
        if (RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()){
               obserContentInfo2Visiblity.set(View.VISIBLE);
            // The line is already visible at this point, so when face info is missing it shows any
            // text left over from an earlier model.
            if (alarmInfoModel.getFaceAlarmInfo() == null){
                Log.e("RSAlarmInfo", "getFaceAlarmInfo null");
                return;
            }

            if (!TextUtils.isEmpty(alarmInfoModel.getFaceAlarmInfo().getFaceName())){
                obserContentInfo2.set(alarmInfoModel.getFaceAlarmInfo().getGroupName() + " - " + alarmInfoModel.getFaceAlarmInfo().getFaceName());
            }else {
                obserContentInfo2.set(alarmInfoModel.getFaceAlarmInfo().getGroupName());
            }
            return;
        }else if (RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()){
            obserContentInfo2Visiblity.set(View.VISIBLE);
            if (alarmInfoModel.getFaceAlarmInfo() == null){
                Log.e("RSAlarmInfo", "getFaceAlarmInfo null");
                return;
            }
            int myType = alarmInfoModel.getFaceAlarmInfo().getObjType();
            // Any object type other than a human body is shown as a vehicle.
            obserContentInfo2.set((SdkConstants.AcceptType.ACPT_HumanBody.getValue() == myType ? DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE) : DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE)));
            return;
        }
        // Reached only by alarm types other than 53 and 54.
        obserContentInfo2Visiblity.set(View.GONE);
    }
    public AlarmInfoModel getAlarmInfoModel() {
        return alarmInfoModel;
    }

    public void setAlarmInfoModel(AlarmInfoModel alarmInfoModel) {
        this.alarmInfoModel = alarmInfoModel;
        // The two init methods write separate fields, so their order does not change the result.
        initFaceIntelligenceParma();
        initAlarmParam();
    }

    public void updateSeleted(boolean seleted) {
        // Without a model, neither the stored flag nor the observable changes.
        if (alarmInfoModel != null) {
            alarmInfoModel.setSelected(seleted);
            this.obserSeleted.set(seleted);
        }
    }

}
