/*
 * Binds a PlaybackItemList to the screen and lists its getPlaybackItemModels() rows in a vertical
 * RecyclerView through PlaybackSettingAdapter, one item_local_type2 row each. The toolbar's back
 * icon only finishes the activity.
 */
package com.dallatia.camviewplus.playback;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PlaybackSettingAdapter;
import com.dallatia.camviewplus.databinding.ActivityPlaybackSettingBinding;
import com.dallatia.camviewplus.model.LocalItemModel;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

/**
 * Playback settings: a list of switches (sync playback), each saved by its row model.
 */
public class PlaybackSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlaybackSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_playback_setting);
        // The same model instance feeds both the layout binding and the adapter, so both see one
        // set of row models.
        PlaybackItemList model = new PlaybackItemList();
        binding.setModel(model);
        // Called after setContentView, once the window content exists, to tint the status bar with
        // the app's bar drawable.
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));

        binding.includeToolbar.tvTitle.setText(R.string.PLAYBACK_SETTING);
        binding.includeToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        binding.includeToolbar.ivTitleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.recyclerConfig.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerConfig.setAdapter(new PlaybackSettingAdapter<LocalItemModel>(R.layout.item_local_type2, model.getPlaybackItemModels()));
    }
}
