/*
 * Shows importable devices as checkable rows and reports each check change to an optional
 * listener. A tap on the row toggles the row's checkbox, and the checkbox's change listener is the
 * one place that writes the checked state back to the item and notifies the listener. Rows are
 * inflated through data binding, and the binding is stored as a keyed view tag that the holder
 * reads back in convert.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.DeviceImportBean;

import java.util.List;

public class ImportDeviceListRecyclerAdapter extends BaseQuickAdapter<DeviceImportBean, ImportDeviceListRecyclerAdapter.DeviceImportItemViewHolder> {

    /**
     * Receives the device and its new checked state on each checkbox change, whether the tap was
     * on the box or on the row.
     */
    public interface OnItemSelectListener {
        void onItemSelected(DeviceImportBean importDevice, boolean selected);
    }

    private OnItemSelectListener mOnItemSelectListener;

    public ImportDeviceListRecyclerAdapter(@Nullable List<DeviceImportBean> data) {
        super(data);
    }

    @Override
    protected void convert(final DeviceImportItemViewHolder helper, final DeviceImportBean item) {
        ViewDataBinding bind = helper.getBinding();
        bind.setVariable(1, item);
        // The listener is replaced on every bind, so a recycled checkbox updates the item now
        // shown, not the one it held before.
        helper.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemSelected(item, isChecked);
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the checkbox, not the item, sends row taps through the change listener
                // above.
                helper.mCheckBox.setChecked(!helper.mCheckBox.isChecked());
            }
        });
        bind.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {

        // The fixed item layout is inflated whatever layoutResId says, because the constructor
        // gives the base adapter no layout id; if that layout yields no binding, the base
        // adapter's plain inflation is used.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.import_device_list_item, parent, false);
        if (binding == null) {
            return super.getItemView(R.layout.import_device_list_item, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public class DeviceImportItemViewHolder extends BaseViewHolder {

        public CheckBox mCheckBox;

        public DeviceImportItemViewHolder(View view) {
            super(view);
            mCheckBox = getView(R.id.checkBox);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }
}
