/*
 * Shows the screen laid out by activity_set_up_google_home with its own title bar: the toolbar
 * becomes the action bar with its title hidden, tv_title gets its text, the menu icon turns into a
 * back arrow that finishes the activity, and the next icon is removed.
 */
package com.dallatia.camviewplus.serverlist.googlehome;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

/**
 * Explains how to add the device (extra DevicePrimaryKey) in the Google Home app.
 */
public class SetUpGoogleHomeActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_up_google_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // After setSupportActionBar with a toolbar this is not null; hiding its title leaves
        // tv_title as the only heading.
        actionBar.setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.SMARTHOME_TITLE_GOOGLE_HOME);
        ImageView back = findViewById(R.id.iv_title_menu);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // GONE, unlike INVISIBLE, also frees the icon's space in the layout.
        findViewById(R.id.iv_title_next).setVisibility(View.GONE);
    }
}
