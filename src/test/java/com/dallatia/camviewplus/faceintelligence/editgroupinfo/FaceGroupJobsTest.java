/*
 * Drives each face group and face screen the way a user would, then reads the outcome back from
 * the recorder rather than from the screen. Setup resets TestDevices, adds one recorder and opens
 * the face session on its first channel; teardown closes it. Screens are opened through open,
 * which destroys the ones opened before, while row and clickRow force a RecyclerView layout so
 * that rows exist to click. deviceGroups, addGroup, addGroupWithPolicyConfigs and addFaces talk to
 * the device directly, and each ends with TestDevices.settle so the reply is in before the next
 * step.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.AIAddFacesActivity;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.AddFaceTest;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.PolicyConfigs;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.sdkwrapper.functions.StandInRecorder;
import com.dallatia.sdkwrapper.functions.StandInRecorder.Feature;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The face group and face jobs, each from its screen, on the stand-in recorder's face library. */
@RunWith(RobolectricTestRunner.class)
public class FaceGroupJobsTest {
    private final FaceIntelligenceUtil util = FaceIntelligenceUtil.INSTANCE;
    private RSDevice device;
    /**
     * Controllers of the screens open right now; open empties it, and the list-to-camera test
     * pauses and restarts its only entry by hand.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void openFaceSession() {
        TestDevices.reset();
        device = TestDevices.add("10.0.4.1");
        // The session must start with rs_success, or every later step would talk to no device.
        assertEquals(RSErrorCode.rs_success, util.startHumanFaceParam(device.getChannelList().get(0), null));
        TestDevices.settle();
    }

    @After
    public void closeFaceSession() {
        util.stopHumanFaceParam();
    }

    @Test
    public void groupsAreListedAddedAndDeleted() {
        FaceGroupsActivity groups = open(FaceGroupsActivity.class, null);
        // A newly added recorder lists two groups, Allow List then Block List.
        assertEquals(Arrays.asList("Allow List", "Block List"), groupNames(groups));

        // The right toolbar image opens the add-group dialog; typeAndConfirm fills its first edit
        // text and clicks OK.
        groups.findViewById(R.id.iv_rightimage1).performClick();
        typeAndConfirm("Staff");
        assertEquals(Arrays.asList("Allow List", "Block List", "Staff"), groupNames(groups));

        // Row 2 is Staff; its swipe delete button is clicked directly, without a swipe.
        row(groups.findViewById(R.id.facegroups_recycler), 2).findViewById(R.id.swip_delete).performClick();
        TestDevices.settle();
        // A newly opened list is checked, so the deletion is shown to have reached the device and
        // not only the adapter.
        assertEquals(Arrays.asList("Allow List", "Block List"), groupNames(open(FaceGroupsActivity.class, null)));
    }

    @Test
    public void aSeventeenthGroupIsRefused() {
        // Fourteen added groups plus the two the recorder starts with make sixteen, so the one
        // typed next is the seventeenth.
        for (int i = 0; i < 14; i++) {
            addGroup("Group " + i, null);
        }
        FaceGroupsActivity groups = open(FaceGroupsActivity.class, null);
        groups.findViewById(R.id.iv_rightimage1).performClick();
        typeAndConfirm("One more");
        // The refusal shows as the max-count text inside the latest dialog, and the device still
        // holds 16 groups.
        assertNotNull(findText(dialogView(), groups.getString(R.string.FACE_GROUP_ADD_MAXCOUNT)));
        assertEquals(16, deviceGroups().size());
    }

    @Test
    public void nameAndSimilarityAreSavedOnTheDevice() {
        FaceGroupModifyActivity modify = openGroup(0);
        // The view model comes from the fragment in the modify screen's container, so the fields
        // set below are the ones the screen saves.
        FaceGroupModifyViewModel model = model(fragment(modify, R.id.groupmodify_container), FaceGroupModifyViewModel.class);
        List<MultiItemData> rows = model.getData();
        // Rows are found by the string resource id used as their data type; the similarity is
        // typed as text and read back as the number 80.
        editText(rows, R.string.FACE_GROUP_EDIT_NAME).set("Front door");
        editText(rows, R.string.FACE_GROUP_EDIT_SIMILARITY).set("80");
        // The title's next button saves; settle waits for the device reply before the toast and
        // the stored group are read.
        modify.findViewById(R.id.tv_title_next).performClick();
        TestDevices.settle();

        assertEquals(modify.getString(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS), ShadowToast.getTextOfLatestToast());
        GroupBean group = deviceGroups().get(0);
        assertEquals("Front door", group.getName());
        assertEquals(80, group.getSimilarity());
    }

    @Test
    public void policyPickedFromItsListIsSaved() {
        FaceGroupModifyActivity modify = openGroup(0);
        // Row 3 of the group settings opens a selection list; its second entry is stored as policy
        // value 1.
        clickRow(modify, R.id.facegroupmodify_recycler, 3, R.id.contentview);
        clickRow(modify, R.id.selection_recycler, 1, R.id.item_parent);
        TestDevices.settle();
        modify.findViewById(R.id.tv_title_next).performClick();
        TestDevices.settle();
        assertEquals(1, deviceGroups().get(0).getPolicy());
    }

    @Test
    public void advancedPolicyOfARecorderWithoutChannelAlarmsIsSavedWithItsAlarmActions() {
        // The session is closed and reopened on a second recorder built with Feature.FACE but
        // without Feature.FACE_CHANNEL_ALARM.
        util.stopHumanFaceParam();
        StandInRecorder.at("10.0.4.2").with(Feature.FACE).without(Feature.FACE_CHANNEL_ALARM);
        util.startHumanFaceParam(TestDevices.add("10.0.4.2").getChannelList().get(0), null);
        FaceGroupModifyActivity modify = openGroup(0);
        clickRow(modify, R.id.facegroupmodify_recycler, 3, R.id.contentview);
        // The third policy entry is stored as policy value 4.
        clickRow(modify, R.id.selection_recycler, 2, R.id.item_parent);
        modify.findViewById(R.id.tv_title_next).performClick();
        TestDevices.settle();
        assertEquals(4, deviceGroups().get(0).getPolicy());

        // On this recorder, row 5 opens a picker of policy configs first; its second row leads to
        // the alarm settings of the second config.
        clickRow(modify, R.id.facegroupmodify_recycler, 5, R.id.contentview);
        PolicyConfigsSelectedActivity policy = open(PolicyConfigsSelectedActivity.class, shadowOf(modify).getNextStartedActivity());
        clickRow(policy, R.id.policycongfig_recyclerview, 1, R.id.contentview);
        saveFirstChannelsBuzzer(shadowOf(policy).getNextStartedActivity());
        GroupBean<PolicyConfigs> group = deviceGroups().get(0);
        assertEquals(4, group.getPolicy());
        // Only the chosen config changes: config 0 keeps four zeros, while config 1 gets buzzer
        // choice 2 on the first of its four channels.
        assertEquals(Arrays.asList(0, 0, 0, 0), group.getPolicyConfigs().get(0).getChnBuzzerOpt());
        assertEquals(Arrays.asList(2, 0, 0, 0), group.getPolicyConfigs().get(1).getChnBuzzerOpt());
    }

    @Test
    public void channelAlarmSwitchIsSaved() throws JSONException {
        // The login reply's ControlBitArray is replaced with four values, the last 1 << 2 = 4,
        // before any group screen is opened.
        device.getmLoginRsp().put("ControlBitArray", new JSONArray(Arrays.asList(0, 0, 0, 1 << 2)));
        // The group starts with channel alarm 0 on its one channel; as the third group it sits at
        // position 2.
        addGroup("Door", new ArrayList<>(Collections.singletonList(0)));
        FaceGroupModifyActivity modify = openGroup(2);
        clickRow(modify, R.id.facegroupmodify_recycler, 6, R.id.contentview);
        // Toggling the switch of row 0 and saving with the right text turns the stored list from
        // [0] into [1].
        clickRow(modify, R.id.selection_recycler, 0, R.id.item_switch);
        modify.findViewById(R.id.tv_righttext1).performClick();
        TestDevices.settle();
        assertEquals(Collections.singletonList(1), deviceGroups().get(2).getEnableChnAlarm());
    }

    @Test
    public void alarmActionsOfAChannelAreSaved() {
        // The added group carries PolicyConfigs with one-entry arrays, so saved options show as
        // one-entry lists such as [1] and [2].
        addGroupWithPolicyConfigs();
        FaceGroupModifyActivity modify = openGroup(2);
        clickRow(modify, R.id.facegroupmodify_recycler, 5, R.id.contentview);
        FaceAlarmSettingActivity alarm = open(FaceAlarmSettingActivity.class, shadowOf(modify).getNextStartedActivity());
        // Row 3's switch and the third choice for row 1 are the two changes, expected to show in
        // the stored group's JSON as ChnSaveOpt [1] and ChnBuzzerOpt [2].
        clickRow(alarm, R.id.facealarmsetting_recycler, 3, R.id.item4_switch);
        clickRow(alarm, R.id.facealarmsetting_recycler, 1, R.id.contentview);
        clickRow(alarm, R.id.selection_recycler, 2, R.id.item_parent);
        alarm.findViewById(R.id.tv_righttext1).performClick();
        TestDevices.settle();
        String group = util.toJson(deviceGroups().get(2));
        assertTrue(group, group.contains("\"ChnSaveOpt\":[1]") && group.contains("\"ChnBuzzerOpt\":[2]"));
    }

    @Test
    public void channelPolicyIsSaved() {
        addGroupWithPolicyConfigs();
        FaceGroupModifyActivity modify = openGroup(2);
        // Row 4 opens the channel policy screen; row 0 there opens a choice list, and its second
        // entry is stored as 1 for channel 0.
        clickRow(modify, R.id.facegroupmodify_recycler, 4, R.id.contentview);
        ChannelPolicyActivity policy = open(ChannelPolicyActivity.class, shadowOf(modify).getNextStartedActivity());
        clickRow(policy, R.id.channelpolicy_recycler, 0, 0);
        clickRow(policy, R.id.selection_recycler, 1, R.id.item_parent);
        policy.findViewById(R.id.tv_righttext1).performClick();
        TestDevices.settle();
        assertEquals(Integer.valueOf(1), deviceGroups().get(2).getChnPolicy().get(0));
    }

    @Test
    public void facesAreListedEditedMovedAndDeleted() {
        addGroup("Staff", null);
        // The faces go to group id 3, which the test expects to be Staff, at position 2 of the
        // group list.
        addFaces(3, "Ann", "Bob", "Cid");
        openGroup(2);
        // It is opened with no intent yet lists Staff's faces, so the group comes from the
        // openGroup call just before.
        FaceListActivity list = open(FaceListActivity.class, null);
        assertEquals(Arrays.asList("Ann", "Bob", "Cid"), faceNames(list));

        // Clicking row 0 shows the face editor fragment in the list's container; its view model
        // supplies the name row.
        clickRow(list, R.id.facelist_recycler, 0, 0);
        FaceInfoModifyViewModel edit = model(fragment(list, R.id.facelist_container), FaceInfoModifyViewModel.class);
        editText(edit.getData().getValue(), R.string.FACE_GROUP_EDIT_NAME).set("Anna");
        list.findViewById(R.id.faceinfomodify_toolbar).findViewById(R.id.tv_righttext1).performClick();
        TestDevices.settle();
        assertEquals(Arrays.asList("Anna", "Bob", "Cid"), faceNames(list));

        // The list toolbar's right text switches to ticking mode; row 1, Bob, is ticked and then
        // moved.
        list.findViewById(R.id.facelist_toolbar).findViewById(R.id.tv_righttext1).performClick();
        clickRow(list, R.id.facelist_recycler, 1, 0);
        list.findViewById(R.id.facelist_move).performClick();
        // The group picker's answer is given by hand as a result carrying group 0 as JSON under
        // "GroupBean".
        Intent moved = new Intent().putExtra("GroupBean", util.toJson(deviceGroups().get(0)));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, moved);
        confirm();
        // Bob leaves this list, so Anna and Cid remain.
        assertEquals(Arrays.asList("Anna", "Cid"), faceNames(list));

        // The row below the moved one is the one ticked and deleted.
        list.findViewById(R.id.facelist_toolbar).findViewById(R.id.tv_righttext1).performClick();
        clickRow(list, R.id.facelist_recycler, 1, 0);
        list.findViewById(R.id.facelist_delete).performClick();
        confirm();
        assertEquals(Collections.singletonList("Anna"), faceNames(list));
        // Reopened lists confirm the device holds Anna in Staff and Bob in group 0.
        assertEquals(Collections.singletonList("Anna"), faceNames(open(FaceListActivity.class, null)));
        openGroup(0);
        assertEquals(Collections.singletonList("Bob"), faceNames(open(FaceListActivity.class, null)));
    }

    @Test
    public void aFaceAddedFromTheListShowsWhenTheListComesBack() throws Exception {
        // The file directories are set up before the camera screen is built, as FaceCameraTest
        // also does.
        AppUtils.initFileDir();
        addGroup("Staff", null);
        openGroup(2);
        FaceListActivity list = open(FaceListActivity.class, null);
        list.findViewById(R.id.facelist_add).performClick();
        ShadowActivity.IntentForResult toCamera = shadowOf(list).getNextStartedActivityForResult();
        // The list is paused and stopped but not destroyed, so the same instance can come back
        // later, as after the camera returns.
        screens.get(0).pause().stop();
        ActivityController<FaceCameraActivity> camera = Robolectric.buildActivity(FaceCameraActivity.class, toCamera.intent).setup();
        // The picture bytes go straight to the camera's take-picture callback, as a capture would
        // hand them over; the camera then starts the add-face screen.
        camera.get().faceDetectionCallback.takePictureCallback(Files.readAllBytes(new File(AddFaceTest.picture()).toPath()), null);
        Activity add = Robolectric.buildActivity(AIAddFacesActivity.class, shadowOf(camera.get()).getNextStartedActivity()).setup().get();
        AddFaceTest.save(add, "Dee");
        assertTrue(add.isFinishing());

        camera.get().findViewById(R.id.iv_menu).performClick();
        // The camera's result code and intent are delivered to the list by hand, as the system
        // would, before the list restarts.
        shadowOf(list).receiveResult(toCamera.intent, shadowOf(camera.get()).getResultCode(), shadowOf(camera.get()).getResultIntent());
        camera.pause().stop().destroy();
        screens.get(0).restart().start().resume();
        TestDevices.settle();
        // The list shows Dee only after the restart and settle, so the reload on return is what is
        // checked.
        assertEquals(Collections.singletonList("Dee"), faceNames(list));
    }

    @Test
    public void aLargeGroupListsItsNextFacesWhenScrolledToItsEnd() {
        addGroup("Staff", null);
        StringBuilder faces = new StringBuilder();
        // Builds 34 faces named Face 0 to Face 33, all in group 3, sent in one AI_addFaces
        // message.
        for (int i = 0; i < 34; i++) {
            faces.append(i == 0 ? "" : ",").append("{\"GrpId\":3,\"Name\":\"Face ").append(i).append("\"}");
        }
        util.sendHumanFaceParam("{\"msgType\":\"AI_addFaces\",\"data\":{\"MsgId\":\"AI_addFaces\",\"FaceInfo\":[" + faces + "]}}");
        TestDevices.settle();
        openGroup(2);
        FaceListActivity list = open(FaceListActivity.class, null);
        // The first load shows 30 of them.
        assertEquals(30, faceNames(list).size());

        RecyclerView recycler = list.findViewById(R.id.facelist_recycler);
        // Scrolling to row 29, the last one loaded, and binding it is expected to load the rest:
        // after settle all 34 are listed, with Face 33 at index 33.
        recycler.scrollToPosition(29);
        row(recycler, 29);
        TestDevices.settle();
        assertEquals(34, faceNames(list).size());
        assertEquals("Face 33", faceNames(list).get(33));
    }

    @Test
    public void theRecordersOwnGroupKeepsItsAlarmActionsForEachChannel() {
        FaceGroupModifyActivity modify = openGroup(0);
        clickRow(modify, R.id.facegroupmodify_recycler, 5, R.id.contentview);
        // For group 0, row 5 opens the alarm settings directly, with four channels, so only the
        // first of four entries becomes 2.
        saveFirstChannelsBuzzer(shadowOf(modify).getNextStartedActivity());
        String group = util.toJson(deviceGroups().get(0));
        assertTrue(group, group.contains("\"ChnBuzzerOpt\":[2,0,0,0]"));
    }

    /** On the alarm settings screen that intent opens: the first channel's buzzer takes the third choice, saved. */
    private void saveFirstChannelsBuzzer(Intent toAlarmSettings) {
        FaceAlarmSettingActivity alarm = open(FaceAlarmSettingActivity.class, toAlarmSettings);
        clickRow(alarm, R.id.facealarmsetting_recycler, 1, R.id.contentview);
        // Choice index 2 is the third entry; once saved it shows as buzzer value 2 for channel 0.
        clickRow(alarm, R.id.selection_recycler, 2, R.id.item_parent);
        alarm.findViewById(R.id.tv_righttext1).performClick();
        TestDevices.settle();
    }

