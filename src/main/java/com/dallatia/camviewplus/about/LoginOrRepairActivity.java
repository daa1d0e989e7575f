package com.dallatia.camviewplus.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

/**
 * The warranty page: how to sign in for or ask for a repair under warranty.
 */
public class LoginOrRepairActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_repair);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.ids_warranty);
        ImageView titleMenuImg = (ImageView) findViewById(R.id.iv_title_menu);
        titleMenuImg.setImageResource(R.drawable.ic_back);
        titleMenuImg.setOnClickListener(v -> onBackPressed());
    }
}
