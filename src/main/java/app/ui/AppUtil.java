/*
 * Gathers unrelated static helpers for an Android app, sharing only file-naming conventions and
 * one cached reflection lookup. List files live in the app's private files directory, one entry
 * per line, named with '/' encoded as "%2F" plus a ".list" suffix. replaceList writes them,
 * readList reads them and loadListNames lists them decoded, so names pass between these three
 * unchanged. Downloaded images are saved under their path with '/' turned into '_', the same
 * mapping loadDrawable uses to find them. Parcel writers lay each field out as a header int, a
 * size int and the data, with the size patched in after the data is written.
 */
package app.ui;

import org.mivavan.randomapp.R;

import app.lotto.SortComparator;

import androidx.core.widget.TextViewCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.text.InputFilter;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.core.graphics.PathParser.PathDataNode;
import androidx.emoji2.text.MetadataRepo;
import androidx.tracing.TraceApi29Impl;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.koin.core.module.Module;

import org.mivavan.randomapp.network.model.Jurisdiction;
import org.mivavan.randomapp.network.model.Lottery;
import org.mivavan.randomapp.network.model.TicketFormat;

public abstract class AppUtil {
    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection on the first call to isTraceTagEnabled
     * below API 29 and reused on later calls.
     */
    public static long traceTagApp;
    /**
     * Non-null only after both reflective lookups have succeeded; while it is null,
     * isTraceTagEnabled repeats them.
     */
    public static Method isTagEnabledMethod;

    /**
     * Replaces a list file
     * @param a Activity
     * @param oldFile old file name
     * @param newFile new file name
     * @param data list content
     */
    public static void replaceList(Activity a, String oldFile, String newFile, ArrayList<String> data) {
        // Writes data to the old name's list file when oldFile has any non-whitespace character,
        // otherwise straight to the new name's file, then renames the old-name file to the new
        // name. Example: oldFile "a/b", newFile "c" writes "a%2Fb.list" and renames it to
        // "c.list"; oldFile " " writes "c.list" and renames nothing. Failures are only logged.
        File filedir;
        String name = newFile;
        FileOutputStream fos;
        OutputStreamWriter writer;

        // Use the old name unless it is blank
        for (int i = 0, len = oldFile.length(); i < len; i += Character.charCount(oldFile.codePointAt(i))) {
            // An empty oldFile never enters the loop, so it counts as blank too.
            if (!Character.isWhitespace(oldFile.codePointAt(i))) {
                name = oldFile;
                break;
            }
        }
        // Slashes are encoded because openFileOutput rejects names that contain a path separator.
        if (name.contains("/")) {
            name = name.replaceAll("/", "%2F");
        }
        try {
            fos = a.openFileOutput(name + ".list", Context.MODE_PRIVATE);
            writer = new OutputStreamWriter(fos);

            // Each entry is followed by "\n", including the last, so readList's readLine gives the
            // entries back one per line; an entry that itself contains a newline comes back as
            // two.
            for (String curr : data) {
                writer.write(curr);
                writer.write("\n");
            }
            // Closing flushes the buffered text into the file.
            writer.close();
            filedir = a.getFilesDir();
            if (filedir.exists()) {
                // The same non-blank test decides whether a rename is needed; both names get the
                // same encoding and suffix as the file just written.
                for (int i = 0, len = oldFile.length(); i < len; i += Character.charCount(oldFile.codePointAt(i))) {
                    if (!Character.isWhitespace(oldFile.codePointAt(i))) {
                        oldFile = oldFile.replaceAll("/", "%2F") + ".list";
                        newFile = newFile.replaceAll("/", "%2F") + ".list";
                        File to = new File(filedir, oldFile);
                        File from = new File(filedir, newFile);

                        // to is the file just written under the old name; it is moved onto the new
                        // name's file.
                        if(to.exists()) {
                            try {
                                to.renameTo(from);
                            } catch (Exception e) {
                                Log.e("Exception","File rename failed: " + e.toString());
                            }
                        }
                        break;
                    }
                }
            }
        } catch (IOException e) {
            Log.e("Exception","File write failed: " + e.toString());
        }
    }

