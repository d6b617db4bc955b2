// Stand-in for androidx.activity.ComponentActivity: the activity base with saved-state registry, listener lists and context helper.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import androidx.activity.contextaware.ContextAwareHelper;
import androidx.savedstate.SavedStateRegistry;

public class ComponentActivity extends Activity {
    public final SavedStateRegistryController mSavedStateRegistryController = new SavedStateRegistryController();
    public final List<Consumer<Object>> mOnNewIntentListeners = new CopyOnWriteArrayList<>();
    public final ContextAwareHelper mContextAwareHelper = new ContextAwareHelper();

    private final List<Consumer<Object>> configurationListeners = new CopyOnWriteArrayList<>();
    private HashMap<String, Object> viewModelStore;

    public ComponentActivity() {
    }

    /** SavedStateRegistryController: holds the registry. */
    public static final class SavedStateRegistryController {
        public final SavedStateRegistry mRegistry = new SavedStateRegistry();
    }

    /** The accessor for super.onBackPressed() that the fallback Back handling calls: the plain Activity behaviour. */
    public static void superOnBackPressed(ComponentActivity activity) {
        activity.platformBackPressed();
    }

    /**
     * onBackPressed is not overridden here, so Back goes straight to Activity, unlike androidx,
     * which routes it through an OnBackPressedDispatcher.
     */
    private void platformBackPressed() {
        super.onBackPressed();
    }

    public final void addOnConfigurationChangedListener(Consumer<Object> listener) {
        configurationListeners.add(listener);
    }

    /** The view-model store, by key. */
    public final HashMap<String, Object> getViewModelStore() {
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
        // Saved state is not restored here, unlike androidx, which restores the registry from
        // savedInstanceState before notifying context listeners.
        mContextAwareHelper.mContext = this;
        for (ContextAvailableListenerLambda listener : mContextAwareHelper.mListeners) {
            listener.onContextAvailable();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The lifecycle is not moved to CREATED here, unlike androidx, which does that before
        // saving.
        super.onSaveInstanceState(outState);
        mSavedStateRegistryController.mRegistry.performSave(outState);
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
        for (Consumer<Object> listener : mOnNewIntentListeners) {
            listener.accept(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContextAwareHelper.mContext = null;
        if (!isChangingConfigurations() && viewModelStore != null) {
            viewModelStore.clear();
        }
    }
}
