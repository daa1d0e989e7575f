/*
 * Shows the alarm notification list in a RecyclerView whose adapter and data come from
 * AlarmNotificationViewModel. The toolbar back icon asks the host to switch to "Live", and the
 * settings icon opens NotificationSettingActivity. A badge on the back icon mirrors the
 * repository's obserUnselectedCount through a property callback. The view model reaches back into
 * the fragment through an RXHandler, whose ShowDialog action opens a clear-all confirmation. The
 * view model is created in onActivityCreated. onResume and onPause assume it exists, because they
 * resume, register against, release and dispose it.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.base.recyclerview.RSLinearLayoutManager;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.NotificationFragBinding;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.functions.Consumer;

public class NotificationFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG = "NotificationFragment";

    /**
     * Created in onActivityCreated. onResume, onPause and the badge logic dereference it, so they
     * depend on that step having run.
     */
    private AlarmNotificationViewModel mNotificationViewMode;
    /**
     * Set in onAttach only when the host is a MainActivity, and cleared in onDetach.
     */
    private MainActivity mMainActivity;
    private FragmentCallback mIfragmentCallBack;
    private NotificationFragBinding mViewBinding;
    private RSLinearLayoutManager mLinearLayoutManager;
    private ImageView titleMenuImg;

    /**
     * Created lazily by initBadge. onPause sets it back to null, so each resume binds a fresh
     * badge.
     */
    private Badge badge;

    /**
     * Passed to the view model so it can send intents here. Only the ShowDialog action has an
     * effect, and other actions are ignored.
     */
    RXHandler rxHandler = new RXHandler(new Consumer<Intent>() {
        @Override
        public void accept(Intent intent) {
            if (RSDefine.ActionEventType.ShowDialog.getValue().equals(intent.getAction())){
                showDialog();
            }
        }
    });


    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Compares by identity, so only changes to the unselected count refresh the badge.
            if (observable == mNotificationViewMode.repository.obserUnselectedCount){
               initBadge(mMainActivity, titleMenuImg);
            }
        }
    };

    public NotificationFragment() {

    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    public static NotificationFragment newInstance() {
        // The arguments bundle is empty, so the fragment carries no startup parameters.
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void addAlarmInfoPropertyCallback(){
        mNotificationViewMode.repository.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }
    private void removeAlarmInfoPropertyCallback(){
        mNotificationViewMode.repository.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Builds the badge only once, and only when there is a context and a target view. It then sets
     * the number from the current unselected count. If no badge could be built, nothing is shown
     * or updated.
     */
    private void initBadge(Context context, View view){
        if (badge == null && context != null && view != null){
            badge = new QBadgeView(context)
                    .bindTarget(view)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeBackgroundColor(Color.RED)
                    .setExactMode(true);
        }
        if (badge != null){
            badge.setBadgeNumber(mNotificationViewMode.repository.obserUnselectedCount.get());
        }
    }

    private void initView(){
        // The toolbar's menu icon is the view the badge attaches to, so this must run before
        // onResume calls initBadge.
        titleMenuImg = mViewBinding.notificationToolbar.ivTitleMenu;
    }

    private void initRecyclerView(){
        mLinearLayoutManager = new RSLinearLayoutManager(getContext());
        mViewBinding.notificaitonRecyclerview.setLayoutManager(mLinearLayoutManager);
        mViewBinding.notificaitonRecyclerview.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mViewBinding.notificaitonRecyclerview.addItemDecoration(dividerItemDecoration);
        // The adapter belongs to the view model, so this must run after the view model is created.
        mViewBinding.notificaitonRecyclerview.setAdapter(mNotificationViewMode.adapter);
    }

    /* State Callback */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != mMainActivity){
            // Drawer swiping is turned off while this screen is in use.
            mMainActivity.onDrawerSlideOpenAble(false);
        }
        setUpToolBar();
        StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mMainActivity, mMainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        // The view model gets the application context, so it does not hold this fragment's
        // activity.
        mNotificationViewMode = new AlarmNotificationViewModel(getContext().getApplicationContext(), rxHandler);
        mViewBinding.setViewModel(mNotificationViewMode);

        // initView and initRecyclerView come after binding the view model because both read bound
        // views or the view model's adapter.
        initView();
        initRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host, the activity and callback fields stay null.
        if (context instanceof MainActivity){
            mMainActivity = (MainActivity) context;
            // The cast assumes MainActivity implements FragmentCallback, and it throws if it does
            // not.
            mIfragmentCallBack = (FragmentCallback) context;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_menu:
                // The back icon asks the host to switch to the fragment registered as "Live", with
                // no payload.
                mIfragmentCallBack.changeFragmentCallback("Live", null);
                break;
            case R.id.iv_title_next:
                startActivity(new Intent(getActivity().getApplicationContext(), NotificationSettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned root.
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.notification_frag,container,false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity references so the fragment does not reach a detached activity.
        mMainActivity = null;
        mIfragmentCallBack = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Locks portrait while visible and releases the lock when hidden.
        if (null != mMainActivity){ mMainActivity.setRequestedOrientation(hidden?ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);}
    }

    @Override
    public void onPause() {
        super.onPause();
        // The callback is removed before the view model is torn down, so late count changes no
        // longer touch the badge. The badge is then cleared, and a new one is bound on the next
        // resume.
        removeAlarmInfoPropertyCallback();
        badge = null;
        mNotificationViewMode.onDestroy();
    }

    @Override
    public void onResume() {
        // Resumes the view model, then subscribes to count changes, then sets the badge from the
        // current count. The badge is correct even if no change event follows.
        mNotificationViewMode.onResume();
        addAlarmInfoPropertyCallback();
        initBadge(mMainActivity, titleMenuImg);

        super.onResume();
    }

    private void setUpToolBar() {
        // The binding's toolbar becomes the action bar. Its built-in title and home button are
        // turned off because the custom title and menu views are used instead.
        mMainActivity.setSupportActionBar(mViewBinding.notificationToolbar.toolbar);
        mMainActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mMainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mMainActivity.getSupportActionBar().setHomeButtonEnabled(false);
        // Title
        mViewBinding.notificationToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.notificationToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.notificationToolbar.ivTitleMenu.setOnClickListener(this);
        mViewBinding.notificationToolbar.tvTitle.setText(R.string.NOTIFICATIONS_TITLE);
        mViewBinding.notificationToolbar.tvTitle.setVisibility(View.VISIBLE);

        mViewBinding.notificationToolbar.ivTitleNext.setImageResource(R.drawable.ic_navsetting);
        mViewBinding.notificationToolbar.ivTitleNext.setVisibility(View.VISIBLE);
        mViewBinding.notificationToolbar.ivTitleNext.setOnClickListener(this);
    }

    /**
     * The confirm action clears every notification through the view model and then closes the
     * dialog. The cancel action only closes it.
     */
    private void showDialog() {
        CustomDialog.MessageDialogBuilder tips = new CustomDialog.MessageDialogBuilder(getContext());
        tips.setTitle(R.string.NOTIFICATIONS_DELETE_TITLE)
                .setMessage(R.string.NOTIFICATIONS_DELETE_CONTENT)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        mNotificationViewMode.clearAll();
                        // Dismiss the dialog
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.NOTIFICATIONS_DELETE_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        // Dismiss the dialog
                        dialog.dismiss();
                    }
                });
        tips.show();
    }
}
