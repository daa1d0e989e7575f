/*
 * Checks how many page bitmaps HelpModuleBitmaps.getHelpModuleBitmapList draws for a few topic
 * numbers, using the Robolectric application as context.
 */
package com.dallatia.camviewplus.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    @Test
    public void eachHelpTopicDrawsItsPages() {
        Context context = RuntimeEnvironment.getApplication();
        List<Bitmap> files = HelpModuleBitmaps.getHelpModuleBitmapList(context, 2);
        assertEquals(2, files.size());
        assertNotNull(files.get(0));
        // Topic 3 yields a single page, while topic -1 (line below) is expected to yield two.
        assertEquals(1, HelpModuleBitmaps.getHelpModuleBitmapList(context, 3).size());
        assertEquals(2, HelpModuleBitmaps.getHelpModuleBitmapList(context, -1).size());
    }
}
