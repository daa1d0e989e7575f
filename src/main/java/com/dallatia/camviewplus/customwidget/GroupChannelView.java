/*
 * Shows the channel groups held by the group repository in a RecyclerView, along with an add-group
 * entry and a label naming the selected channel. The add-group entry appears either as a footer
 * row inside the list or as a fixed bottom bar. Clicking either entry loads the stored groups from
 * the database and opens a text dialog. A new, non-empty name is inserted through the repository,
 * the list is reloaded into the adapter, and the view then rechecks which add entry to show. The
 * repository singleton's list is both the adapter's first data set and the source each refresh
 * copies from.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LiveGroupChannelRecyclerAdapter;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.live.group.GroupItemInterface;
import com.dallatia.camviewplus.live.VideoViewSelectListener;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelView extends FrameLayout implements View.OnClickListener, VideoViewSelectListener {

    /**
     * Created in initRecyclerView from the constructor; refreshGroupChannels skips its work while
     * this is still null.
     */
    LiveGroupChannelRecyclerAdapter adapter;
    private Context context;
    @Nullable
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @Nullable
    @BindView(R.id.rv_channel_group)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sel_channel)
    AppCompatTextView selChannelTv;
    @BindView(R.id.ll_channel_status)
    LinearLayout channelStatusLayout;
    private LinearLayoutManager layoutManager;
    /**
     * The same singleton that refreshGroupChannels reads through GroupRepostiory.INSTANCE, so both
     * see one group list.
     */
    private GroupRepostiory groupRepostiory = GroupRepostiory.INSTANCE;
    private GroupItemInterface groupItemInterface;

    public GroupChannelView(@NonNull Context context, GroupItemInterface groupItemInterface) {
        super(context);
        this.context = context;
        this.groupItemInterface = groupItemInterface;
        // The layout must be attached to this view before ButterKnife.bind, because binding looks
        // up the annotated ids among this view's children; initRecyclerView in turn needs the
        // bound recyclerView and bottomLayout.
        LayoutInflater.from(context).inflate(R.layout.live_channel_group, this, true);
        ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        //设置适配器
        adapter = new LiveGroupChannelRecyclerAdapter(R.layout.live_channel_group_item, groupRepostiory.getList(), context, groupItemInterface);
        adapter.setGroupChannelView(this);

        //设置添加新分组Item
        View view = LayoutInflater.from(context).inflate(R.layout.layout_add_new_group, (ViewGroup) recyclerView.getParent(), false);
        // The footer row and the bottom bar share this view's onClick, so both open the same
        // new-group dialog.
        view.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        //RecyclerView必须设置layoutManager，否则不显示
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Index 0 places the add row first among the footer views; setRecyclerViewFooter later
        // shows or hides it through adapter.getFooterLayout().
        adapter.addFooterView(view, 0);
        recyclerView.setAdapter(adapter);

    }

    /**
     * groupModels is the snapshot taken when the dialog opened, and the name check runs against
     * that snapshot.
     */
    private void showEditDialog(final List<GroupModel> groupModels) {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(context);
        builder.setTitle(R.string.LIVE_ALERT_NEWGROUP_TITLE)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        String editString = builder.getEditText().getText().toString();
                        // Only an exactly empty string is rejected; a name made only of spaces
                        // passes on to the duplicate check.
                        if (editString.equals("")) {
                            ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
                        } else {
                            List<String> editNames = new ArrayList<>();
                            for (GroupModel groupModel : groupModels) {
                                editNames.add(groupModel.getGroupName());
                            }
                            // Matching is exact and case-sensitive: with an existing group
                            // "Lobby", typing "lobby" creates a second group, while typing "Lobby"
                            // shows the already-used notice.
                            if (!editNames.contains(editString)) {
                                addNewGroup(editString);
                            } else {
                                ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_USED);
                            }
                        }
                        // The dialog closes after every confirm, including the empty and duplicate
                        // cases, so the user must reopen it to retry.
                        dialog.dismiss();
                    }
                }).setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Builds a GroupModel holding only the name, wraps it in an RSGroup and stores it; the refresh
     * runs before setRecyclerViewFooter so that the height check measures the list with the new
     * row.
     */
    public void addNewGroup(String groupName) {

        GroupModel groupModel = new GroupModel();
        groupModel.setGroupName(groupName);
        RSGroup rsGroup = new RSGroup(groupModel);
        groupRepostiory.insertGroup(rsGroup);

        refreshGroupChannels();
        setRecyclerViewFooter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View v) {

        // Reads every group from the database on each click, so the duplicate check sees the
        // stored names rather than only the adapter's rows.
        List<GroupModel> groupModels = GreenDaoHelper.getDaoSession().getGroupModelDao().loadAll();
        //点击添加新分组
        showEditDialog(groupModels);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Always returning true consumes every touch that reaches this view, so taps on its empty
     * areas do not pass to views beneath it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void refreshGroupChannels() {
        if (adapter != null) {
            // Reloads from storage first, then hands the repository's list to the adapter to
            // replace its rows.
            GroupRepostiory.INSTANCE.loadAllGroups();
            adapter.replaceData(GroupRepostiory.INSTANCE.getList());
        }
    }

    //设置通道状态栏的显示隐藏
    public void setChannelStatusVisible(boolean isVisible) {
        channelStatusLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }


    public void setLiveViewModel(LiveViewModel liveViewModel) {
        // Both the model and the video view model it holds must be non-null; otherwise the label
        // keeps its current text.
        if (liveViewModel != null && liveViewModel.mVideoViewModel.get() != null){
            selChannelTv.setText(liveViewModel.mVideoViewModel.get().channelName.get());
        }

    }

    //列表高度不小于本视图时显示底部布局，否则显示列表尾部的添加项
    public void setRecyclerViewFooter() {
        // Posting defers the check until after the pending layout pass, so both heights reflect
        // the current rows. For example, a list measured at 900 px inside an 800 px view shows the
        // bottom bar and hides the footer row, while a 500 px list shows the footer row instead.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView.getHeight() >= GroupChannelView.this.getHeight()) {
                    bottomLayout.setVisibility(VISIBLE);
                    adapter.getFooterLayout().setVisibility(GONE);
                } else {
                    bottomLayout.setVisibility(GONE);
                    adapter.getFooterLayout().setVisibility(VISIBLE);
                }
            }
        });
    }

    //列表高度不小于本视图时显示底部布局，否则显示列表尾部的添加项
    public void setRecyclerViewHead() {
        // Runs the same height comparison as setRecyclerViewFooter and sets the bottom bar and
        // footer row the same way.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView.getHeight() >= GroupChannelView.this.getHeight()) {
                    bottomLayout.setVisibility(VISIBLE);
                    adapter.getFooterLayout().setVisibility(GONE);
                } else {
                    bottomLayout.setVisibility(GONE);
                    adapter.getFooterLayout().setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Called when a live video view is selected; the label then shows that view's channel name.
     */
    @Override
    public void videoViewSelected(LiveVideoViewViewModel videoViewModel) {
        selChannelTv.setText(videoViewModel.channelName.get());
    }
}
