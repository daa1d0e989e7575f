/*
 * Binds the group name shown on the edit screen. It opens a text-input dialog that renames the
 * group and saves it through GroupRepostiory. It also serves as the list's group click listener,
 * which only logs. The fragment turns renaming off for the default group through
 * setChangeNameable.
 */
package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.text.InputType;
import android.view.View;
import android.widget.ExpandableListView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.LogUtils;

public class EditGroupViewModel extends BaseObservable implements ExpandableListView.OnGroupClickListener {
    private Context context;
    private RSGroup rsGroup;
    /**
     * Starts true; when false, editGroupName opens no dialog.
     */
    private boolean isChangeNameable=true;

    /**
     * Observable so the bound title follows renames; it stays empty if no group was given.
     */
    public final ObservableField<String> groupName = new ObservableField<>("");

    public EditGroupViewModel(Context context, RSGroup rsGroup) {
        this.context = context;
        this.rsGroup = rsGroup;
        if (rsGroup != null)
            groupName.set(rsGroup.getModel().getGroupName());
    }

    /**
     * Returns true whether or not a dialog is shown.
     */
    public boolean editGroupName(View view) {
        if (isChangeNameable) {
            final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(context);
            builder.setTitle(R.string.LIVE_ALERT_NEWGROUP_TITLE)
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int which) {

                            String name = builder.getEditText().getText().toString();
                            // Only an exactly empty string is refused, so a name of spaces is
                            // accepted. The dialog closes in both cases.
                            if (name.equals("")) {
                                ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
                            } else {
                                // The model name is set first so that changeGroupName and
                                // updateGroup act on the new value. groupName is updated last so
                                // the screen changes only after the group has been saved.
                                rsGroup.getModel().setGroupName(name);
                                rsGroup.changeGroupName();
                                GroupRepostiory.INSTANCE.updateGroup(rsGroup);
                                groupName.set(name);
                            }

                            dialog.dismiss();
                        }
                    })
                    .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2
                            , new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
            // Pre-fills the field with the current name so the user edits it rather than retyping
            // it.
            builder.getEditText().setText(groupName.get());
            builder.show();
        }
        return true;
    }

    public boolean isChangeNameable() {
        return isChangeNameable;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        LogUtils.e("group","onGroupClick:"+groupPosition);
        // Returning false leaves the expand and collapse handling to ExpandableListView.
        return false;
    }

    public void setChangeNameable(boolean changeNameable) {
        isChangeNameable = changeNameable;
    }
}
