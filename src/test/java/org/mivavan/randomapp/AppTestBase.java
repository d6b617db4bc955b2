package org.mivavan.randomapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.mivavan.randomapp.activity.RandomActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.RandomServer;

/**
 * Starts the stand-in web services in-process, then RandomActivity as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<RandomActivity> controller;
    protected RandomActivity activity;

    @Before
    public void startServer() throws Exception {
        RandomServer.start(RandomServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        RandomServer.stop();
    }

    protected RandomActivity startActivity() {
        controller = Robolectric.buildActivity(RandomActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Lets the background tasks finish and runs what they posted to the main thread. */
    protected static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
