/*
 * Hosts a data-bound layout whose RecyclerView lists stream settings through an
 * ExpandableStreamTypeAdapter fed by a StreamTypeViewModel. The constructor binds the view model
 * and fills the adapter with the model's main, sub and mobile stream lists and with its data. It
 * then hands the adapter back to the model. While attached, the view listens on the default
 * EventBus and, on the main thread, rebuilds the adapter's rows from the model according to each
 * event's type code.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ExpandableStreamTypeAdapter;
import com.dallatia.camviewplus.databinding.StreamTypeBinding;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StreamTypeView extends FrameLayout {
    private RecyclerView mRecycler;
    private ExpandableStreamTypeAdapter mAdapter = null;
    private List<MultiItemEntity> mData = new ArrayList<>();
    private Context mContext;
    private StreamTypeViewModel viewModel;
    private StreamTypeBinding streamTypeBinding;

    /**
     * Only this constructor inflates the layout and builds the list; the attribute-set constructor
     * leaves every field unset.
     */
    public StreamTypeView(@NonNull Context context, StreamTypeViewModel viewModel) {
        super(context);
        mContext = context;
        this.viewModel = viewModel;
        // Inflating with attach set to true adds the bound layout as a child of this view.
        streamTypeBinding = (StreamTypeBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stream_type, this, true);
        streamTypeBinding.setViewmodel(viewModel);
        initView();

    }

    public StreamTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView() {

        mRecycler = streamTypeBinding.recyclerStream;
        //设置适配器
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the empty mData list; the view model's data replaces it just
        // below when available.
        mAdapter = new ExpandableStreamTypeAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        if (viewModel != null){
            mAdapter.setMainStreamBitList(viewModel.mainStreamList);
            mAdapter.setSubStreamBitList(viewModel.subStreamList);
            mAdapter.setMobileStreamBitList(viewModel.mobileStreamList);
            // The view model's data comes through a raw List cast and is reassigned to mData,
            // rather than filling the list the adapter was built with.
            mData = (List) viewModel.getData();
            if (mData != null) {
                mAdapter.replaceData(mData);
            }
        }


        //设置分隔线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mRecycler.addItemDecoration(itemDecoration);
        // Runs outside the null check above, so this path requires a non-null view model.
        viewModel.setStreamTypeAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(StreamViewModelEvent event) {
        switch (event.getEventType()) {
            // Reloads the model's current data, passes the event object to the adapter as its
            // stream set model list and updates the channel number, but only when the data is
            // non-null.
            case 17:
                if (viewModel != null) {
                    mData = (List) viewModel.getData();
                    List list = (List) event.getObject();
                    if (mData != null) {
                        mAdapter.replaceData(mData);
                        mAdapter.setStreamSetModelList(list);
                        mAdapter.setChannelNo(viewModel.getChannelNo());
                    }
                }
                break;
            // Rebuilds the rows from the model's device and channel and the adapter's current
            // stream type; the event object is cast but not used further.
            case 18:
                if (viewModel != null) {
                    RSDefine.StreamType stream_index = (RSDefine.StreamType) event.getObject();
                    mData = (List) viewModel.initData(viewModel.getRSDevice(), viewModel.getRSChannel(), mAdapter.getStreamType());
                    // A null or empty result leaves the current rows in place.
                    if (mData != null && mData.size() > 0) {
                        mAdapter.replaceData(mData);
                        mAdapter.setStreamSetModelList(viewModel.getStreamSetModelList());
                    }
                }
                break;
            // Asks the model to rework the event's list for the change type carried in the event
            // data, keeping the current rows if the result is empty.
            case 19:
                if (viewModel != null) {
                    List oldList = (List) event.getObject();
                    // The event data must be an Integer here; unboxing a null throws.
                    int changeType = (Integer) event.getData();
                    mData = (List) viewModel.changeFrameBitRateList(oldList, changeType, mAdapter.getStreamType());
                    if (mData!= null && mData.size() > 0){
                        mAdapter.replaceData(mData);
                    }

                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops events from reaching a view that is off screen and drops
        // the bus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches this view, so touches do not pass to
        // views beneath it.
        return true;
    }
}
