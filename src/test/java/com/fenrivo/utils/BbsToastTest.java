/*
 * Calls BbsToast.showToast from a separate thread and checks that the thread finishes within five
 * seconds. Once the main looper runs, the toast's custom view shows the text in tv_thread_subject.
 */
package com.fenrivo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.quavelia.ShadowSoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The centred toast: shown from a worker thread (an answer's callback), it appears and the thread
 * goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader"})
public class BbsToastTest {

    @Test
    public void aToastFromAWorkerThreadLetsTheThreadEnd() throws Exception {
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Thread worker = new Thread(() -> BbsToast.showToast(page, "保存成功"));
        // Daemon, so a worker that never ends cannot keep the JVM alive after the assertion fails.
        worker.setDaemon(true);
        worker.start();
        // Waits at most 5000 ms; if showToast blocked the worker, isAlive stays true and the next
        // assertion fails.
        worker.join(5000);
        assertFalse(worker.isAlive());
        // The toast is posted to the main looper and exists only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_thread_subject)).getText().toString());
    }
}
