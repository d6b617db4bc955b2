// Stand-in for androidx.savedstate.SavedStateRegistry: keyed providers whose bundles go into the saved instance state.
package androidx.savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRegistry {
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private final LinkedHashMap<String, androidx.activity.SavedStateProviderLambda> providers = new LinkedHashMap<>();

    public SavedStateRegistry() {
    }

    public void registerSavedStateProvider(String key, androidx.activity.SavedStateProviderLambda provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /** Asks every provider for its state and stores it in outState. */
    public void performSave(Bundle outState) {
        // Unlike androidx, restored state that no provider has claimed yet is not carried over;
        // only the current providers are saved.
        Bundle components = new Bundle();
        for (Map.Entry<String, androidx.activity.SavedStateProviderLambda> entry : providers.entrySet()) {
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        if (!components.isEmpty()) {
            outState.putBundle(KEY, components);
        }
    }
}
