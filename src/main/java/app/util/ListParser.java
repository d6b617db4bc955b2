/*
 * Splits pasted text into one item per line.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Pasted text to list items: one item per line.
 */
public final class ListParser {

    public static ArrayList<String> fromText(String text) {
        // Text a CRLF b LF gives [a, b], since split drops trailing empty strings; empty text
        // gives one empty item.
        return new ArrayList<>(Arrays.asList(text.split("\r?\n")));
    }
}
