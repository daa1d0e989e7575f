/*
 * Backs one group row of a list, with the RSGroup supplied through setGroup. The row's actions use
 * that group to report a click to GroupItemInterface, remove the group from the adapter, or open
 * the edit screen through the hosting context. A rename goes through a dialog and is saved to
 * GroupRepostiory. Every action reads group, so setGroup has to be called before any of them runs.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LiveGroupChannelRecyclerAdapter;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.live.group.GroupItemInterface;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSGroup;

public class LiveChannelGroupItemViewModel extends BaseObservable {
    private LiveGroupChannelRecyclerAdapter adapter;
    private Context context;
    private GroupItemInterface groupItemInterface;
    private RSGroup group;

    public LiveChannelGroupItemViewModel(Context context, LiveGroupChannelRecyclerAdapter adapter, GroupItemInterface
            groupItemInterface) {
        this.adapter = adapter;
        this.context = context;
        this.groupItemInterface = groupItemInterface;
    }

    /**
     * Forwards the group only when an interface was supplied; the group is null if setGroup has
     * not run yet.
     */
    public void OnGroupClick() {
        if (groupItemInterface != null) {
            groupItemInterface.groupItemClick(group);
        }
    }

    /**
     * Removes the group from the adapter only; nothing in this method calls GroupRepostiory.
     */
    public void deleteGroup() {
        adapter.remove(group);
    }

    /**
     * The context must implement FragmentCallback or the cast throws ClassCastException; the group
     * goes along as the argument for the edit_group screen.
     */
    public void editGroupClicked() {
        if (context != null) {
            ((FragmentCallback) context).changeFragmentCallback("edit_group", group);
        }
    }

    /**
     * Opens a text dialog prefilled with the current name. On confirm, an exactly empty string
     * only shows a notice. Any other text, even spaces, becomes the model name, is applied through
     * changeGroupName and is saved; the dialog closes in both cases. The method returns true at
     * once, before the user chooses, so the caller sees the view event as handled.
     */
    public boolean editGroupName(View view) {

        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(context);
        builder
                .setTitle(R.string.LIVE_ALERT_NEWGROUP_TITLE)
                .setInputType(EditorInfo.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {

                                String newName = builder.getEditText().getText().toString();
                                if (newName.equals("")) {
                                    ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
                                } else {
                                    group.getModel().setGroupName(newName);
                                    group.changeGroupName();
                                    GroupRepostiory.INSTANCE.updateGroup(group);

                                }
                                dialog.dismiss();
                            }
                        })
                .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL,
                        2, new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
        ;
        builder.getEditText().setText(group.getModel().getGroupName());
        builder.show();
        return true;
    }

    public RSGroup getGroup() {
        return group;
    }

    public void setGroup(RSGroup group) {
        this.group = group;
    }
}
