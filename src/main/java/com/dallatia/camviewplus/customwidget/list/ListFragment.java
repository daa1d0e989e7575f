/*
 * Shows a list screen: a toolbar plus a RecyclerView of mixed row types, with all list state kept
 * in a ListViewModel scoped to the host activity. The static showListView writes title, items, row
 * layouts and a listener into that activity ViewModel and then adds the fragment, which reads the
 * same instance in bindViewModel and setupRecyclerView. Row and checkbox clicks flow from item
 * models through the ViewModel to the listener. Toolbar clicks either run the ViewModel's save or
 * ask the host to go back. The two nested subclasses differ only in whether the toolbar's right
 * text is shown.
 */
package com.dallatia.camviewplus.customwidget.list;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.faceintelligence.ListBinding;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.OnFragmentInteractionListener;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.List;

/**
 * Subclasses change only the toolbar; layout, ViewModel class and list setup are shared.
 */
public abstract class ListFragment extends BaseLifecycleFragment<ListBinding, ListViewModel> {

    /**
     * Host that receives back and detach events, either the parent fragment or the activity; set
     * in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Built in setupRecyclerView over the ViewModel's observable item list.
     */
    private MultipleItemAdapter mAdapter;
    private static final String TAG = "ListFragment";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected Class<ListViewModel> getModelClass() {
        return ListViewModel.class;
    }

    @Override
    protected void bindViewModel() {
        // showListView fills the activity's ListViewModel, so the list shows that one.
        mViewModel = ViewModelProviders.of(getActivity()).get(ListViewModel.class);
        // Any title set later, for example through showListView, is pushed to the toolbar while
        // this fragment's lifecycle is active.
        mViewModel.getTitle().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mDataBinding.selectionToolbar.setTitle(s);
            }
        });
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A nested fragment reports to its parent fragment, otherwise to the activity
        Object listener = context;
        if (getParentFragment() != null) {
            // Whichever host applies must implement the interface, or attaching fails with a
            // RuntimeException naming that object.
            if (!(getParentFragment() instanceof OnFragmentInteractionListener))
                throw new RuntimeException(getParentFragment().toString()
                        + " must implement OnFragmentInteractionListener.");
            listener = getParentFragment();
        } else {
            if (!(context instanceof OnFragmentInteractionListener))
                throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener.");
        }
        mListener = (OnFragmentInteractionListener) listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host is told this fragment left before the reference is dropped, so this fragment
        // stops holding the host after detach.
        if (mListener != null){
            mListener.onFragmentDetach(this);
            mListener = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucentForActivity(getActivity(), getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        setupToolbar();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Adds a vertical divider between rows, drawn with the shape_line drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mDataBinding.selectionRecycler.addItemDecoration(dividerItemDecoration);
        mDataBinding.selectionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The ViewModel is passed along with its list; it implements OnItemClickCallback, which
        // the item models call with their position.
        mAdapter = new MultipleItemAdapter(mViewModel.getDatas(), mViewModel);
        // Each layout id is also its item type key, matching item models whose getItemType returns
        // their own layout, e.g. SelectionItemViewModel returns R.layout.rv_item_selection.
        for (Integer layout : mViewModel.getLayouts()) {
            mAdapter.addItemType(layout, layout);
        }
        mDataBinding.selectionRecycler.setAdapter(mAdapter);
    }

    /**
     * Subclasses override this and call super first so the click listener is still installed.
     */
    protected void setupToolbar(){
        mDataBinding.selectionToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onRightText1() {
                // The save goes through the ViewModel, which hands the current item list to
                // OnListViewListener.onSave.
                mViewModel.doSave();
            }

            @Override
            public void onMenu() {
                // The menu button asks the host to go back, passing this fragment.
                mListener.onBack(ListFragment.this);
            }
        });
    }

    /**
     * Variant with the toolbar's right text hidden, so the screen offers no save action.
     */
    public static class SelectionFragment extends ListFragment{

        public static SelectionFragment newInstance() {
            return new SelectionFragment();
        }

        @Override
        protected void setupToolbar() {
            super.setupToolbar();
            mDataBinding.selectionToolbar.setRightText1TextVisiblity(View.GONE);
        }
    }

    /**
     * Variant that shows the right text as the save label, so a tap there runs doSave.
     */
    public static class SaveSwitchFragment extends ListFragment{

        public static SaveSwitchFragment newInstance() {
            return new SaveSwitchFragment();
        }

        @Override
        protected void setupToolbar() {
            super.setupToolbar();
            mDataBinding.selectionToolbar.setRightText1TextVisiblity(View.VISIBLE);
            mDataBinding.selectionToolbar.setRightText1Text(R.string.IDS_SAVE);
        }
    }

    /**
     * The setters all run before the fragment is added, so when its view is built it finds the new
     * title, items and layouts. The fragment must be hosted by this same activity to share that
     * ViewModel.
     */
    public static void showListView(FragmentActivity activity,FragmentManager  fm, ListFragment listFragment, @IdRes int frameId, String tag, @android.support.annotation.AnimRes
            int enter, @android.support.annotation.AnimRes int exit, String title, List<MultiItemData> dataList, List<Integer> layouts, ListViewModel.OnListViewListener listViewListener) {
        // ViewModelProviders.of(activity).get returns the same instance on each call for one
        // activity, so all four setters reach one ViewModel.
        ViewModelProviders.of( activity)
                .get(ListViewModel.class).setTitle(title);
        // setData refills the ViewModel's existing observable list rather than replacing it.
        ViewModelProviders.of( activity)
                .get(ListViewModel.class).setData(dataList);
        ViewModelProviders.of( activity)
                .get(ListViewModel.class).setLayouts(layouts);
        ViewModelProviders.of( activity)
                .get(ListViewModel.class).setOnListViewListener(listViewListener);
        FragmentUtils.add(fm, listFragment, frameId, tag, false, enter, exit);
    }

    public static void showListView(FragmentActivity activity,FragmentManager  fm, ListFragment listFragment, @IdRes int frameId, String tag, String title, List<MultiItemData> dataList, List<Integer> layouts, ListViewModel.OnListViewListener listViewListener) {
        // Passes 0 for both enter and exit, meaning no animation resource.
        showListView(activity, fm, listFragment, frameId, tag, 0, 0, title, dataList,layouts, listViewListener);
    }
}
