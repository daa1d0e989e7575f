package com.dallatia.camviewplus.faceintelligence.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.FaceDetector;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the screens that take a face picture: picks a picture from the album (request 260),
 * asks for permissions and hands the granted ones to permissionsGranted, finds the faces in a
 * picture file, and shows the tip and progress dialogs.
 */
public abstract class AlbumBaseActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int MAX_FACES = 5;
    private ProgressDialog progressDialog;

    public abstract int getLayoutResId();

    protected void intentToAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 260);
    }

    protected void requestPermissions(String permission) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSIONS);
    }

    /**
     * Called with the permissions the user granted.
     */
    protected void permissionsGranted(List reqPermissions) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) return;
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            permissionsGranted(granted);
        }
    }

    /**
     * How to take a picture the device can match.
     */
    protected void showDialog() {
        if (isFinishing()) return;
        new AlertDialog.Builder(this)
                .setMessage(R.string.FACE_FACES_ADD_TIPS)
                .setPositiveButton(R.string.FACE_FACES_SEARCH_TIME_CONFIRM, null)
                .show();
    }

    /**
     * The faces found in the picture file; an empty array when there is none or the file is no
     * picture.
     */
    protected FaceDetector.Face[] faceDetecteByImage(String path) {
        if (TextUtils.isEmpty(path)) return new FaceDetector.Face[0];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The detector reads RGB_565 pictures of even width only.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return new FaceDetector.Face[0];
        int width = bitmap.getWidth() & ~1;
        if (width != bitmap.getWidth()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight());
        }
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
        int count = new FaceDetector(width, bitmap.getHeight(), MAX_FACES).findFaces(bitmap, faces);
        return Arrays.copyOf(faces, Math.max(count, 0));
    }

    protected void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
