// Stand-in for androidx.core.provider.CallbackWithHandler: receives a font result.
package androidx.core.provider;

import app.async2.OperationResult;

public abstract class CallbackWithHandler {
    public abstract void onTypefaceResult(OperationResult result);
}
