// Stand-in for androidx.loader.app.LoaderManagerImpl: dumps the loaders kept in the activity's view-model store.
package androidx.loader.app;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

public final class LoaderManagerImpl {
    private static final String KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:androidx.loader.app.LoaderManagerImpl$LoaderViewModel";

    public final Object owner;
    private final ArrayList<Object> loaders;

    @SuppressWarnings("unchecked")
    public LoaderManagerImpl(Object owner, HashMap<String, Object> viewModelStore) {
        this.owner = owner;
        Object loaderViewModel = viewModelStore.get(KEY);
        if (loaderViewModel == null) {
            loaderViewModel = new ArrayList<Object>();
            viewModelStore.put(KEY, loaderViewModel);
        }
        this.loaders = (ArrayList<Object>) loaderViewModel;
    }

    /** Prints nothing when no loader was ever started, as in androidx. */
    public void dump(String prefix, PrintWriter writer) {
        if (loaders.isEmpty()) {
            return;
        }
        writer.print(prefix);
        writer.println("Loaders:");
        for (int i = 0; i < loaders.size(); i++) {
            writer.print(prefix);
            writer.print("  #");
            // Prints the list position where androidx prints the loader's id, and skips each
            // loader's own nested dump.
            writer.print(i);
            writer.print(": ");
            writer.println(loaders.get(i));
        }
    }
}
