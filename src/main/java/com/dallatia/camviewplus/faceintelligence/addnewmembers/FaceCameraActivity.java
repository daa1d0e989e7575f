/*
 * Captures a face from a live camera preview, or takes an image the user picked, and forwards the
 * resulting file path according to the request code the screen was started with. onCreate reads
 * the group id and request code from the intent before the toolbar and view model are built,
 * because both depend on them. The camera is opened from onResume once the detection view is
 * created and the CAMERA permission is granted, and it is released in onStop. A captured photo, or
 * a picked image that passes the face check, ends in startIntent, which opens the add-face or
 * search screen or returns the path to the caller.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable.OnPropertyChangedCallback;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionView;
import com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.cameracallback.CameraStatueCallback;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.ActivityFacecameraBinding;
import com.dallatia.camviewplus.faceintelligence.base.AlbumBaseActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesActivity;
import com.dallatia.camviewplus.serverlist.camera.CameraManager;
import com.dallatia.camviewplus.utils.CameraFaceUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.UriUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class FaceCameraActivity extends AlbumBaseActivity {
    private static final String TAG = "FaceCameraActivity";
    private FaceCameraViewModel mViewModel;
    private ActivityFacecameraBinding mViewBinding;
    /**
     * Read from the "Group id" extra, -1 when absent; passed to the view model and forwarded to
     * AIAddFacesActivity.
     */
    private long faceGroupId;
    /**
     * Read from the "requestCode" extra, -1 when absent; it picks the toolbar title and where
     * startIntent sends the path. This is separate from the requestCode parameter of
     * onActivityResult.
     */
    private int requestCode;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facecamera;
    }

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the camera preview is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Must run before setUpToolBar and initViewModel, because both read requestCode or
        // faceGroupId.
        operationIntent();
        setUpToolBar();
        initView();
        initViewModel();
    }

    private void operationIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            faceGroupId = intent.getLongExtra("Group id", -1);
            requestCode = intent.getIntExtra("requestCode", -1);
        }
    }

    private void setUpToolBar() {
        // An unknown code returns early, which leaves the toolbar with no title set and no click
        // listener attached.
        switch (requestCode) {
            case 263:
            case 264:
                mViewBinding.facecameraToolbar.setTitle(R.string.FACE_TITLE_ADDNEWFACE);
                break;
            case 272:
                mViewBinding.facecameraToolbar.setTitle(R.string.FACE_FACES_ADD_ADDITIONAL);
                break;
            case 265:
                mViewBinding.facecameraToolbar.setTitle(R.string.FACE_TITLE_SEARCHBYIMAGE);
                break;
            default:
                return;
        }
        mViewBinding.facecameraToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                finish();
            }

            @Override
            public void onRightImage1() {
                intentToAlbum();
            }
        });
    }

    private void initView() {

    }

    /**
     * The view model is given the detection view's own FaceDetectionViewModel. The callback is
     * attached after binding, so match results update mViewModel.obserFaceMatch.
     */
    private void initViewModel() {
        mViewModel = new FaceCameraViewModel(this, faceGroupId);
        mViewModel.setFaceDetectionViewModel(mViewBinding.facecameraFacedetectionview.getmFaceDetectionViewModel());
        mViewBinding.setViewModel(mViewModel);
        mViewBinding.facecameraFacedetectionview.setFaceDetectionCallBack(faceDetectionCallback);
    }

    /**
     * Connects the detection view to this screen. Match state goes to the view model, and captured
     * picture bytes are handed to the view model to write under the intelligence path; on success
     * the path goes to startIntent. Per-frame detection results are ignored.
     */
    public FaceDetectionView.FaceDetectionCallBack faceDetectionCallback = new FaceDetectionView.FaceDetectionCallBack() {

        @Override
        public void faceDetectionCallBack(Camera.Face[] faces, Camera camera, CameraManager cameraManager, int width, int height,
                                          int cameraRotation) {
        }

        @Override
        public void faceMatchCallBack(Camera.Face[] faces, CameraManager cameraManager, boolean isFaceMatch) {
            mViewModel.obserFaceMatch.set(isFaceMatch);
        }

        @Override
        public void takePictureCallback(byte[] data, CameraManager cameraManager) {
            String path = FaceIntelligenceUtil.getIntelligencePath();
            // With no path there is nowhere to save, so the capture is dropped.
            if (!TextUtils.isEmpty(path)) {
                if (mViewModel.operationPictureData(data, cameraManager, path)) {
                    startIntent(path);
                }
            }
        }
    };

    /**
     * Codes 263 and 264 open AIAddFacesActivity; 272 returns the path as the "imagePath" result
     * with RESULT_OK and closes; 265 opens the search screen; any other code does nothing.
     */
    private void startIntent(String path) {
        switch (requestCode) {
            case 263:
            case 264:
                intentToAIAddFace(path);
                break;
            case 272:
                Intent intent = new Intent();
                intent.putExtra("imagePath", path);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case 265:
                intentToFaceSearchSnapedFaces(path);
                break;
            default:
                break;
        }
    }

    private void intentToAIAddFace(String path) {
        Intent intent = new Intent(this, AIAddFacesActivity.class);
        intent.putExtra("imagePath", path);
        intent.putExtra("Group id", faceGroupId);
        ActivityUtils.startActivity(intent);
    }

    private void intentToFaceSearchSnapedFaces(String path) {
        Intent intent = new Intent(this, FaceSearchSnapedFacesActivity.class);
        intent.putExtra("requestCode", 1282);
        intent.putExtra("imagePath", path);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the detection view reports it is not available, initCamera is given a callback, and
        // the camera is opened only from cameraViewCreated, after the view exists.
        if (!mViewBinding.facecameraFacedetectionview.isAvailable()) {
            mViewBinding.facecameraFacedetectionview.initCamera(new CameraStatueCallback() {
                @Override
                public void cameraViewCreated() {
                    openCamera();
                }

                @Override
                public void cameraViewChanged() {

                }

                @Override
                public void cameraViewDestroyed() {
                }
            });
        }
    }

    /**
     * The camera is opened only when CAMERA is granted; otherwise permission is requested, and
     * permissionsGranted calls back here. The showDialog flag makes showDialog() run on the first
     * successful open only.
     */
    private void openCamera() {
        if (PermissionUtils.isGranted(new String[]{Manifest.permission.CAMERA})) {
            mViewBinding.facecameraFacedetectionview.openCamera();
            if (showDialog) {
                showDialog();
                showDialog = false;
            }
        } else {
            requestPermissions(Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseCamera();
        removePropertyChangedCallback();
    }


    private void releaseCamera() {
        mViewBinding.facecameraFacedetectionview.releaseCamera();
    }

    /**
     * Calls openCamera for each CAMERA entry in the granted list; a null list is ignored.
     */
    @Override
    protected void permissionsGranted(List reqPermissions) {
        if (reqPermissions == null) return;
        for (int i = 0; i < reqPermissions.size(); i++) {
            if (Manifest.permission.CAMERA.equals(reqPermissions.get(i))) {
                openCamera();
            }
        }
    }

    private OnPropertyChangedCallback statusPropertyChangedCallback;
    /**
     * Stays true until the first successful camera open, then is cleared so the dialog appears
     * once.
     */
    private boolean showDialog = true;

    /**
     * Only request 260 is handled, and a null data intent is ignored. If
     * FaceIntelligenceUtil.INSTANCE.status is not yet "success", processing waits for a property
     * change to "success"; that callback removes itself, so it fires once. Otherwise the result is
     * processed on the main thread right away. The progress dialog shown here is dismissed by
     * processActivityResultData when the image is rejected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 260:
                if (data == null) return;
                showProgressDialog();
                if (!"success".equals(FaceIntelligenceUtil.INSTANCE.status.get())) {
                    statusPropertyChangedCallback = new OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                            if ("success".equals(FaceIntelligenceUtil.INSTANCE.status.get())) {
                                FaceIntelligenceUtil.INSTANCE.status.removeOnPropertyChangedCallback(this);
                                processActivityResultData(data);
                            }
                        }
                    };
                    FaceIntelligenceUtil.INSTANCE.status.addOnPropertyChangedCallback(statusPropertyChangedCallback);
                } else {
                    Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(integer -> FaceCameraActivity.this.processActivityResultData(data));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the picked content URI to a file path, runs faceDetecteByImage on it and checks the
     * result with CameraFaceUtils.isAlbumFaceMatch. An accepted path goes to startIntent like a
     * captured photo; a rejected one shows a toast.
     */
    public void processActivityResultData(Intent data) {
        if (data == null) return;
        String path = UriUtils.getRealPathFromUriAboveApi19(this, data.getData());
        if (CameraFaceUtils.isAlbumFaceMatch(faceDetecteByImage(path), 64)) {
            startIntent(path);
        } else {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_FACEINVALID);
            dismissProgressDialog();
        }
    }

    /**
     * Called from onStop, so a result still waiting for "success" is abandoned when the activity
     * stops.
     */
    private void removePropertyChangedCallback() {
        FaceIntelligenceUtil.INSTANCE.status.removeOnPropertyChangedCallback(statusPropertyChangedCallback);
    }


}
