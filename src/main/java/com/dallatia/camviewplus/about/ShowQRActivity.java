/*
 * Shows a square QR image sized to half the screen width under the app name and a version label.
 * Long-pressing the image saves a JPEG of the ic_qr_login drawable to the QR code directory if
 * none exists yet, then offers it through the system share chooser. ButterKnife wires the toolbar
 * icon to onBackPressed and the long press to shareQRPic. Helper methods read the package version,
 * build android.resource URIs, and decode the shown image with ZXing, opening a different dialog
 * depending on whether a code was found.
 */
package com.dallatia.camviewplus.about;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.io.File;

public class ShowQRActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    /**
     * Required bindings: the generated binder throws if about_show_qr_title or about_qr is missing
     * from the layout.
     */
    @NonNull
    @BindView(R.id.about_show_qr_title)
    TextView textView;

    @NonNull
    @BindView(R.id.about_qr)
    ImageView bigImage;

    @OnClick(R.id.iv_title_menu)
    public void onclick(View view) {
        onBackPressed();
    }

    /**
     * Returns false, so the long press is reported as not consumed after sharing starts.
     */
    @OnLongClick(R.id.about_qr)
    public boolean OnLongClick(View view) {
        shareQRPic();
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_qr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Binding has to happen before bigImage and the toolbar views are used below.
        ButterKnife.bind(this);

        // Square image view, each side half of ScreenUtils.getScreenWidth(). For example, 1080 gives 540 by 540.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2);
        bigImage.setLayoutParams(ll);
        changeToolbar(getString(R.string.ABOUT_SHARP_APP), R.drawable.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume: the app name followed by a fixed version label.
        textView.setText(getResources().getText(R.string.app_name) + " 2.1.3(build002)");
    }

    private void changeToolbar(String title, int menuRes) {
        titleBarTv.setText(title);
        if (menuRes > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuRes));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    // Returns the version code for 0, otherwise the version name.
    private String getPackageInfo(int i) {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        String versionName = "";
        String versionCode = "";
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packInfo.versionCode + "";
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (i == 0) {
            return versionCode;
        } else {
            return versionName;
        }
    }

    private String getResourcesUri(@DrawableRes int id) {
        Resources res = getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + res.getResourcePackageName(id) + "/" + res
                .getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
        return uriPath;
    }

    /**
     * The image's drawable must be a BitmapDrawable, or the cast fails. Its pixels are copied out,
     * passed through a luminance source and a hybrid binarizer, and decoded. A NotFoundException,
     * ChecksumException or FormatException leaves result null and leads to showAlert; a decoded
     * code leads to showSelectAlert with its text. The method returns false either way.
     */
    private boolean recoginzeQR() {
        BitmapDrawable drawable = (BitmapDrawable) bigImage.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 540 by 540 bitmap needs 291600 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();

        Result result = null;
        try {
            result = reader.decode(bitmap1);

        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }

        if (result == null) {
            showAlert(bitmap);
            return false;
        }

        showSelectAlert(bitmap, result.getText());
        return false;

    }

    /**
     * Offers two items, save picture and scan code, in that order, plus a cancel button.
     */
    private void showSelectAlert(final Bitmap bitmap, final String text) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ShowQRActivity.this);
        builder.setTitle(R.string.ABOUT_QR_PLEASE_SELECT);
        String[] items = new String[]{getResources().getString(R.string.ABOUT_QR_SAVE_PICTURE),
                getResources().getString(R.string.ABOUT_QR_SCAN_CODE)};
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton(R.string.LIVE_ALERT_NEWGROUP_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    private void showAlert(final Bitmap bitmap) {
        // Not cancelable, so the dialog closes only through its confirm or cancel button.
        AlertDialog.Builder builder = new AlertDialog.Builder(ShowQRActivity.this);
        builder.setMessage(R.string.ABOUT_QR_SAVE_PICTURE).setCancelable(false).setPositiveButton(R.string
                .LIVE_ALERT_NEWGROUP_CONFIRM, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setNegativeButton(R.string.LIVE_ALERT_NEWGROUP_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    private void shareQRPic() {
        // If PathUtils.getExternalAppCachePath() returns null, a toast is shown and nothing is shared.
        if (PathUtils.getExternalAppCachePath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        // The file name is fixed, so every share reuses the same file in AppUtils.QRCODE_DIR.
        File file = new File(AppUtils.QRCODE_DIR + "shareapp.jpeg");
        // The JPEG is written only when FileUtils.isFileExists(file) is false, so an existing file is shared as it
        // is.
        if (!FileUtils.isFileExists(file)) {
            ImageUtils.save(ImageUtils.getBitmap(R.drawable.ic_qr_login), file, Bitmap.CompressFormat.JPEG);
        }
        Uri uri = Uri.fromFile(file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.HELP_FILE_FIRST_FOUR)));
    }
}
