// Stand-in for androidx.activity.ComponentActivity (renamed i_2): the activity base with saved-state registry, listener lists and context helper.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class i_2 extends Activity {
    /** mSavedStateRegistryController. */
    public final SavedStateRegistryController e_2 = new SavedStateRegistryController();
    /** mOnNewIntentListeners. */
    public final List<Consumer<Object>> m = new CopyOnWriteArrayList<>();
    /** mContextAwareHelper. */
    public final b.a_2 b = new b.a_2();

    private final List<Consumer<Object>> configurationListeners = new CopyOnWriteArrayList<>();
    private HashMap<String, Object> viewModelStore;

    public i_2() {
    }

    /** SavedStateRegistryController: holds the registry. */
    public static final class SavedStateRegistryController {
        /** The registry. */
        public final L.e c = new L.e();
    }

    /** The fallback Back handling: the plain Activity behaviour. */
    public static void e(i_2 activity) {
        activity.platformBackPressed();
    }

    private void platformBackPressed() {
        super.onBackPressed();
    }

    /** addOnConfigurationChangedListener. */
    public final void f(Consumer<Object> listener) {
        configurationListeners.add(listener);
    }

    /** getViewModelStore. */
    public final HashMap<String, Object> c() {
        if (getApplication() == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
        }
        if (viewModelStore == null) {
            viewModelStore = new HashMap<>();
        }
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        b.b = this;
        for (d_2 listener : b.a) {
            listener.a();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e_2.c.a(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Consumer<Object> listener : configurationListeners) {
            listener.accept(newConfig);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (Consumer<Object> listener : m) {
            listener.accept(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        b.b = null;
        if (!isChangingConfigurations() && viewModelStore != null) {
            viewModelStore.clear();
        }
    }
}
