/*
 * Each test gets a fresh server before it and a stopped one after it; subclasses call
 * startActivity, then idle after every action that starts background work. idle watches the shared
 * AsyncTask pool and the main looper together, since a result reaches the screen only when the
 * task's post runs there.
 */
package org.mivavan.randomapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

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
        // setup runs create, start and resume and makes the window visible, so the first layout
        // has happened when it returns.
        controller = Robolectric.buildActivity(RandomActivity.class).setup();
        activity = controller.get();
        idle();
        // A device measures its first frame twice, and RootView sizes the mode screen from the
        // first pass; Robolectric lays the window out once, so the second pass is asked for here.
        ((ViewGroup) activity.findViewById(R.id.mode_container)).getChildAt(0).requestLayout();
        idle();
        return activity;
    }

    /**
     * Lets the background tasks finish and runs what they posted to the main thread, with the
     * clock moved on so that animations end too.
     */
    protected static void idle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Gives up after 20 seconds so a task that never ends cannot hang the test; the test then
        // fails on its own assertions.
        long end = System.currentTimeMillis() + 20000;
        // Counts consecutive idle polls; five in a row end the wait, and any busy poll resets the
        // count, since a finished task may post work that starts another.
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
