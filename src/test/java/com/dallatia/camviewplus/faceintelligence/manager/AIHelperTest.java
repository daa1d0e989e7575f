/*
 * Checks AIHelper's group requests against a recorder with a face session opened on its first
 * channel before each test. One shared callback records group names, and add replies are prefixed
 * with "added " so they can be told apart from names listed by the group config request. Tests
 * check the return code of each request and, after settle, the names gathered.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.added;
import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddGroupCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AIHelperTest {
    private final FaceIntelligenceUtil util = FaceIntelligenceUtil.INSTANCE;
    /**
     * Built on the shared util, so its requests go through whatever session the setup opened.
     */
    private final AIHelper helper = new AIHelper(util);
    private final List<String> groupNames = new ArrayList<>();
    private final FaceSimpleDataCallBack callback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback reply) {
            for (Object g : reply.getData().getGroup()) groupNames.add(((GroupBean) g).getName());
        }

        @Override
        public void aiAddGroupCallback(AIAddGroupCallback reply) {
            // The prefix tells an add reply apart from a config listing of the same group.
            for (Object g : reply.getData().getGroup()) groupNames.add("added " + ((GroupBean) g).getName());
        }
    };

    @Before
    public void openFaceSession() {
        new DeviceRepostioryTest().setUp();
        RSDevice device = added("10.0.3.1", "admin", "123456");
        assertEquals(RSErrorCode.rs_success, util.startHumanFaceParam(device.getChannelList().get(0), null));
        settle();
    }

    @After
    public void closeFaceSession() {
        util.stopHumanFaceParam();
    }

    @Test
    public void groupAddedOnTheDeviceIsListedByItsConfig() {
        GroupBean group = new GroupBean();
        group.setName("Staff");
        // rs_success comes back before any reply; settle delivers the add reply to the callback.
        assertEquals(RSErrorCode.rs_success, helper.addGroups("AI_addGroup", Collections.singletonList(group), callback));
        settle();
        assertEquals(RSErrorCode.rs_success, helper.aiGetGroupConfig(1, 0, 0, 0, callback));
        settle();
        // Both names must appear, one from the add reply and one from the config listing; the
        // gathered list is shown on failure.
        assertTrue(groupNames.toString(), groupNames.contains("added Staff"));
        assertTrue(groupNames.toString(), groupNames.contains("Staff"));
    }

    @Test
    public void nothingIsSentWithoutAFaceSession() {
        util.stopHumanFaceParam();
        // With the session closed, the request returns rs_fail at once, so no settle is needed.
        assertEquals(RSErrorCode.rs_fail, helper.aiGetGroupConfig(1, 0, 0, 0, callback));
    }
}
