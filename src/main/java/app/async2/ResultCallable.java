/*
 * Runs ResultCache.load for one key when called and returns its OperationResult. The mode decides
 * how input is read: a single ResultRequest in mode 0, or a list of requests in any other mode.
 */
package app.async2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int mode;
    public final String key;
    public final Context context;
    public final Object input;
    public final int option;

    public ResultCallable(String key, Context context, Object input, int option, int mode) {
        this.mode = mode;
        this.key = key;
        this.context = context;
        this.input = input;
        this.option = option;
    }

    @Override
    public final OperationResult call() {
        switch (mode) {
            // Mode 0 has no catch, so a failure inside load or the cast propagates out of call to
            // the caller.
            case 0:
                // a single request is wrapped in a list
                return ResultCache.load(key, context, List.of((ResultRequest) input), option);
            // Here any Throwable, including a failed cast of input, is turned into an
            // OperationResult with code -3 instead of propagating.
            default:
                OperationResult result;
                try {
                    result = ResultCache.load(key, context, (List) input, option);
                } catch (Throwable throwable) {
                    result = new OperationResult(-3);
                }
                return result;
        }
    }
}
