/*
 * Shows the local settings screen: a list of setting rows built by LocalViewModel, a toolbar whose
 * image button sends the host back to the "Live" fragment, and a red count badge on that button.
 * onCreateView creates the binding and view model, and onActivityCreated then fills the rows and
 * wires the toolbar and list, so the view model exists before they need it. Between onResume and
 * onPause the fragment watches the shared repository's unselected count to refresh the badge, and
 * listens on the default EventBus to toggle the keep-screen-on window flag. Child clicks on rows 0
 * to 3 open the password page or one of three local config pages.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LocalRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.databinding.LocalFragBinding;
import com.dallatia.camviewplus.local.config.LocalConfigActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    private static final String TAG = LocalFragment.class.getSimpleName();
    @Nullable
    @BindView(R.id.local_recycler)
    RecyclerView recyclerView;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    LocalFragBinding mBinding;
    LocalViewModel localViewModel;
    Toolbar toolbar;
    /**
     * One shared instance, so the same object can be added in onResume and removed in onPause; it
     * ignores the property id and refreshes the badge only when the sender is the repository's
     * unselected count.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int i) {
            if (sender == localViewModel.alarmInfoRepostiory.obserUnselectedCount) {
                initBadge(mainActivity, titleMenuImg);
            }
        }
    };
    private MainActivity mainActivity;
    /**
     * The host activity cast in onAttach and cleared in onDetach; the toolbar click goes through
     * it.
     */
    private FragmentCallback ifragmentCallBack;
    /**
     * Built lazily by initBadge and set back to null in onPause, so each resume binds a new badge
     * to the title image.
     */
    private Badge badge;


    private void addAlarmInfoPropertyCallback(){
        localViewModel.alarmInfoRepostiory.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }

    /**
     * A menuRes of zero or below hides the image button instead of loading a drawable;
     * setUpToolBar passes the back arrow, so the button is visible here.
     */
    private void changeToolbar(String titlestr, int menuRes) {
        titleBarTv.setText(titlestr);
        if (menuRes > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuRes));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    /**
     * The badge is built once, and only when both the context and the target view exist; each
     * later call just pushes the current unselected count. This lets it serve both as setup in
     * onResume and as the refresh from the property callback. If either argument is null, nothing
     * is shown.
     */
    private void initBadge(Context context, View targetView) {
        if (badge == null && context != null && targetView != null) {
            badge = new QBadgeView(context).bindTarget(targetView)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeBackgroundColor(Color.RED)
                    .setExactMode(true);
        }

        if (badge != null) {
            badge.setBadgeNumber(localViewModel.alarmInfoRepostiory.obserUnselectedCount.get());
        }

    }

    /**
     * The adapter gets the view model's list itself, so initData must fill it first, as
     * onActivityCreated does; this fragment handles the child clicks.
     */
    private void initLocalRecycleView() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        recyclerView.addItemDecoration(itemDecoration);
        LocalRecycViewAdapter localRecycViewAdapter = new LocalRecycViewAdapter(localViewModel.mLocalItemModels);
        recyclerView.setAdapter(localRecycViewAdapter);
        localRecycViewAdapter.setOnItemChildClickListener(LocalFragment.this);
    }

    /**
     * The activity or its window can be absent, for example after detach, so each branch checks
     * them before changing the flag.
     */
    private void keepScreenOn(boolean isOn) {
        if (isOn) {
            if (getActivity() != null && getActivity().getWindow() != null)
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            if (getActivity() != null && getActivity().getWindow() != null)
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static LocalFragment newInstance() {
        Bundle args = new Bundle();

        LocalFragment fragment = new LocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Paired with unRegisterEvent: registered in onResume and removed in onPause, so events arrive
     * only while the screen is in the foreground.
     */
    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    private void removeAlarmInfoPropertyCallback(){
        localViewModel.alarmInfoRepostiory.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Turns off the action bar's own title and home button so only the layout's title text and
     * image button show; it needs mainActivity, which onAttach sets.
     */
    private void setUpToolBar(View v) {
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        mainActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = mainActivity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.MENU_LOCAL_SETTING), R.drawable.ic_back);
    }

    private void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void Event(EventMessage msg) {
        // event type 256 carries the keep-screen-on flag
        if (msg.getEventType() == 256) {
            // The event data is unboxed as a Boolean: true adds the flag, and false clears it.
            keepScreenOn((Boolean) msg.getData());
        }
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mainActivity != null) {
            // Sliding the drawer open is turned off while this screen is shown.
            mainActivity.onDrawerSlideOpenAble(false);
        }
        StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        // Rows must be loaded before initLocalRecycleView hands the list to the adapter.
        localViewModel.initData();
        setUpToolBar(mBinding.getRoot());
        initLocalRecycleView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be both a MainActivity and a FragmentCallback; any other context makes
        // these casts throw ClassCastException.
        this.mainActivity = (MainActivity) context;
        ifragmentCallBack = (FragmentCallback) context;
    }

    @OnClick(R.id.iv_title_menu)
    public void onClick() {
        // Asks the host to switch to the fragment named "Live", with no extra data.
        ifragmentCallBack.changeFragmentCallback("Live", null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.local_frag, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        localViewModel = new LocalViewModel();
        mBinding.setLocalmodel(localViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (localViewModel == null)
            return;
        // Positions map to fixed screens whatever the row titles are; for example, position 2
        // opens LocalConfigActivity with localConfigType 1. Positions above 3 fall to default and
        // open nothing.
        if (localViewModel.mLocalItemModels == null || localViewModel.mLocalItemModels.size() <= 0 || position < 0)
            return;
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(getActivity(), PassWordActivity.class);
                break;
            case 1:
                intent = new Intent(getActivity(), LocalConfigActivity.class);
                intent.putExtra("localConfigType", 0);
                break;
            case 2:
                intent = new Intent(getActivity(), LocalConfigActivity.class);
                intent.putExtra("localConfigType", 1);
                break;
            case 3:
                intent = new Intent(getActivity(), LocalConfigActivity.class);
                intent.putExtra("localConfigType", 2);
                break;
            default:
                return;

        }
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the badge makes onResume build a new one; the count callback and the EventBus
        // subscription are both released here.
        badge = null;
        removeAlarmInfoPropertyCallback();
        unRegisterEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is added before initBadge reads the count, so a change made after this
        // point still reaches the badge.
        addAlarmInfoPropertyCallback();
        initBadge(mainActivity, titleMenuImg);
        registerEvent();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
