// Stand-in for androidx.savedstate.SavedStateRegistry (renamed L.e): keyed providers whose bundles go into the saved instance state.
package L;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class e {
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private final LinkedHashMap<String, androidx.activity.c> providers = new LinkedHashMap<>();

    public e() {
    }

    /** registerSavedStateProvider. */
    public void b(String key, androidx.activity.c provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /** performSave: asks every provider for its state and stores it in outState. */
    public void a(Bundle outState) {
        Bundle components = new Bundle();
        for (Map.Entry<String, androidx.activity.c> entry : providers.entrySet()) {
            components.putBundle(entry.getKey(), entry.getValue().a());
        }
        if (!components.isEmpty()) {
            outState.putBundle(KEY, components);
        }
    }
}
