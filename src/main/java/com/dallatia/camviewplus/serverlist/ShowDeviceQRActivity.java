/*
 * Shows a device's connection details as a QR code and lets the user share the image. onCreate
 * reads the address, version, port and user name from the "rsDevice" bundle extra and encodes them
 * as JSON into a 300x300 bitmap, which is placed in the image view. A long press writes the bitmap
 * to a file and opens a share chooser, and the back icon closes the screen.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.QRCodeUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.io.File;

import org.json.JSONObject;

public class ShowDeviceQRActivity extends AppCompatActivity {
    private static String TAG = "ShowDeviceQRActivity";
    private Bitmap bitmap;
    /**
     * Device year class from YearClass, passed through to the QR bitmap builder.
     */
    private int deviceYear;
    private String version;
    private String address;
    private int port;
    private String userName;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    @BindView(R.id.dev_qr_code)
    ImageView devQrCode;

    private void changeToolbar(String title, int menu, int next) {
        titleBarTv.setText(title);
        if (menu > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menu));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (next > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(next));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_device_qr);
        StatusBarUtils.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg));
        deviceYear = YearClass.get(getApplicationContext());
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("rsDevice");
        // Without the bundle, no QR code is built and bitmap stays null, so the image view gets no
        // image.
        if (bundle != null){
            address = bundle.getString("Address");
            version = bundle.getString("Version");
            port = bundle.getInt("Port");
            userName = bundle.getString("UserName");
            createQRCode();
        }
        // Views are bound after the bitmap is built and before setUpToolBar and devQrCode use
        // them.
        ButterKnife.bind(this);
        setUpToolBar();
        devQrCode.setImageBitmap(bitmap);
        devQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Shares only when a regular file was written; returning false leaves the long
                // click unconsumed.
                File file = QRCodeUtils.bitmap2File(bitmap);
                if (file != null && file.exists() && file.isFile()){
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM,uri);
                    intent.setType("image/*");
                    startActivity(Intent.createChooser(intent, getString(R.string.HELP_FILE_FIRST_FOUR)));
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // The empty title and the -1 id leave only the back arrow visible.
        changeToolbar("", R.drawable.ic_back, -1);
    }

    /**
     * JSONObject.put with a null string removes that key, so a missing Address, Version or
     * UserName is left out of the payload. Any exception is printed and leaves bitmap unchanged.
     */
    private void createQRCode(){
        JSONObject content = new JSONObject();
        try {
            content.put("Version", version);
            content.put("Address", address);
            content.put("UserName", userName);
            content.put("Port", port);
            bitmap = QRCodeUtils.createQRCodeBitmap(
                    content.toString(), 300, 300,
                    null,
                    null, null,
                    Color.BLACK, Color.WHITE,deviceYear);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @OnClick(R.id.iv_title_menu)
    public void onClick() {
        // The back icon behaves like the system back button.
        onBackPressed();
    }
}
