/*
 * Reads the picture path and group id from the intent and shows the picture. On save it builds an
 * AI_addFaces request with one face (the name, the group id and the file's bytes in Base64) and
 * sends it through FaceIntelligenceUtil. The reply arrives on dataCallback, which unregisters
 * itself and judges success from the per-face result codes. onDestroy also unregisters the
 * callback in case no reply has come.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityAiaddfacesBinding;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddFace;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Adds the face in a picture ("imagePath" from the camera, "url" from the album) under a name to
 * the group "Group id" with AI_addFaces, and closes with RESULT_OK once the device has stored it.
 */
public class AIAddFacesActivity extends AppCompatActivity {
    /**
     * Shared instance used both to send the request and to register and remove dataCallback.
     */
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private ActivityAiaddfacesBinding mViewBinding;
    private String imagePath;
    /**
     * Holds -1 when the intent has no "Group id" extra, and that value is still sent.
     */
    private long faceGroupId;

    private final HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiAddFacesCallback(Object msgId, int count, List<Integer> result, List<String> id) {
            // Removed first so this callback answers one request; a new save passes it to
            // sendHumanFaceParam again.
            intelligenceUtil.removeFaceParamCallbackParam(this);
            // Example: count 1 with result [0] gives true; result [0, 3], an empty list, a null
            // list, a null entry or count 0 gives false.
            boolean added = count > 0 && result != null && !result.isEmpty();
            if (result != null) {
                for (Integer r : result) {
                    // &= keeps any earlier false, and a null entry counts as failure instead of
                    // throwing on unboxing.
                    added &= r != null && r == 0;
                }
            }
            ToastUtils.showShort(added ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
            // On failure the screen stays open so the user can try again.
            if (added) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }

        @Override
        public void aiParamFailedCallback(String result, String reason) {
            // Only unregisters; no toast is shown for this failure.
            intelligenceUtil.removeFaceParamCallbackParam(this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_aiaddfaces);
        imagePath = getIntent().getStringExtra("imagePath");
        if (imagePath == null) {
            // A camera path wins over an album url when both are present.
            imagePath = getIntent().getStringExtra("url");
        }
        faceGroupId = getIntent().getLongExtra("Group id", -1);
        if (imagePath != null) {
            // decodeFile returns null for a file it cannot decode, which leaves the image view
            // empty.
            mViewBinding.aiaddfacesImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        mViewBinding.aiaddfacesSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so a name made only of spaces counts as empty.
                addFace(mViewBinding.aiaddfacesName.getText().toString().trim());
            }
        });
    }

    private void addFace(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_NAME_EMPTY);
            return;
        }
        // The whole file is sent rather than the decoded bitmap, so the picture goes out in its
        // stored format.
        byte[] image = readFile(imagePath);
        if (image == null) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_FACEINVALID);
            return;
        }
        FaceInfoBean face = new FaceInfoBean();
        face.setName(name);
        face.setGrpId(faceGroupId);
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the JSON string.
        face.setImage1(Base64.encodeToString(image, Base64.NO_WRAP));
        AIAddFace.DataBean data = new AIAddFace.DataBean();
        data.setMsgId("AI_addFaces");
        // count matches the one-element face list set below.
        data.setCount(1);
        data.setWithImage(1);
        data.setFaceInfo(Collections.singletonList(face));
        AIAddFace request = new AIAddFace();
        request.setMsgType("AI_addFaces");
        request.setData(data);
        // Only a send error is reported here; the outcome of the add itself arrives later in
        // dataCallback.
        if (RSDefine.RSErrorCode.rs_success != intelligenceUtil.sendHumanFaceParam(intelligenceUtil.toJson(request), dataCallback)) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    private static byte[] readFile(String path) {
        if (path == null) return null;
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of file, which the > 0 test also stops on; with an 8192-byte
            // buffer, read never returns 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // A missing or unreadable file becomes null, which addFace reports as an invalid face.
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the registration if no reply came before the screen closed.
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
        super.onDestroy();
    }
}
