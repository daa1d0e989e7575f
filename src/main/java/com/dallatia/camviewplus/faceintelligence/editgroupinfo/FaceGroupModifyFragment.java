/*
 * Shows the editable list of a face group's settings, with a back button and a save button in the
 * toolbar. The view model comes from the base fragment using a factory built from this fragment's
 * context. bindViewModel connects the title LiveData, the binding, the host's view callback and
 * the lifecycle observer. onViewCreated then sets up the toolbar and the recycler. Back is passed
 * to the host through OnFragmentInteractionListener, and save is passed to the view model.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class FaceGroupModifyFragment extends BaseLifecycleFragment<FaceGroupModifyBinding, FaceGroupModifyViewModel> implements View.OnClickListener {

    /**
     * Assigned in onAttach, which throws if the host does not implement the interface, so it is
     * non-null once attached.
     */
    private OnFragmentInteractionListener mListener;

    private static final String TAG = "FaceGroupModifyActivity";

    private MultipleItemAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_facegroupmodify;
    }


    @Override
    protected ViewModelProvider.Factory getFactory() {
        return new FaceGroupModifyViewModel.Factory(getContext());
    }


    public static FaceGroupModifyFragment newInstance() {
        return new FaceGroupModifyFragment();
    }

    @Override
    protected void bindViewModel() {
        // The observer is bound to this fragment's lifecycle. Each emitted title replaces the
        // empty placeholder set in setUpToolBar.
        mViewModel.titleData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                setUpTitle(s);
            }
        });
        // The view model is handed to the binding, though the binding implementation only stores
        // it.
        mDataBinding.setViewModel(mViewModel);
        // The host screen shows what the view model asks for, and the view model follows this
        // page's lifecycle (registering for the device's replies while resumed).
        mViewModel.setViewCallback((ViewCallback) getActivity());
        getLifecycle().addObserver(mViewModel);
    }

    @Override
    protected Class<FaceGroupModifyViewModel> getModelClass() {
        return FaceGroupModifyViewModel.class;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            this.mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener.");
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this screen's status-bar drawable and true to StatusBarUtils when the view is
        // created.
        StatusBarUtils.setTranslucentForActivity(getActivity(), getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        setUpToolBar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext().getApplicationContext(),LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mDataBinding.facegroupmodifyRecycler.addItemDecoration(dividerItemDecoration);
        mDataBinding.facegroupmodifyRecycler.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        // The view model's own item list and the view model itself are passed in, so the rows
        // reflect whatever that list holds. The four layouts are the item views the adapter may
        // use.
        mAdapter = new MultipleItemAdapter<>(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2, R.layout.layout_textviewtype1, R.layout.layout_switchtype1, mViewModel.getData(), mViewModel);
        mDataBinding.facegroupmodifyRecycler.setAdapter(mAdapter);
    }

    /**
     * 设置Toolbar
     */
    private void setUpToolBar() {
        mDataBinding.facegroupmodifyToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mDataBinding.facegroupmodifyToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mDataBinding.facegroupmodifyToolbar.ivTitleMenu.setOnClickListener(this);
        // The title starts empty until titleData delivers a value.
        setUpTitle("");
        mDataBinding.facegroupmodifyToolbar.tvTitleNext.setText(R.string.IDS_SAVE);
        mDataBinding.facegroupmodifyToolbar.tvTitleNext.setOnClickListener(this);
        mDataBinding.facegroupmodifyToolbar.tvTitleNext.setVisibility(View.VISIBLE);
    }

    private void setUpTitle(String title) {
        mDataBinding.facegroupmodifyToolbar.tvTitle.setText(title);
        mDataBinding.facegroupmodifyToolbar.tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Both ids belong to the included toolbar's views, since only those have this fragment as
        // their click listener. Any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_title_menu:
                // The host finishes the activity when it receives back from this fragment.
                mListener.onBack(FaceGroupModifyFragment.this);
                break;
            case R.id.tv_title_next:
                // Saving is left entirely to the view model; this fragment shows no progress or
                // result itself.
                mViewModel.doSave();
                break;
            default:
        }
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }
}
