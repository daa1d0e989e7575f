/*
 * Shows FlingManager's players as a vertical list and passes a tap on a row to the view model,
 * which selects that player and posts the close event. The list is read only when the view is
 * attached to a window. Players found or lost afterwards appear only after the view is attached
 * again.
 */
package com.dallatia.camviewplus.live.fling;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.databinding.FlingDeviceItemBinding;
import com.dallatia.camviewplus.databinding.FlingDeviceViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel of the fling players found; a tap on one selects it.
 */
public class FlingDeviceView extends FrameLayout {
    private final FlingDeviceViewModel viewModel;
    private final DeviceAdapter adapter = new DeviceAdapter();

    public FlingDeviceView(@NonNull Context context) {
        super(context);
        viewModel = new FlingDeviceViewModel(context);
        // Inflated straight into this FrameLayout, and bound to the view model so the layout can
        // call it.
        FlingDeviceViewBinding binding = FlingDeviceViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setViewModel(viewModel);
        binding.recyclerFlingDevice.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerFlingDevice.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getDevices returns a copy, so later discovery leaves this list unchanged.
        adapter.setDevices(viewModel.getDevices());
    }

    private class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {
        private List<FlingDeviceData> devices = new ArrayList<>();

        /**
         * Replaces the whole list and redraws every row.
         */
        void setDevices(List<FlingDeviceData> devices) {
            this.devices = devices;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(FlingDeviceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final FlingDeviceData data = devices.get(position);
            holder.binding.setData(data);
            // Applies the new data immediately rather than on the next frame, so a reused row does
            // not briefly show its previous player.
            holder.binding.executePendingBindings();
            // A new listener is set on each bind, replacing the one left from the row's previous
            // item.
            holder.binding.contentview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is captured per bind, so the tap selects the player shown in this row.
                    viewModel.onSelect(data);
                }
            });
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final FlingDeviceItemBinding binding;

            Holder(FlingDeviceItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
