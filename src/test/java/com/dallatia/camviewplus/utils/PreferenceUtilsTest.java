/*
 * Checks that PreferenceUtils keeps values per preference file: an int under splitModeKey in the
 * default file and a boolean in the file named "other". clearAll must drop the default file's int,
 * so the fallback 1 comes back, while "other" keeps its true; isSetPassword read from the default
 * file gives false.
 */
package com.dallatia.camviewplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    @Test
    public void settingsAreKeptPerFileAndClearedOnRequest() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.setInt(context, PreferenceUtils.splitModeKey, 4);
        PreferenceUtils.setBoolean(context, "other", "isSetPassword", true);
        assertEquals(4, PreferenceUtils.getInt(context, PreferenceUtils.splitModeKey, 1));

        PreferenceUtils.clearAll(context);
        assertEquals(1, PreferenceUtils.getInt(context, PreferenceUtils.splitModeKey, 1));
        assertEquals(true, PreferenceUtils.getBoolean(context, "other", "isSetPassword", false));
        assertFalse(PreferenceUtils.getBoolean(context, "isSetPassword", false));
    }
}