    /** Opens a screen after closing the ones opened before, as going back to it would. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        for (ActivityController<?> opened : screens) {
            opened.pause().stop().destroy();
        }
        screens.clear();
        // setup() creates, starts and resumes the screen, and the settle after it lets the
        // screen's first device replies arrive before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        TestDevices.settle();
        return controller.get();
    }

    /** Opens a group from the group list, as its row does. */
    private FaceGroupModifyActivity openGroup(int position) {
        FaceGroupsActivity groups = open(FaceGroupsActivity.class, null);
        row(groups.findViewById(R.id.facegroups_recycler), position).findViewById(R.id.contentview).performClick();
        Intent next = shadowOf(groups).getNextStartedActivity();
        // Checks that the row click led to the modify screen; that same intent then opens it,
        // which closes the group list.
        assertEquals(FaceGroupModifyActivity.class.getName(), next.getComponent().getClassName());
        return open(FaceGroupModifyActivity.class, next);
    }

    private static <T extends ViewModel> T model(Object owner, Class<T> type) {
        // The provider returns the view model instance the screen itself uses, so tests read and
        // change its live state; an owner that is not a Fragment must be a FragmentActivity or the
        // cast fails.
        return owner instanceof Fragment ? ViewModelProviders.of((Fragment) owner).get(type)
                : ViewModelProviders.of((FragmentActivity) owner).get(type);
    }

