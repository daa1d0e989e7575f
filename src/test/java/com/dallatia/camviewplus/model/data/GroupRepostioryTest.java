/*
 * Stores a favourites group holding one real channel plus a member row pointing at channel key
 * 9999, reloads all groups and checks that only the real member remains and the other row is
 * deleted from the database. A logged-in device with channels comes from DeviceRepostioryTest's
 * setUp() and added(). Deleting the group must then leave no group-channel rows at all.
 */
package com.dallatia.camviewplus.model.data;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.added;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupRepostioryTest {

    @Test
    public void favouriteGroupsAreStoredAndStaleChannelsDroppedOnLoad() {
        // This class has no @Before of its own, so the device test's reset runs here.
        new DeviceRepostioryTest().setUp();
        StandInRecorder.at("10.0.2.1").setType(StandInRecorder.TYPE_NVR, 2);
        RSChannel channel = added("10.0.2.1", "admin", "123456").getChannelList().get(1);
        GroupRepostiory groups = GroupRepostiory.INSTANCE;
        GroupModel model = new GroupModel();
        model.setGroupName("Doors");
        RSGroup group = new RSGroup(model);
        groups.insertGroup(group);
        // The member's null first argument leaves its primary key unset, and it links the group's
        // key to the channel's key.
        GroupChannelModel member = new GroupChannelModel(null, model.getPrimaryKey(), channel.getModel().getPrimaryKey());
        groups.insertChannel(group, new RSGroupChannel(member));
        // Inserted through the DAO session, bypassing GroupRepostiory, so only loadAllGroups can
        // notice it; 9999 is expected to match no channel in this test.
        GroupChannelModel stale = new GroupChannelModel(null, model.getPrimaryKey(), 9999L);
        GreenDaoHelper.getDaoSession().insert(stale);

        groups.loadAllGroups();

        RSGroup loaded = groups.getGroupById(model.getPrimaryKey());
        assertEquals(1, loaded.getChannelList().size());
        assertEquals(channel, loaded.getChannelList().get(0).getRsChannel());
        assertNull(GreenDaoHelper.getDaoSession().getGroupChannelModelDao().load(stale.getPrimaryKey()));

        groups.deleteGroup(loaded);
        assertNull(groups.getGroupById(model.getPrimaryKey()));
        // Loading already removed the stale row, so zero remaining rows shows deleteGroup removed
        // the real member as well.
        assertEquals(0, GreenDaoHelper.getDaoSession().getGroupChannelModelDao().loadAll().size());
    }
}
