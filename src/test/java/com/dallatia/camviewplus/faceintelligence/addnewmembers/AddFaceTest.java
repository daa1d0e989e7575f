/*
 * Drives the add-face screen under Robolectric on a recorder whose face session is opened on its
 * first channel before each test and closed after. Each test builds the screen from an intent
 * holding a picture path and a group id, types a name, clicks save and settles. It then checks the
 * screen's result and latest toast, or the faces the device reports through AIHelper.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.added;
import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddFaceTest {
    private final FaceIntelligenceUtil util = FaceIntelligenceUtil.INSTANCE;

    @Before
    public void openFaceSession() {
        new DeviceRepostioryTest().setUp();
        RSDevice device = added("10.0.3.2", "admin", "123456");
        // settle lets the session's start-up replies land before a test runs.
        util.startHumanFaceParam(device.getChannelList().get(0), null);
        settle();
    }

    @After
    public void closeFaceSession() {
        util.stopHumanFaceParam();
    }

    /** The add-face screen of a picture, for group 1 (the stand-in's allow list) unless told. */
    static Activity addFaceScreen(long group, String extra, String path) {
        // The path goes under the key the caller gives; the tests use both "imagePath" and "url".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIAddFacesActivity.class)
                .putExtra(extra, path).putExtra("Group id", group);
        return Robolectric.buildActivity(AIAddFacesActivity.class, intent).setup().get();
    }

    public static String picture() throws Exception {
        // Writes a blank 40 by 40 JPEG at quality 80 to a new temp file; it holds no face, which
        // FaceCameraTest relies on to get a refusal.
        File file = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }

    public static void save(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.aiaddfaces_name)).setText(name);
        activity.findViewById(R.id.aiaddfaces_save).performClick();
        // Lets the device's reply reach the screen before callers check its state.
        settle();
    }

    @Test
    public void namedFaceIsStoredInItsGroup() throws Exception {
        Activity activity = addFaceScreen(1, "imagePath", picture());
        save(activity, "Ann");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        final List<String> names = new ArrayList<>();
        AIHelper helper = new AIHelper(util);
        FaceSimpleDataCallBack callback = new FaceSimpleDataCallBack() {
            @Override
            public void aiGetAddedFacesCallback(AIGetAddedFacesCallback reply) {
                // name@group puts the name and the group id of each face in one string.
                for (FaceInfoBean f : reply.getData().getFaceInfo()) names.add(f.getName() + "@" + f.getGrpId());
            }
        };
        // Both requests answer through the same callback; the expected one-entry list means Ann in
        // group 1 is reported once in all.
        helper.getAISearchAddedFaces(1, callback);
        settle();
        helper.getAddedFaces(0, 10, 1, 0, 0, callback);
        settle();
        assertEquals("[Ann@1]", names.toString());
    }

    @Test
    public void faceIsRefusedWithoutANameOrForAMissingGroup() throws Exception {
        Activity activity = addFaceScreen(1, "url", picture());
        // A name of a single space counts as empty: the empty-name toast shows and the screen
        // stays open.
        save(activity, " ");
        assertEquals(activity.getString(R.string.FACE_FACES_ADD_NAME_EMPTY), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // With a name given, group id 99, which the device does not have, makes the save fail.
        activity = addFaceScreen(99, "imagePath", picture());
        save(activity, "Bob");
        assertEquals(activity.getString(R.string.IDS_SAVE_FAILED), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
