/*
 * Runs a ResultCallable on the calling thread and posts its result to the handler, which passes it
 * on to a ResultDispatcher; if the task throws an Exception, null is posted instead.
 */
package app.async2;

import android.os.Handler;

import runnables.CallbackRunnable;

public final class DeliveryRunnable implements Runnable {
    public Handler handler;
    public ResultDispatcher callback;

    public ResultCallable task;


    @Override
    public final void run() {
        Object value = null;

        try {
            value = this.task.call();
        } catch (Exception ex) {
            // a failed task delivers null
        }

        this.handler.post(new CallbackRunnable(this.callback, value, 4, false));
    }
}
