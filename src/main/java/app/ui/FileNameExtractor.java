/*
 * Maps a File to its last path segment, without any directory part, for use as a Function.
 */
package app.ui;

import java.io.File;
import java.util.function.Function;

/**
 * Maps a file to its name, as used by map(Function).
 */
public final class FileNameExtractor implements Function<File, String> {

    @Override
    public final String apply(File file) {
        return file.getName();
    }
}
