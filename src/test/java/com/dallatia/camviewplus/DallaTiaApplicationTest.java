/*
 * Checks what the application sets up at start and the lifecycle events it posts on RxBus. A
 * subscriber records each ActionEvent type while two activities are driven through their
 * lifecycle: one that is started and stopped, and one that is only created. Calling finishActivity
 * afterwards must produce exactly foreground, background and exit, in that order.
 */
package com.dallatia.camviewplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.utils.product.ProductFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@RunWith(RobolectricTestRunner.class)
public class DallaTiaApplicationTest {

    @Test
    public void startSetsUpProductAndDatabaseAndReportsForegroundBackgroundAndExit() {
        // Robolectric creates the application before the test runs, so these values come from its
        // start.
        assertNotNull(DallaTiaApplication.getInstance());
        assertNotNull(ProductFactory.product);
        assertNotNull(GreenDaoHelper.getDaoSession());

        final List<RSDefine.ActionEventType> events = new ArrayList<>();
        Disposable disposable = RxBus.getInstance().register(ActionEvent.class).subscribe(new Consumer<ActionEvent>() {
            @Override
            public void accept(ActionEvent event) {
                events.add(event.getEventType());
            }
        });
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start();
        // Created but never started, so it adds no foreground event; the expected count of three
        // depends on that.
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        // Stopping the only started activity yields the background event.
        first.stop();
        // finishActivity posts the exit event and finishes both activities, including the one that
        // was never started.
        DallaTiaApplication.getInstance().finishActivity();
        disposable.dispose();

        assertEquals(3, events.size());
        assertEquals(RSDefine.ActionEventType.ObserveForeground, events.get(0));
        assertEquals(RSDefine.ActionEventType.ObserveBackground, events.get(1));
        assertEquals(RSDefine.ActionEventType.ObserveExitApp, events.get(2));
        assertTrue(first.get().isFinishing() && second.isFinishing());
    }
}
