/*
 * Lists help topics inside MainActivity and shows an unread-alarm badge on the title bar's menu
 * icon. onCreateView inflates the layout, binds the views and creates the HelpModel, and
 * onActivityCreated then sets up the activity toolbar and the RecyclerView. onResume refills the
 * topic list, registers a callback on the alarm repository's unselected count and rebuilds the
 * badge; onPause drops the badge and removes that callback. Titles are kept in two parallel lists:
 * HelpItem objects for the adapter and plain strings that HelpModel uses to decide which screen a
 * tap opens.
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.HelpRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.databinding.HelpFragBinding;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends BaseFragment {
    private static final String TAG = "HelpFragment";
    @Nullable
    @BindView(R.id.help_recycler)
    RecyclerView recyclerView;

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    /**
     * Fragment...
     * Fragment 回调...
     * */
    private MainActivity mainActivity;
    /**
     * Refers to the same object as mainActivity, cast to the callback interface. Both are set only
     * when the host is a MainActivity and are cleared in onDetach.
     */
    private FragmentCallback ifragmentCallBack;

    Toolbar toolbar;//主界面的toolbar
    private HelpModel helpModel;
    private HelpRecycViewAdapter helpRecycViewAdapter;//使用HelpRecycViewAdapter适配器
    private HelpFragBinding mBinding;

    private List<HelpItem> helpItemlist = new ArrayList<>();//存放所有的帮助新类表
    /**
     * Holds the same titles as helpItemlist, in the same order, so one adapter position indexes
     * both lists.
     */
    private List<String> list = new ArrayList<>();

    private Badge badge;

    @Override
    public String getLogTAG() {
        return TAG;
    }


    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static HelpFragment newInstance(){
        Bundle args = new Bundle();
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Toolbar and status-bar setup need the host MainActivity and are skipped without it, but
        // the RecyclerView is still built.
        if (mainActivity != null) {
            //toolbar 的初始化
            mainActivity.onDrawerSlideOpenAble(false);
            StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity,mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
            setUpToolBar(mBinding.getRoot());
        }


        //recyclerView 的基本内容....
        initRecyclerView();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;
        }
    }

    @Optional
    @OnClick({R.id.iv_title_menu})
    public void onClick(View view) {
        // The icon shows the back arrow set in changeToolbar. Tapping it asks the host to switch
        // to the "Live" fragment, and does nothing once the fragment is detached.
        if (view.getId() == R.id.iv_title_menu && ifragmentCallBack != null ) {
            ifragmentCallBack.changeFragmentCallback("Live",null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.help_frag, container, false);
        ButterKnife.bind(this,mBinding.getRoot());
        helpModel = new HelpModel(getContext());
        mBinding.setHelpmodel(helpModel);


        return mBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData clears and refills helpItemlist in place, and replaceData then hands that list
        // to the adapter, so the rows follow the current resources and product setting.
        initData();
        helpRecycViewAdapter.replaceData(helpItemlist);

        addAlarmInfoPropertyCallback();
        // badge was set to null in onPause, so each resume binds a new badge view to the icon.
        initBadge(mainActivity,titleMenuImg);
    }

    @Override
    public void onPause() {
        super.onPause();
        badge = null;
        removeAlarmInfoPropertyCallback();
    }

    /**
     * 给recycler view添加数据
     * */
    private void initData() {
        // Both lists are cleared first because initData runs from initRecyclerView and again from
        // every onResume. For example, with three array entries and Google Home enabled, each list
        // ends with four items rather than growing on each call.
        list.clear();
        helpItemlist.clear();
        for (String ss : getResources().getStringArray(R.array.help_recycler_values)) {
            list.add(ss);
            helpItemlist.add(new HelpItem(ss));
        }

        // The Google Home topic is appended last and only for products that enable it. HelpModel
        // recognises this entry by the same string.
        if (ProductFactory.product.isEnableGoogleHome()){
            list.add(getResources().getString(R.string.HELP_GHOME));
            helpItemlist.add(new HelpItem(getResources().getString(R.string.HELP_GHOME)));
        }
        // HelpModel keeps this list object, so later clear-and-refill calls here are seen by its
        // click listener.
        helpModel.setList(list);
    }

    /**
     *recyclerView 的基本信息内容
     * */
    private void initRecyclerView() {
        initData();
        helpRecycViewAdapter = new HelpRecycViewAdapter(R.layout.help_item,helpItemlist);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.mainActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(helpRecycViewAdapter);
        // HelpModel handles taps on item children and opens either HelpActivity or
        // HelpGoogleHomeActivity.
        helpRecycViewAdapter.setOnItemChildClickListener(helpModel.itemChildClickListener);
    }

    private void initBadge(Context activity, View view){
        // Creates the badge at most once per resume, and only when both the context and the target
        // view are present.
        if (badge == null && activity != null && view != null)
        {
            badge = new QBadgeView(activity)
                    .bindTarget(view)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeBackgroundColor(Color.RED)
                    .setExactMode(true);
        }

        if (badge != null){
            // Shows the repository's current unselected alarm count, read on every call so that
            // callback-driven refreshes update the number.
            int count = helpModel.alarmInfoRepository.obserUnselectedCount.get();
            badge.setBadgeNumber(count);
        }

    }


   /**
    * 设置toolbar显示
    * */
   private void setUpToolBar(View view){
       toolbar = (Toolbar) view.findViewById(R.id.toolbar);

       toolbar.post(new Runnable() {
           @Override
           public void run() {

           }
       });

       // Makes the layout's toolbar the activity's action bar, then turns off its built-in title
       // and home button so only the layout's own TextView and ImageView appear.
       mainActivity.setSupportActionBar(toolbar);
       ActionBar actionBar = mainActivity.getSupportActionBar();
       actionBar.setDisplayShowTitleEnabled(false);
       actionBar.setDisplayHomeAsUpEnabled(false);
       actionBar.setHomeButtonEnabled(false);

       changeToolbar(getString(R.string.HELP_TITLE), R.drawable.ic_back);

   }

    private void changeToolbar(String name,int headImageRes){
        titleBarTv.setText(name);

        // A positive resource id shows the icon with that drawable; zero or less hides it.
        if (headImageRes > 0) {
            titleMenuImg.setImageDrawable(this.getResources().getDrawable(headImageRes));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else{
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    /**
     * Property listen functions.
     * */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reacts only to changes of the unselected count and ignores every other sender. It is
            // registered only between onResume and onPause.
            if (sender == helpModel.alarmInfoRepository.obserUnselectedCount) {//未读报警的角标。。。

                initBadge(mainActivity,titleMenuImg);
            }
        }
    };

    private void removeAlarmInfoPropertyCallback() {
        helpModel.alarmInfoRepository.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    private void addAlarmInfoPropertyCallback() {
        helpModel.alarmInfoRepository.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }
}
