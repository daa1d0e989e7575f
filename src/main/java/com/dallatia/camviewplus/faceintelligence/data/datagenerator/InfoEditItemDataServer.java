/*
 * Static builders that each return a new list of row view models: the group edit page, built from
 * the strategy's GroupBean, and the two search forms, where the picture search reuses the object
 * search's rows. Every row has its label id as its data type, and getItemModelByKey finds a row by
 * that id with a linear scan.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.manager.AbsFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of the face edit pages. Each row's data type is the string id of its label,
 * which is how the view models find and tell the rows apart.
 */
public class InfoEditItemDataServer {

    /**
     * The row whose data type is key, or null.
     */
    public static MultiItemData getItemModelByKey(List<? extends MultiItemData> dataList, @StringRes int key) {
        if (dataList == null) {
            return null;
        }
        for (MultiItemData item : dataList) {
            // Null entries are skipped and the first match wins, so a repeated key hides any later
            // row that has it.
            if (item != null && item.getDataType() == key) {
                return item;
            }
        }
        return null;
    }

    /**
     * A read-only row: the label on the left, the value right-aligned and vertically centred, and
     * the collapsed icon on the right; the label and the data type share the same id.
     */
    private static TextViewType1ItemViewModel textRow(Context context, @StringRes int key, String value) {
        TextViewType1ItemViewModel item = new TextViewType1ItemViewModel(context);
        item.setDataType(key);
        item.setLeftTextView(key, View.VISIBLE);
        item.setCenterTextView(value, Gravity.RIGHT | Gravity.CENTER_VERTICAL, View.VISIBLE);
        item.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        return item;
    }

    /**
     * Name, similarity (0-100), enabled, policy, channel policy, alarm, the channel alarm switch
     * (when the device has it) and the face list of the strategy's group.
     */
    public static List<MultiItemData> getGroupModifyInfoEditItemData(Context context, AbsFaceGroupInfoStrategy strategy, String[] policyArr) {
        List<MultiItemData> list = new ArrayList<>();
        GroupBean group = strategy.getGroupBean();
        // Without a group, no row is built and the list comes back empty.
        if (group == null) {
            return list;
        }
        EditTextType1ItemViewModel name = new EditTextType1ItemViewModel(context);
        name.setDataType(R.string.FACE_GROUP_EDIT_NAME);
        name.setLeftTextView(R.string.FACE_GROUP_EDIT_NAME, View.VISIBLE);
        // The second argument of setCenterEditText is the input type handed to the row, as editRow
        // names it.
        name.setCenterEditText(group.getName(), 0, View.VISIBLE);
        list.add(name);

        EditTextType1ItemViewModel similarity = new EditTextType1ItemViewModel(context);
        similarity.setDataType(R.string.FACE_GROUP_EDIT_SIMILARITY);
        similarity.setLeftTextView(R.string.FACE_GROUP_EDIT_SIMILARITY, View.VISIBLE);
        similarity.setCenterEditText(String.valueOf(group.getSimilarity()), 100, View.VISIBLE);
        list.add(similarity);

        SwitchType1ItemViewModel enabled = new SwitchType1ItemViewModel(context);
        enabled.setDataType(R.string.FACE_GROUP_EDIT_ENABLED);
        enabled.setLeftTextView(R.string.FACE_GROUP_EDIT_ENABLED, View.VISIBLE);
        // Any non-zero enabled value turns the switch on.
        enabled.setRightSwitch(group.getEnabled() != 0, View.VISIBLE);
        list.add(enabled);

        int policy = group.getPolicy();
        // The policy value indexes policyArr. A null array or an index outside it shows an empty
        // text: with a three-entry array, policy 1 shows policyArr[1] and policy 5 shows "".
        String policyText = policyArr != null && policy >= 0 && policy < policyArr.length ? policyArr[policy] : "";
        // The DLDP_Advance policy always shows the third entry, provided the array has at least
        // three.
        if (policy == SdkConstants.AccessType.DLDP_Advance.getValue() && policyArr != null && policyArr.length > 2) {
            policyText = policyArr[2];
        }
        list.add(textRow(context, R.string.FACE_GROUP_EDIT_POLICY, policyText));
        // The channel policy, alarm and face list rows carry no value here; only their labels
        // show.
        list.add(textRow(context, R.string.FACE_GROUP_EDIT_CHN_POLICY, ""));
        list.add(textRow(context, R.string.FACE_GROUP_EDIT_ALARM, ""));
        // The row is added only when the strategy says so, which makes the face list row seventh
        // or eighth; look it up with getItemModelByKey rather than by index.
        if (strategy.isShowEnableChannelAlarm()) {
            list.add(textRow(context, R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM, ""));
        }
        list.add(textRow(context, R.string.FACE_GROUP_EDIT_FACELIST, ""));
        return list;
    }

    private static EditTextType1ItemViewModel editRow(Context context, @StringRes int key, int inputType) {
        EditTextType1ItemViewModel item = new EditTextType1ItemViewModel(context);
        item.setDataType(key);
        item.setLeftTextView(key, View.VISIBLE);
        item.setCenterEditText("", inputType, View.VISIBLE);
        return item;
    }

    /**
     * Start and end time (today, "yyyy-MM-dd HH:mm:ss") and the count of the snapped-objects
     * search form.
     */
    public static List<MultiItemData> getSearchSnapedObjectsInfoEditItemData(Context context) {
        List<MultiItemData> list = new ArrayList<>();
        String dayStart = TimeUtils.getNowDayStart();
        list.add(textRow(context, R.string.FACE_FACES_SEARCH_STARTTIME, dayStart));
        // The end time keeps the part of the start before its first space and appends 23:59:59, so
        // a start of "<day> <time>" gives "<day> 23:59:59".
        list.add(textRow(context, R.string.FACE_FACES_SEARCH_ENDTIME, dayStart.split(" ")[0] + " 23:59:59"));
        // The count row starts empty.
        list.add(editRow(context, R.string.FACE_FACES_SEARCH_COUNT, 104));
        return list;
    }

    /**
     * The search by picture adds the lowest similarity (0-100) and the alarm groups (all of them
     * until some are picked) to the objects form.
     */
    public static List<MultiItemData> getSearchSnapedFacesInfoEditItemData(Context context) {
        List<MultiItemData> list = new ArrayList<>();
        // The picture search form has five rows: similarity, start time, end time, count, then
        // alarm groups.
        list.add(editRow(context, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY, 100));
        list.addAll(getSearchSnapedObjectsInfoEditItemData(context));
        // The alarm group row shows the group-list string as its value.
        list.add(textRow(context, R.string.FACE_FACES_SEARCH_ALARMGROUP, context.getString(R.string.FACE_FACES_SEARCH_GROUPLIST)));
        return list;
    }
}
