/*
 * Builds the PTZ panel by inflating live_ptz_tool with data binding and wiring one
 * PtzToolViewModel into the layout, the cruise list, the preset list and the speed seek bar. The
 * cruise list holds one entry, number 1. The preset list holds numbers 1 to PRESET_COUNT. Every
 * entry starts unchecked. The panel consumes every touch that reaches it.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PtzCruiseRecyclerAdapter;
import com.dallatia.camviewplus.adapter.PtzPresetRecyclerAdapter;
import com.dallatia.camviewplus.databinding.LivePtzToolBinding;
import com.dallatia.camviewplus.model.PtzCuriseModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

import java.util.ArrayList;
import java.util.List;

/**
 * PTZ panel: direction pad, cruise and preset lists, lens adjustment and speed, all driven by
 * PtzToolViewModel.
 */
public class PtzToolView extends FrameLayout {
    /** Preset rows offered in the list. */
    private static final int PRESET_COUNT = 16;

    public PtzToolView(Context context, PtzToolViewModel viewModel) {
        super(context);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout, and
        // the binding keeps the view model.
        LivePtzToolBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_ptz_tool, this, true);
        binding.setViewModel(viewModel);

        List<PtzCuriseModel> cruises = new ArrayList<>();
        // The only cruise route offered; its label is the same number as text.
        PtzCuriseModel cruise = new PtzCuriseModel(1, false);
        cruise.setIndexStr("1");
        cruises.add(cruise);
        binding.recyclerCurise.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerCurise.setAdapter(new PtzCruiseRecyclerAdapter(R.layout.item_ptz_curise, context, cruises, viewModel));

        List<PtzPresetPointModel> presets = new ArrayList<>();
        // Starts at 1, so with PRESET_COUNT 16 the rows are numbered 1 to 16, and each label is
        // that number as text.
        for (int i = 1; i <= PRESET_COUNT; i++) {
            PtzPresetPointModel preset = new PtzPresetPointModel(i, false);
            preset.setIndexStr(String.valueOf(i));
            presets.add(preset);
        }
        binding.recyclerPreset.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerPreset.setAdapter(new PtzPresetRecyclerAdapter(R.layout.item_ptz_preset, context, presets, viewModel));

        // Moving the speed bar reaches the view model through the IseekBar interface.
        binding.isbSpeedup.setIseekBar(viewModel);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps touches from reaching the grid under the panel.
        return true;
    }
}
