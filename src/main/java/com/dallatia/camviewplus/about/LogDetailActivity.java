/*
 * Activity that reads one log file, named by the "logFileName" intent extra, whole into memory as
 * UTF-8 text. It shows that text with the file name as title, or an error string if the read
 * fails.
 */
package com.dallatia.camviewplus.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Shows the text of one log file ("logFileName" in AppUtils.LOG_DIR).
 */
public class LogDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_detail);
        // The name is used both as the title and as the file path under the log directory.
        String logFileName = getIntent().getStringExtra("logFileName");
        ((TextView) findViewById(R.id.tv_title)).setText(logFileName);
        ImageView titleMenuImg = (ImageView) findViewById(R.id.iv_title_menu);
        titleMenuImg.setImageResource(R.drawable.ic_back);
        titleMenuImg.setOnClickListener(v -> onBackPressed());
        String text;
        try {
            // The whole file is read at once and decoded as UTF-8.
            text = new String(Files.readAllBytes(new File(AppUtils.LOG_DIR, logFileName).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any read failure, such as a missing file, shows this message in place of the log
            // text.
            text = getString(R.string.FILE_SDCARD_ERROR);
        }
        ((TextView) findViewById(R.id.log_detail_text)).setText(text);
    }
}
