/*
 * Shows record types as a list in which the row whose type equals the current selection is marked
 * selected. Each bind builds a fresh view model from the item and the current selection and
 * remembers it by record type. This lets setSelectedRecordType flip the observable selected flags
 * of the old and new models directly, with no notify call. Rows are inflated through data binding,
 * and the binding is kept in a keyed view tag.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RecordTypeItemInterface;
import com.dallatia.camviewplus.playback.RecordTypeItemViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordTypeAdapter extends BaseQuickAdapter<RecordTypeAdapter.RecordTypeData, RecordTypeAdapter.RecordTypeViewHolder> {

    private Context mContext;
    /**
     * -1 means nothing is selected; record types are compared to it as plain ints.
     */
    private int selectedRecordType = -1;

    private RecordTypeItemInterface mRecordTypeItemInterface;
    /**
     * Holds the most recently bound view model for each record type; a later bind of the same type
     * replaces the entry.
     */
    private Map<Integer, RecordTypeItemViewModel> mRecordTypeItemViewModelMap = new HashMap<>();

    public RecordTypeAdapter(int layoutResId, List<RecordTypeData> data, Context context, RecordTypeItemInterface callback) {
        super(layoutResId, data);
        mContext = context;
        mRecordTypeItemInterface = callback;
    }

    @Override
    protected void convert(RecordTypeViewHolder helper, RecordTypeData item) {
        ViewDataBinding binding = helper.getBinding();

        RecordTypeItemViewModel viewModel = new RecordTypeItemViewModel();
        viewModel.recordTypeString.set(item.getRecordTypeString());
        viewModel.setRecordType(item.getRecordType());
        // Reading the selection here covers rows bound after setSelectedRecordType ran, whose
        // model was not yet in the map.
        viewModel.isSelected.set(selectedRecordType == item.getRecordType());
        viewModel.setDeviceItemInterface(mRecordTypeItemInterface);

        mRecordTypeItemViewModelMap.put(item.getRecordType(), viewModel);

        // The plain tag holding the record type is separate from the keyed tag holding the
        // binding, so the two coexist.
        binding.getRoot().setTag(item.getRecordType());
        binding.setVariable(13, viewModel);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    /**
     * Example: with type 2 selected, a call with 5 clears the flag on type 2's model, stores 5,
     * then sets the flag on type 5's model if one has been bound; a second call with 5 returns at
     * once.
     */
    public void setSelectedRecordType(int recordType) {

        if (selectedRecordType == recordType) {
            return;
        }

        RecordTypeItemViewModel oldViewModel = mRecordTypeItemViewModelMap.get(selectedRecordType);
        if (oldViewModel != null) {
            oldViewModel.isSelected.set(false);
        }

        selectedRecordType = recordType;
        RecordTypeItemViewModel newViewModel = mRecordTypeItemViewModelMap.get(selectedRecordType);
        if (newViewModel != null) {
            newViewModel.isSelected.set(true);
        }

    }

    public static class RecordTypeViewHolder extends BaseViewHolder {

        public RecordTypeViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);

        }
    }

    public static class RecordTypeData {
        private int recordType;
        private String recordTypeString;

        public RecordTypeData(int recordType, String recordTypeString) {
            this.recordType = recordType;
            this.recordTypeString = recordTypeString;
        }

        public int getRecordType() {
            return recordType;
        }

        public String getRecordTypeString() {
            return recordTypeString;
        }
    }
}