    /**
     * Sets the distance from the top of a {@link TextView} to its first baseline,
     * adjusting the top padding where needed.
     *
     * @param textView the {@code TextView} that will receive the padding
     * @param topPadding the distance from the top to the first baseline in pixels
     */
    public static void applyTopPadding(TextView textView, int topPadding) {
        // Negative distances are rejected before anything changes.
        if (topPadding < 0) throw new IllegalArgumentException();

        // From API 28 the platform handles this through TextViewCompat; below that, the padding is
        // computed from font metrics.
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewCompat.setFirstBaselineToTopHeight(textView, topPadding);
        } else {
            Paint paint = textView.getPaint();
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // ascent and top are negative (above the baseline), so topPadding + fontAscent is the
            // space left above the glyphs: 40 with an ascent of -30 gives a top padding of 10.
            // With font padding included, the taller top metric is used instead.
            int fontAscent = (textView.getIncludeFontPadding() ? fontMetrics.top : fontMetrics.ascent);
            // When the requested distance is no more than the font's own height above the
            // baseline, the padding is left unchanged.
            if (topPadding > Math.abs(fontAscent)) {
                textView.setPadding(textView.getPaddingLeft(), topPadding + fontAscent, textView.getPaddingRight(), textView.getPaddingBottom());
            }
        }
    }

    /**
     * Sets the distance from the bottom of a {@link TextView} to its last baseline,
     * adjusting the bottom padding where needed.
     * @param textView The {@code TextView} that will receive the padding
     * @param bottomPadding The distance from the last baseline to the bottom in pixels
     */
    public static void applyBottomPadding(TextView textView, int bottomPadding) {
        if (bottomPadding < 0) throw new IllegalArgumentException();

        Paint paint = textView.getPaint();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // descent and bottom are positive (below the baseline), so bottomPadding 20 with a descent
        // of 6 gives a bottom padding of 14. Unlike applyTopPadding, there is no API-level branch
        // here.
        int fontDescent = (textView.getIncludeFontPadding() ? fontMetrics.bottom : fontMetrics.descent);
        if (bottomPadding > Math.abs(fontDescent)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), bottomPadding - fontDescent);
        }
    }

    /**
     * None of the static helpers call these abstract methods, so the helpers work without a
     * subclass instance.
     */
    public abstract void setEnabledState(boolean enabled);

    public abstract void setVisibleState(boolean visible);

    public abstract boolean casListeners(AbstractResolvableFuture future, AbstractResolvableFuture.Listener expect);

    public abstract boolean casValue(AbstractResolvableFuture future, Object expect, Object update);

    public abstract boolean casWaiters(AbstractResolvableFuture future, AbstractResolvableFuture.Waiter expect, AbstractResolvableFuture.Waiter update);

    public abstract InputFilter[] filterInputs(InputFilter[] inputFilters);

    public abstract void reportError(Throwable throwable);

    public abstract void onEmojiLoaded(MetadataRepo e);

    public abstract Object resolveResult(int resultCode, Intent data);

    public abstract void putNext(AbstractResolvableFuture.Waiter waiter, AbstractResolvableFuture.Waiter newValue);

    public abstract void putThread(AbstractResolvableFuture.Waiter waiter, Thread newValue);

    /**
     * A null value writes nothing, not even a header, so a reader sees the field as absent;
     * otherwise the value's own writeToParcel output is wrapped in a header holding its byte size.
     */
    public static void writeParcelable(Parcel dest, int fieldId, Parcelable value, int parcelableFlags) {
        if (value == null) {
            return;
        }
        int fieldPos = beginObjectHeader(dest, fieldId);
        value.writeToParcel(dest, parcelableFlags);
        finishObjectHeader(dest, fieldPos);
    }

    /**
     * Same layout as writeParcelable, with the string as the field data; null writes nothing.
     */
    public static void writeString(Parcel dest, int fieldId, String value) {
        if (value == null) {
            return;
        }
        int fieldPos = beginObjectHeader(dest, fieldId);
        dest.writeString(value);
        finishObjectHeader(dest, fieldPos);
    }

    /**
     * Layout after the header: the element count, then for each element either 0 for null, or the
     * element's byte length followed by its bytes.
     */
    public static void writeParcelableArray(Parcel dest, int fieldId, Parcelable[] value, int parcelableFlags) {
        if (value == null) {
            return;
        }
        int parcelableCount = value.length;
        int fieldPos = beginObjectHeader(dest, fieldId);
        dest.writeInt(parcelableCount);
        for (Parcelable parcelable : value) {
            if (parcelable == null) {
                dest.writeInt(0);
            } else {
                // Writes 1 as a placeholder and records where the element's data starts. After the
                // element is written, it seeks back to overwrite the placeholder with the data
                // length, then returns to the end. An element taking 24 bytes is preceded by the
                // int 24.
                int pos = dest.dataPosition();
                dest.writeInt(1);
                int parcelableStart = dest.dataPosition();
                parcelable.writeToParcel(dest, parcelableFlags);
                int parcelableEnd = dest.dataPosition();
                dest.setDataPosition(pos);
                dest.writeInt(parcelableEnd - parcelableStart);
                dest.setDataPosition(parcelableEnd);
            }
        }
        finishObjectHeader(dest, fieldPos);
    }

    /**
     * Replaces each {@code %s} in the template with the next argument; arguments left over
     * are appended in square brackets.
     */
    public static String formatMessage(String errorMessageFormat, Object... args) {
        // The first pass turns every argument into a string in place, so an array passed
        // explicitly by the caller holds strings afterwards; null becomes "null".
        for (int i = 0; i < args.length; ++i) {
            Object arg = args[i];

            String value;

            if (arg == null) {
                value = "null";
            } else {
                try {
                    value = arg.toString();
                }
                catch (Exception e) {
                    // A toString that throws does not propagate: the argument is shown as
                    // "<ClassName@hexhash threw ExceptionClass>" and the exception is logged as a
                    // warning.
                    String objectToString = arg.getClass().getName() + '@'
                            + Integer.toHexString(System.identityHashCode(arg));

                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING,
                                    "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e);

                    value = "<" + objectToString + " threw "
                            + e.getClass().getName() + ">";
                }
            }

            args[i] = value;
        }

        // The capacity is only an estimate of 16 characters per argument; the builder grows past
        // it if needed.
        StringBuilder builder = new StringBuilder(
                errorMessageFormat.length() + (16 * args.length));

        int templateStart = 0;
        int i = 0;
        // Fills placeholders left to right and stops when either the "%s" placeholders or the
        // arguments run out. "a %s b %s" with the single argument 1 gives "a 1 b %s", keeping the
        // unused placeholder.
        while (i < args.length) {
            int placeholderStart = errorMessageFormat.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(errorMessageFormat, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
            i++;
        }
        builder.append(errorMessageFormat, templateStart,
                errorMessageFormat.length());

        // Arguments left without a placeholder are appended in brackets: "x=%s" with 1 and 2 gives
        // "x=1 [2]".
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Write two short values as one integer using compact format.
     */
    public static void writeShortPair(Parcel source, int v1, int v2) {
        // v2 fills the upper 16 bits and v1 the lower; v1 must be within 0..65535, or its high
        // bits overlap v2. Values 3 and 2 give 0x00020003.
        source.writeInt(v1 | (v2 << 16));
    }

    /**
     * Writes a header for the given field id followed by a placeholder size.
     *
     * @param fieldId the id of the field that follows
     * @return Returns the parcel position just after the header, which can be passed
     *         later to {@link #finishObjectHeader(android.os.Parcel, int)} to
     *         fill in the size of the field.
     */
    public static int beginObjectHeader(Parcel source, int fieldId) {
        // fieldId is ORed into the lower 16 bits under an all-ones upper half, so it must fit in
        // 16 bits. The following 0 is the size slot that finishObjectHeader fills.
        source.writeInt(0xffff0000 | fieldId);
        source.writeInt(0);
        // The returned position is where the field data starts; the size slot lies 4 bytes before
        // it.
        return source.dataPosition();
    }

    /**
     * Given the parcel position returned from
     * {@link #beginObjectHeader(android.os.Parcel, int)}, go back and write the correct
     * size value in to the header there.
     */
    public static void finishObjectHeader(Parcel source, int token) {
        // The size counts only the data bytes after the header: token 16 and end 40 store 24 at
        // position 12, and writing then resumes at 40.
        int end = source.dataPosition();
        int size = end - token;
        source.setDataPosition(token - 4);
        source.writeInt(size);
        source.setDataPosition(end);
    }

    /**
     * Writes a trace message to indicate that a given section of code has
     * begun.
     */
    public static void beginTrace(@NonNull String sectionName) {
        // Trace.beginSection rejects names longer than 127 characters, so longer names are cut to
        // their first 127.
        Trace.beginSection(sectionName.length() > 127 ? sectionName.substring(0, 127) : sectionName);
    }

    /**
     * Whether the device runs Android O (API 26) or higher
     */
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean canMorph(PathDataNode[] nodesFrom, PathDataNode[] nodesTo) {
        // True only when both arrays have equal length and, index by index, equal mType and equal mParams
        // lengths; null on either side gives false.
        if (nodesFrom == null || nodesTo == null) {
            return false;
        }

        if (nodesFrom.length != nodesTo.length) {
            return false;
        }

        // Elements are dereferenced directly, so a null node inside either array throws instead of
        // returning false.
        for (int i = 0; i < nodesFrom.length; i++) {
            if (nodesFrom[i].mType != nodesTo[i].mType
                    || nodesFrom[i].mParams.length != nodesTo[i].mParams.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new array of length newLength holding the leading values of source: [1,2,3] with 2
     * gives [1,2], and with 5 gives [1,2,3,0,0]. A negative length throws.
     */
    public static float[] copyFloatArray(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int availableCount = source.length - 0;
        if (availableCount < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        float[] output = new float[newLength];
        int count = Math.min(newLength, availableCount);
        System.arraycopy(source, 0, output, 0, count);
        return output;
    }
    /**
     * Splits the string into segments that each begin at a command letter, then parses each
     * segment's numbers. "M10,20L30-5" gives M with [10,20] and L with [30,-5]; 'z' and 'Z'
     * segments get no numbers.
     */
    public static PathDataNode[] parsePathData(String pathData) {
        int start = 0;
        int end = 1;

        ArrayList<PathDataNode> list = new ArrayList<>();
        // start marks the current segment's command letter; end begins one past it, so nextStart
        // finds the following letter rather than this one.
        while (end < pathData.length()) {
            end = nextStart(pathData, end);
            String s = pathData.substring(start, end).trim();
            if (s.isEmpty()) {
                // Skip empty strings.
                start = end;
                end++;
                continue;
            }

            float[] val;
            boolean firstCmd = s.charAt(0) == 'z' || s.charAt(0) == 'Z';
            if (firstCmd) {
                val = new float[0];
            } else {
                try {
                    // The buffer is sized to the segment's length, an upper bound on how many
                    // numbers it can hold, and is trimmed to count after parsing.
                    val = new float[s.length()];
                    int count = 0;
                    // Numbers start at index 1, after the command letter; each pass of the inner
                    // loop finds where the current number ends.
                    int j = 1;
                    int len = s.length();
                    while (j < len) {
                        int k = j;
                        boolean prevCharWasE = false;
                        boolean foundDot = false;
                        boolean endFound = false;
                        // When a '-' or a second '.' ends a number, that character also begins the
                        // next one, so j resumes at it rather than skipping it as with a
                        // separator. ".5.5" gives 0.5 and 0.5, while "1e-5" stays one number
                        // because the minus follows 'e'.
                        boolean endWithNegOrDot = false;
                        for (; k < s.length(); k++) {
                            switch (s.charAt(k)) {
                                case ' ':
                                case ',':
                                    prevCharWasE = false;
                                    endFound = true;
                                    break;
                                case '-':
                                    // A minus sign that doesn't follow an exponent starts a new number
                                    if (k != j && !prevCharWasE) {
                                        endFound = true;
                                        endWithNegOrDot = true;
                                    }
                                    prevCharWasE = false;
                                    break;
                                case '.':
                                    if (!foundDot) {
                                        foundDot = true;
                                    } else {
                                        // A second dot starts a new number
                                        endFound = true;
                                        endWithNegOrDot = true;
                                    }
                                    prevCharWasE = false;
                                    break;
                                case 'E':
                                case 'e':
                                    prevCharWasE = true;
                                    break;
                                default:
                                    prevCharWasE = false;
                                    break;
                            }
                            if (endFound) {
                                break;
                            }
                        }

                        // j equal to k means an empty token, as between two adjacent separators,
                        // and nothing is stored.
                        if (j < k) {
                            val[count] = Float.parseFloat(s.substring(j, k));
                            count++;
                        }
                        if (endWithNegOrDot) {
                            j = k;
                        } else {
                            j = k + 1;
                        }
                    }
                    val = copyFloatArray(val, count);
                } catch (NumberFormatException e) {
                    // A malformed number fails the whole parse, with the offending segment's text
                    // in the message.
                    throw new RuntimeException("error in parsing \"" + s + "\"", e);
                }
            }
            list.add(new PathDataNode(s.charAt(0), val));

            start = end;
            end++;
        }
        // A command letter in the last position is never reached by the loop, so it is added here
        // with no numbers: in "M1 2z" the trailing z becomes its own node.
        if ((end - start) == 1 && start < pathData.length()) {
            list.add(new PathDataNode(pathData.charAt(start), new float[0]));
        }
        return list.toArray(new PathDataNode[list.size()]);
    }

    /**
     * Returns the index of the next ASCII letter at or after end, skipping e and E, or the string
     * length if there is none. Each product test below is an inclusive range check: (c - 'A') * (c
     * - 'Z') is zero or negative only when c lies from 'A' to 'Z'.
     */
    private static int nextStart(String s, int end) {
        char c;
        while (end < s.length()) {
            c = s.charAt(end);
            // Note that 'e' or 'E' are not valid path commands, but could be
            // used for floating point numbers' scientific notation.
            // Therefore, when searching for next command, we should ignore 'e'
            // and 'E'.
            if ((((c - 'A') * (c - 'Z') <= 0) || ((c - 'a') * (c - 'z') <= 0))
                    && c != 'e' && c != 'E') {
                return end;
            }
            end++;
        }
        return end;
    }

    /**
     * Returns a new array of the same length, each element built by the PathDataNode constructor
     * that takes an existing node.
     */
    public static PathDataNode[] deepCopyPathData(@NonNull PathDataNode[] nodes) {
        PathDataNode[] copy = new PathDataNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            copy[i] = new PathDataNode(nodes[i]);
        }
        return copy;
    }

    /**
     * Requests the base URL from the string resource plus list with '_' turned into '/', and
     * stores the body in private storage under list with '/' turned into '_'. Both "a_b.png" and
     * "a/b.png" fetch ".../a/b.png" and save it as "a_b.png", the name loadDrawable looks for. An
     * existing file of that name is overwritten.
     */
    public static void downloadFile(Activity activity, String list) throws IOException, NoSuchAlgorithmException {
        Log.d(AppUtil.class.getName(), "Downloading file: " + list);

        URL url = new URL(activity.getResources().getString(R.string.coin_images_url) + list.replace("_", "/"));
        String fname = list.replace("/", "_");
        MessageDigest md = MessageDigest.getInstance("MD5");
        OutputStream fwriter = null;
        InputStream is = null;

        try {
            URLConnection cn = url.openConnection();
            is = cn.getInputStream();
            fwriter = activity.openFileOutput(fname, Context.MODE_PRIVATE);
            InputStream dis = new DigestInputStream(is, md);
            // Copies through the digest stream in 1024-byte chunks until read returns -1 at the
            // end of the stream.
            byte[] buffer = new byte[1024];
            int bytesRead;

            while ((bytesRead = dis.read(buffer)) != -1) {
                fwriter.write(buffer, 0, bytesRead);
            }
        } finally {
            // Both streams are closed even when the copy throws; the exception still reaches the
            // caller.
            if (fwriter != null)
                fwriter.close();
            if (is != null)
                is.close();
        }
    }

    /**
     * Returns a new EnumEntries instance, wrapping a provided array of [entries].
     */
    public static final <T extends Enum<T>> EnumEntries<T> createEnumEntries(T[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return EnumEntriesKt.enumEntries(entries);
    }

    /*
     * verify that a file exists and has non-zero length on storage
     */
    public static boolean hasNonEmptyFile(Activity activity, String file) {
        // Returns true only when the name appears in fileList and its file has a length greater
        // than 0; an unlisted name or an empty file gives false.
        String[] fileList = activity.fileList();
        boolean hasFile = false;
        for (String fl : fileList) {

            if (fl.equals(file)) {
                hasFile = true;
                File f = new File(activity.getFilesDir(), file);
                if (f.length() == 0) {
                    hasFile = false;
                    break;
                }
            }
        }

        return hasFile;
    }

    public static final void addAllDescendants(List<? extends Module> $this$all,
            LinkedHashSet<Module> result) {

        // Works depth-first, adding each module before the modules it includes. The LinkedHashSet
        // keeps first-seen order and ignores repeats, though a repeated module's includedModules
        // are still walked again.
        for (Module e : $this$all) {
            result.add(e);
            addAllDescendants(e.includedModules, result);
        }
    }

    public static final ArrayList<String>  getCountries(List<Lottery> $this$countries) {
        Intrinsics.checkNotNullParameter($this$countries, "<this>");
        ArrayList<String> countries = new ArrayList<String>();

        // Adds each jurisdiction's country once, in the order first met across all lotteries;
        // contains is a linear scan of the list so far.
        for (Lottery l : $this$countries) {
            for (Jurisdiction j : l.getJurisdictions()) {
                if (!countries.contains(j.getCountry()))
                    countries.add(j.getCountry());
            }
        }

        return countries;

    }

    public static ArrayList<String> loadListNames(Activity activity) {
        File[] fls;
        String[] flNames;
        ArrayList<String> fln = new ArrayList<>();

        File f = activity.getFilesDir();
        FilenameFilter fileFilter = new ListFileFilter();
        // listFiles returns null when the directory cannot be listed, and that case gives an empty
        // list.
        if ((fls = f.listFiles(fileFilter)) == null)
            return new ArrayList<>();
        Comparator<File> cmp;
        // With zero or one file there is nothing to order, so the comparator is not built.
        if (fls.length > 1) {
            cmp = new SortComparator(1);
            Arrays.sort(fls, cmp);
        }
        flNames = (String[]) Arrays.stream(fls).map(new FileNameExtractor()).toArray(new StringArrayFactory());
        for (String fileName : flNames) {
            // Only names ending in ".list" are kept, with the suffix left on and "%2F" decoded to
            // '/'. readList accepts such names as they are, since it re-encodes slashes and adds
            // no second suffix.
            if (fileName.endsWith(".list")) {
                if (fileName.contains("%2F")) {
                    fileName = fileName.replaceAll("%2F", "/");
                }
                fln.add(fileName);
            }
        }
        return fln;
    }


    /**
     * Builds the title as jurisdiction prefix + name + pick text + multi-state suffix. One region
     * "NY" with substitutions {"NY": "New York"}, name "Lotto", lengths [5,1] and withLength gives
     * "New York - Lotto - Pick 5 + 1". Regions ["A","B"] give "Lotto - Pick 5 + 1 (Multi-State)".
     * A null jurisdiction or empty regions add neither prefix nor suffix.
     */
    public static final String buildLotteryTitle(@NonNull Lottery $this$lotteryTitle, @NonNull TicketFormat ticketFormat, @Nullable Jurisdiction jurisdiction, boolean withLength, @Nullable Map<String, String> substitutions) {
        Intrinsics.checkNotNullParameter(ticketFormat, "ticketFormat");
        String jurisdictionStr = "";
        String multistateSuffix = "";

        if (jurisdiction != null) {
            if (jurisdiction.getRegions() == null || jurisdiction.getRegions().isEmpty()) {
                jurisdictionStr = "";
                multistateSuffix = "";
            } else if (jurisdiction.getRegions().size() > 1) {
                // multistate
                jurisdictionStr = "";
                multistateSuffix = " (Multi-State)";
            } else {
                // only one region: use its substitution if there is one
                if (substitutions != null && substitutions.containsKey(jurisdiction.getRegions().get(0)))
                    jurisdictionStr = substitutions.get(jurisdiction.getRegions().get(0)) + " - ";
                else jurisdictionStr = jurisdiction.getRegions().get(0) + " - ";
                multistateSuffix = "";
            }
        }
        // Append length if needed
        String formatStr = "";
        if (withLength) {
            // " - Pick x + y"
            int i = 0;
            for (int k : ticketFormat.getLength()) {
                formatStr += k;
                // " + " goes only between entries, never after the last one; an empty length list
                // yields " - Pick ".
                if (i < ticketFormat.getLength().size() - 1) formatStr += " + ";
                i++;
            }
            formatStr = " - Pick " + formatStr;
        }
        return jurisdictionStr + $this$lotteryTitle.getName() + formatStr + multistateSuffix;
    }

    /**
     * Sums every entry of the length list: [5,1] gives 6, and an empty list gives 0.
     */
    public static final int getTotalLength(@NonNull TicketFormat $this$totalLength) {
        Intrinsics.checkNotNullParameter($this$totalLength, "<this>");
        int total = 0;

        for (int k : $this$totalLength.getLength()) {
            total += k;
        }

        return total;

    }

    /**
     * API 29 and later use the public check through TraceApi29Impl; older versions reach the
     * non-public field and method of Trace through reflection.
     */
    public static boolean isTraceTagEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceApi29Impl.isEnabled();
        } else {
            try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                    isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
                }
                // The cached tag is passed as the single long argument, and the Boolean result is
                // unboxed.
                return (Boolean) isTagEnabledMethod.invoke(null, new Object[]{traceTagApp});
            } catch (Exception e) {
                // An exception thrown inside isTagEnabled is rethrown as is if it is a
                // RuntimeException, and wrapped otherwise. A failure to find or access the field
                // or method is logged and treated as tracing disabled.
                if (e instanceof InvocationTargetException) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    } else {
                        throw new RuntimeException(cause);
                    }
                } else {
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
                    return false;
                }
            }
        }
    }

    /**
     * Loads the drawable from storage
     * @param activity
     * @param image relative path of file on storage
     * @return the drawable
     */
    public static Drawable loadDrawable(Activity activity, String image) {
        // The path uses the same '/'-to-'_' mapping that downloadFile uses when saving images; the
        // result of createFromPath is returned without any check.
        String filePath = activity.getFilesDir() + "/" + image.replace("/", "_");
        Drawable drawable = Drawable.createFromPath(filePath);

        return drawable;
    }

    /**
     * Read a list file and return its lines
     *
     * @param file list file name
     * @return an array of list entries
     */

    public static ArrayList readList(Activity a, String file) {
        BufferedReader fbr;
        String line;
        ArrayList<String> list = new ArrayList<String>();
        // A null activity gives an empty list without touching storage.
        if (a == null)
            return list;
        try {
            /* Encode slashes in list name */
            if (file.contains("/")) {
                file = file.replaceAll("/", "%2F");
            }
            // ".list" is appended only when missing, so both bare names and names from
            // loadListNames open the same file.
            InputStream is;
            is = a.openFileInput(file + (file.endsWith(".list") ? "" : ".list"));
            if (is != null) {
                InputStreamReader fr = new InputStreamReader(is);
                fbr = new BufferedReader(fr);

                while ((line = fbr.readLine()) != null) {
                    list.add(line);
                }
                is.close();
            }
        } catch (FileNotFoundException e) {
            // A missing or unreadable file is only logged; any lines read before an IOException
            // are still returned.
            Log.e("list activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("list activity", "Can not read file: " + e.toString());
        }
        return list;
    }

}
