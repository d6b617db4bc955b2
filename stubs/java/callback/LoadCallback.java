// Stand-in for androidx.core.util.Consumer (renamed callback.LoadCallback): onResult = accept.
package callback;

public interface LoadCallback {
    void onResult(Object value);
}
