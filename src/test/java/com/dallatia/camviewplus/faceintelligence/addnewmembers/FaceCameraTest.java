/*
 * Exercises the face camera screen under Robolectric, with a face session open on a recorder's
 * first channel. One test feeds the album flow a blank picture and expects a refusal. The other
 * fires the camera's face detection listener by hand and checks that the screen's view model marks
 * a face match.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.added;
import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.Camera;
import android.net.Uri;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionView;
import com.dallatia.camviewplus.databinding.ActivityFacecameraBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FaceCameraTest {
    private final FaceIntelligenceUtil util = FaceIntelligenceUtil.INSTANCE;

    @Before
    public void openFaceSession() {
        AppUtils.initFileDir();
        new DeviceRepostioryTest().setUp();
        util.startHumanFaceParam(added("10.0.3.4", "admin", "123456").getChannelList().get(0), null);
        settle();
    }

    @After
    public void closeFaceSession() {
        util.stopHumanFaceParam();
    }

    private static FaceCameraActivity camera(int requestCode) {
        // Group 1 is fixed and the request code is passed through as given; setup() creates,
        // starts and resumes the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceCameraActivity.class)
                .putExtra("requestCode", requestCode).putExtra("Group id", 1L);
        return Robolectric.buildActivity(FaceCameraActivity.class, intent).setup().get();
    }

    @Test
    public void albumPictureWithoutAFaceIsRefused() throws Exception {
        FaceCameraActivity activity = camera(272);
        // The right toolbar image starts the album picker; its intent is kept so the picked
        // picture can be answered to it.
        activity.findViewById(R.id.iv_rightimage1).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        // The answer is a file URI to a blank JPEG, which holds no face.
        Intent picked = new Intent().setData(Uri.fromFile(new File(AddFaceTest.picture())));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, picked);
        settle();

        assertEquals(activity.getString(R.string.FACE_FACES_ADD_FACEINVALID), ShadowToast.getTextOfLatestToast());
        // After the refusal no further screen is started, so the add-face screen is never reached.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFaceTheCameraDetectsReachesTheScreen() {
        FaceCameraActivity activity = camera(263);
        FaceDetectionView view = activity.findViewById(R.id.facecamera_facedetectionview);
        // The listener is a private field of the view's view model, read by reflection so the test
        // can call it as the camera would.
        Camera.FaceDetectionListener listener = ReflectionHelpers.getField(view.getmFaceDetectionViewModel(), "faceDetectionListener");
        // One default face and no camera object are enough for the view model to report a match.
        listener.onFaceDetection(new Camera.Face[] {new Camera.Face()}, null);

        // findBinding returns the binding whose layout holds this view, which gives access to the
        // screen's own view model.
        ActivityFacecameraBinding binding = DataBindingUtil.findBinding(view);
        assertTrue(binding.getViewModel().obserFaceMatch.get());
    }
}
