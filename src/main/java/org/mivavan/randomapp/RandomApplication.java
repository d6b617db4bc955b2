/*
 * Keeps the application context in a static field for code that has no context of its own, such as
 * ViewStateFactory, then starts one background task at launch.
 */
package org.mivavan.randomapp;

import android.app.Application;
import android.content.Context;

import app.async.AnimatedTask;

/**
 * Starts the security-provider install (AnimatedTask mode 0); a failure is only logged.
 */
public class RandomApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        new AnimatedTask(this, null).execute();
    }
}
