package app.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class ListFileFilter implements FilenameFilter {

    /**
     * See <code>java.io.FilenameFilter.accept()</code>
     * @param dir
     * @param name Filename to test
     * @return True if filename ends with <code>".list"</code>
     */
    @Override
    public final boolean accept(File dir, String name) {
        // The match ignores case, so ".LIST" is accepted too. The directory is not consulted.
        return (name.toLowerCase().endsWith(".list"));
    }
}
