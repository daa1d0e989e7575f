/*
 * Activity that builds the log list once in onCreate from the names in the log directory. It hands
 * that same list both to LogListHelper, whose listeners act on it, and to the adapter. The title
 * bar's back icon closes the screen.
 */
package com.dallatia.camviewplus.about;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LogRecycViewAdapter;
import com.dallatia.camviewplus.databinding.ActivityLogManagerBinding;
import com.dallatia.camviewplus.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the app's log files (AppUtils.LOG_DIR), newest name first. A click opens the file, a long
 * click shares it (LogListHelper).
 */
public class LogManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLogManagerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_log_manager);
        binding.setAboutmodel(new AboutItemClickHandler(this));
        binding.logManagerTool.tvTitle.setText(R.string.ABOUT_LOG);
        binding.logManagerTool.ivTitleMenu.setImageResource(R.drawable.ic_back);
        binding.logManagerTool.ivTitleMenu.setOnClickListener(v -> onBackPressed());

        List<LogFileItem> items = new ArrayList<>();
        // list() returns null when the directory is missing or cannot be read; the list then stays
        // empty.
        String[] names = new File(AppUtils.LOG_DIR).list();
        if (names != null) {
            // Sorts ascending, then walks backwards to get descending order. Example: names b, a,
            // c sort to a, b, c and are added as c, b, a.
            Arrays.sort(names);
            for (int i = names.length - 1; i >= 0; i--) {
                items.add(new LogFileItem(names[i]));
            }
        }
        LogListHelper helper = new LogListHelper(this);
        // The helper gets the same list the adapter shows, so a position passed to its listeners
        // points at the matching item.
        helper.setLogItemModelList(items);
        LogRecycViewAdapter<LogFileItem> adapter = new LogRecycViewAdapter<>(R.layout.log_item, items);
        // Taps arrive as child-view clicks, not whole-item clicks; long presses are handled on the
        // whole item.
        adapter.setOnItemChildClickListener(helper.itemClickListener);
        adapter.setOnItemLongClickListener(helper.itemLongClickListener);
        binding.logRecycView.setLayoutManager(new LinearLayoutManager(this));
        binding.logRecycView.setAdapter(adapter);
    }
}
