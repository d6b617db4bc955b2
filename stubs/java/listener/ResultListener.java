// Stand-in for androidx.core.provider.CallbackWithHandler (renamed listener.ResultListener): receives a font result.
package listener;

import app.async2.OperationResult;

public interface ResultListener {
    void deliver(OperationResult result);
}