    private static Fragment fragment(FragmentActivity activity, int container) {
        // Returns null if the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    private static android.databinding.ObservableField<String> editText(List<? extends MultiItemData> rows, int key) {
        // Matches the row whose data type equals the given string resource id and returns its text
        // field, so setting it acts like typing; a non-matching row kind would fail the cast.
        for (MultiItemData row : rows) {
            if (row.getDataType() == key) {
                return ((EditTextType1ItemViewModel) row).viewStatus.etCenterTextContent;
            }
        }
        throw new AssertionError("no row " + key);
    }

    private static List<String> groupNames(FaceGroupsActivity groups) {
        List<String> names = new ArrayList<>();
        // Reads the names from the view model's data list, where each row wraps a GroupBean.
        for (Object row : model(groups, FaceGroupsViewModel.class).dataList) {
            names.add(((GroupBean) ((com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel) row).getData()).getName());
        }
        return names;
    }

    private static List<String> faceNames(FaceListActivity list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, so only faces loaded so far are counted.
        for (Object row : model(list, FaceListViewModel.class).mAdapter.getData()) {
            names.add(((FaceInfoBean) ((FaceListItemViewModel) row).getData()).getName());
        }
        return names;
    }

    private static View row(RecyclerView recycler, int position) {
        // Measures and lays out the list at a fixed 1080 by 4000 so that the requested row has a
        // bound view holder; a row outside that area gives a null holder and a
        // NullPointerException.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a row's child (or the row itself for id 0) of the last shown list with that id. */
    private static void clickRow(FragmentActivity activity, int recyclerId, int position, int childId) {
        // settle first, so a list opened by an earlier click exists before it is searched.
        TestDevices.settle();
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), recyclerId, found);
        // collect walks the tree depth first, so the list used is the last match in that order.
        View row = row((RecyclerView) found.get(found.size() - 1), position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        TestDevices.settle();
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares against the view's CharSequence, so styled text matches too; the
        // first match in depth-first order is returned, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText findEditText(View view) {
        List<View> all = new ArrayList<>();
        // Returns the first EditText in depth-first order, and fails the test if there is none.
        collectAll(view, all);
        for (View v : all) {
            if (v instanceof EditText) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no edit text");
    }

    private static void collectAll(View view, List<View> all) {
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    private static void typeAndConfirm(String name) {
        findEditText(dialogView()).setText(name);
        // The OK button is found by its literal text.
        findText(dialogView(), "OK").performClick();
        TestDevices.settle();
    }

    private static void confirm() {
        // settle first, so the confirm dialog opened by the previous click is the latest one.
        TestDevices.settle();
        View dialog = dialogView();
        findText(dialog, dialog.getContext().getString(R.string.NOTIFICATIONS_DELETE_CONFORM)).performClick();
        TestDevices.settle();
    }

    private void addGroup(String name, List<Integer> enableChnAlarm) {
        GroupBean group = new GroupBean();
        group.setName(name);
        group.setEnableChnAlarm(enableChnAlarm);
        // The empty FaceSimpleDataCallBack ignores the reply; settle makes sure the group exists
        // before the test goes on.
        new AIHelper(util).addGroups("AI_addGroup", Collections.singletonList(group), new FaceSimpleDataCallBack());
        TestDevices.settle();
    }

    private void addGroupWithPolicyConfigs() {
        // Sent as raw JSON so the group has PolicyConfigs with one channel's options, which
        // addGroup does not set.
        util.sendHumanFaceParam("{\"msgType\":\"AI_addGroup\",\"data\":{\"MsgId\":\"AI_addGroup\",\"Group\":[{\"Name\":\"Gate\","
                + "\"Policy\":0,\"PolicyConfigs\":[{\"ChnBuzzerOpt\":[0],\"ChnLatchTimeOpt\":[0],\"ChnSaveOpt\":[0]}]}]}}");
        TestDevices.settle();
    }

    private void addFaces(long groupId, String... names) {
        for (String name : names) {
            // One message per name, so each name becomes a separate face in the given group.
            util.sendHumanFaceParam("{\"msgType\":\"AI_addFaces\",\"data\":{\"MsgId\":\"AI_addFaces\",\"Count\":1,"
                    + "\"FaceInfo\":[{\"GrpId\":" + groupId + ",\"Name\":\"" + name + "\"}]}}");
            TestDevices.settle();
        }
    }

    private List<GroupBean> deviceGroups() {
        List<GroupBean> groups = new ArrayList<>();
        // The list is filled only by the reply that arrives during the settle below, so it comes
        // back empty if none arrives.
        new AIHelper(util).aiGetGroupConfig(4, 0, 0, 0, new FaceSimpleDataCallBack() {
            @Override
            public void aiGetGroupConfigCallback(AIGetGroupConfigCallback reply) {
                util.removeFaceParamCallbackParam(this);
                for (Object group : reply.getData().getGroup()) {
                    groups.add((GroupBean) group);
                }
            }
        });
        TestDevices.settle();
        return groups;
    }
}
