/*
 * Shows the devices found by an online search in a list and lets the user refresh it. onCreate
 * binds the layout and views, sets up the toolbar and has Dagger build the OnlineSearchModel. It
 * then gives the model this activity's receiver observer and context and attaches it to the
 * binding. The model pushes each finished search list to receiver on the main thread, which
 * rebuilds the RecyclerView. The toolbar's update text starts a new search, and item child clicks
 * are handled by the model's listener.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.OnlineDevRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityOnlineDeviceBinding;
import com.dallatia.camviewplus.serverlist.onlinesearch.DaggerOnlineSearchComponent;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OnlineDeviceActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.tv_title_next)
    TextView titleNextText;
    @NonNull
    @BindView(R.id.online_recycview)
    RecyclerView recyclerView;
    private ActivityOnlineDeviceBinding mBindingView;
    /**
     * Time in milliseconds of the last accepted refresh click. Starting at 0 lets the first click
     * through.
     */
    private long DOUBLE_CLICK_TIME = 0;
    /**
     * Created by the Dagger injection in onCreate, and its constructor already starts a search. A
     * search that ends before setObserver runs finds no receiver, and its list is not delivered.
     */
    @Inject
    OnlineSearchModel videoViewModel;
    private OnlineDevRecycViewAdapter onlineDevRecycViewAdapter;
    private DividerItemDecoration itemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingView = DataBindingUtil.setContentView(this, R.layout.activity_online_device);
        StatusBarUtils.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg));
        ButterKnife.bind(this);
        setUpToolBar();
        // Injection must come before the three calls below, because they all dereference
        // videoViewModel.
        DaggerOnlineSearchComponent.builder().build().injectOnlinSearchActivity(this);
        videoViewModel.setObserver(receiver);
        videoViewModel.setContext(this);
        mBindingView.setOnlinemodel(videoViewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_online_device;
    }

    /**
     * Receives finished search lists from the model. onError and onComplete only log, so the list
     * on screen is replaced only through onNext.
     */
    Observer<List<DeviceDetailViewModel>> receiver = new Observer<List<DeviceDetailViewModel>>() {
        @Override
        public void onSubscribe(Disposable d) {
            LogUtils.e("","------------subscribe");
        }

        @Override
        public void onNext(List<DeviceDetailViewModel> devices) {
            // 这个方法必须在主线程执行
            LogUtils.e("onNext",devices.size()+"is main thread  : "+isMainThread());
            initOnlineDeviceRecycView(devices);
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e("","error");
        }

        @Override
        public void onComplete() {
            LogUtils.e("","complete");
        }
    };


    public void notifyOnlineDevRecycView(List<DeviceDetailViewModel> devices){
        // Rebuilds the list after a 10 ms delay. delay emits on RxJava's computation scheduler, so
        // observeOn moves the rebuild back to the main thread, where views may be touched.
        Observable.just("").delay(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        initOnlineDeviceRecycView(devices);
                    }
                });
    }

    private void initOnlineDeviceRecycView(List<DeviceDetailViewModel> list) {
        LogUtils.e("onNext","is main thread  : "+isMainThread()+"  ,list size = "+list.size());
        // A fresh adapter is built on every call, so the new list replaces the old one rather than
        // being merged into it.
        onlineDevRecycViewAdapter = new OnlineDevRecycViewAdapter(R.layout.online_item, list);
        onlineDevRecycViewAdapter.isUseEmpty(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the items are not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(OnlineDeviceActivity.this,1,false);
        // The previous divider is removed first. Without this, each rebuild would add another
        // decoration and draw stacked dividers.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new DividerItemDecoration(OnlineDeviceActivity.this,OrientationHelper.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(onlineDevRecycViewAdapter);
        // Item child clicks go to the model, which looks up its own list by position. The adapter
        // must therefore show that same list for the right device to open.
        onlineDevRecycViewAdapter.setOnItemChildClickListener(videoViewModel.mItemChildClickListener);
    }

    public boolean isMainThread() {
        // Compares the id of the main looper's thread with the id of the current thread, and is
        // used only in log lines.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The built-in title and home button are turned off because the layout's own title, menu
        // icon and update text are used instead.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_DEVICE_ONLINCE), R.drawable.ic_back, 1);
    }

    private void changeToolbar(String title, int menuIcon, int nextFlag) {
        titleBarTv.setText(title);
        // A positive menuIcon resource is shown in the menu slot, otherwise the slot is hidden.
        // Likewise, a positive nextFlag shows the update text. setUpToolBar passes ic_back and 1,
        // so both are shown.
        if (menuIcon > 0) {
            Resources resources = getResources();
            Drawable drawable = resources.getDrawable(menuIcon);
            titleMenuImg.setImageDrawable(drawable);
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextFlag > 0) {
            titleNextText.setText(getResources().getString(R.string.SERVERLIST_ONLINE_DEVICE_UPDATE));
            titleNextText.setVisibility(View.VISIBLE);
        } else {
            titleNextText.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_menu, R.id.tv_title_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                // The menu slot holds the back icon, so tapping it acts as back.
                onBackPressed();
                break;
            case R.id.tv_title_next:
                // Refreshes are throttled to one per 500 ms. If a click is accepted at 1000 ms,
                // one at 1300 ms is ignored (300 ≤ 500). One at 1600 ms is accepted (600 > 500)
                // and becomes the new reference time.
                if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 500) {
                    DOUBLE_CLICK_TIME = System.currentTimeMillis();
                    videoViewModel.searchOnlineDevice();
                }
                break;
        }
    }
}
