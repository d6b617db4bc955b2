/*
 * Comparator whose ordering depends on kind. Kind 0 compares strings as integers, kind 1 orders
 * files newest first by modification time, and any other kind uses natural ordering.
 */
package app.lotto;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;


    public SortComparator(int kind) {

        this.kind = kind;

    }

    @Override
    public final int compare(Object obj, Object o1) {
        switch(kind) {

        case 0:
            String s1 = (String)obj;
            String s2 = (String)o1;
            // Compared as numbers, so "9" sorts before "10". A non-numeric string throws
            // NumberFormatException.
            return Integer.valueOf(s1).compareTo(Integer.valueOf(s2));
        case 1:

            File file1 = (File)obj;
            File file2 = (File)o1;
            long t1 = file1.lastModified();
            long t2 = file2.lastModified();

            return -Long.compare(t1, t2);
        default:
            return ((Comparable)obj).compareTo((Comparable)o1);

    }
    }


}
