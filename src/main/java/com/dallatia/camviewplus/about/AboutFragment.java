/*
 * Fragment that builds the about screen. It uses MainActivity, when that is the host, to lock the
 * drawer, set the status bar and toolbar, and switch back to the live screen. onCreateView
 * inflates the data-bound layout and makes a single AboutItemClickHandler. onActivityCreated then
 * shares that handler with the row adapter, so layout clicks and row clicks go to the same object.
 * getItems picks the rows from the current product's settings. onDetach drops the host references,
 * so the back icon does nothing afterwards.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.AboutRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.databinding.AboutFragBinding;
import com.dallatia.camviewplus.model.PageBean;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The about screen: the version and the rows AboutItemClickHandler opens (warranty, share, rate,
 * feedback, logs, user plan, privacy policy).
 */
public class AboutFragment extends BaseFragment {
    private static final String TAG = "AboutFragment";

    private AboutFragBinding mBinding;
    private AboutItemClickHandler clickHandler;
    /**
     * Stays null when the host is not a MainActivity; every later use checks for that.
     */
    private MainActivity mainActivity;
    private FragmentCallback ifragmentCallBack;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The same host object is kept both as MainActivity and as FragmentCallback.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.about_frag, container, false);
        // This one handler serves both the layout binding and the list adapter in
        // onActivityCreated.
        clickHandler = new AboutItemClickHandler(getContext());
        mBinding.setAboutmodel(clickHandler);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = mBinding.getRoot();
        // Drawer, status bar and toolbar setup is skipped when the host is not MainActivity;
        // title, back icon and list are still set up.
        if (mainActivity != null) {
            // Stops the drawer from opening by swipe while this screen shows.
            mainActivity.onDrawerSlideOpenAble(false);
            StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
            mainActivity.setSupportActionBar((Toolbar) root.findViewById(R.id.toolbar));
            ActionBar actionBar = mainActivity.getSupportActionBar();
            // The toolbar's built-in title is hidden because tv_title shows the screen title.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ((TextView) root.findViewById(R.id.tv_title)).setText(R.string.MENU_ABOUT);
        ImageView titleMenuImg = (ImageView) root.findViewById(R.id.iv_title_menu);
        titleMenuImg.setImageResource(R.drawable.ic_back);
        // Back goes to the "Live" fragment through the host callback; after onDetach the callback
        // is null and the tap does nothing.
        titleMenuImg.setOnClickListener(v -> {
            if (ifragmentCallBack != null) {
                ifragmentCallBack.changeFragmentCallback("Live", null);
            }
        });
        mBinding.aboutRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mBinding.aboutRecycler.addItemDecoration(itemDecoration);
        // Rows come from getItems and their clicks go to the shared clickHandler.
        mBinding.aboutRecycler.setAdapter(new AboutRecycViewAdapter(R.layout.about_item, getItems(), clickHandler));
    }

    /**
     * Builds rows from five fixed string ids plus up to two optional ones, in display order. Each
     * row keeps its id together with its text. Example: a product that shows the user plan and has
     * an empty privacy URL gives 6 rows, ending with the user plan row.
     */
    private List<PageBean> getItems() {
        List<Integer> ids = new ArrayList<>();
        ids.add(R.string.ids_warranty);
        ids.add(R.string.ABOUT_SHARP_APP);
        ids.add(R.string.ABOUT_RATE_APP);
        ids.add(R.string.ABOUT_FEEDBACK);
        ids.add(R.string.ABOUT_LOG);
        if (ProductFactory.product.isShowUserPlan()) {
            ids.add(R.string.ABOUT_USER_PLAN);
        }
        // The privacy row appears only when the product has a non-empty policy URL.
        if (!TextUtils.isEmpty(ProductFactory.product.getPrivacyPolicyUrl())) {
            ids.add(R.string.ABOUT_PRIVACY_TITLE);
        }
        List<PageBean> items = new ArrayList<>();
        for (int id : ids) {
            items.add(new PageBean(id, getString(id)));
        }
        return items;
    }

    @Override
    public void onDetach() {
        // Clearing the references stops this fragment from holding the activity after detach.
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;
    }
}
