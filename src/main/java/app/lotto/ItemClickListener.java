/*
 * Handles taps on string list items for two owner screens, chosen by kind. Kind 0 takes the text
 * between the last "(" and the last character and stores it as the LotteryListFragment's
 * selectedCountry. Any other kind cuts the tapped text at a delimiter built from "(". It stores
 * the trimmed first piece as the ListModeFragment's name. A null owner leaves both fields
 * unchanged.
 */
package app.lotto;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import app.text.DelimitedRangesIterator;
import app.text.DelimitedRangesSequence;
import app.text.DelimiterFinder;
import measure.TextMeasure;
import app.ui2.ModeFragment;
import app.coins.loader.ListModeFragment;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;

    public final ArrayList items;

    public final ModeFragment owner;

    public ItemClickListener(ArrayList items, ModeFragment owner, int kind) {
        this.kind = kind;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        switch(kind) {

            case 0: {
                String name = (String) this.items.get(position);
                // search backwards from the last character
                int start = (6 & 2) != 0 ? StringsKt.getLastIndex(name) : 0;
                int startIndex = name.lastIndexOf("(", start);
                LotteryListFragment lotteryList = (LotteryListFragment) this.owner;
                if (lotteryList != null) {
                    int i = startIndex + 1;
                    // For "Germany (DE)" the substring runs from after "(" to before ")", giving
                    // "DE". With no "(", startIndex is -1 and only the last character is dropped.
                    // An empty name makes substring throw.
                    lotteryList.selectedCountry = name.substring(i, name.length() - 1);
                }

                return;
            }

            default: {
                List result;
                String condition = (String) this.items.get(position);
                final ListModeFragment listFragment = (ListModeFragment) this.owner;

                if (listFragment != null) {
                    String[] delimiters = new String[1];
                    delimiters[0] = Pattern.quote("(");
                    String delimiter = delimiters[0];
                    if (delimiter.length() == 0) {
                        final List asList = Arrays.asList(delimiters);
                        final DelimitedRangesSequence ranges = new DelimitedRangesSequence(condition, new DelimiterFinder(0, asList));
                        Iterable iterable = SequencesKt.asIterable(ranges);
                        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        result = list;
                        DelimitedRangesIterator iterator = new DelimitedRangesIterator(ranges);
                        while (iterator.hasNext()) {
                            IntProgression range = iterator.next();
                            list.add(condition.subSequence(range.getFirst(), range.getLast() + 1).toString());
                        }

                    }

                    else {
                        // The delimiter is searched as literal text, case-sensitively, from offset
                        // 0.
                        int ind = StringsKt.indexOf(condition, delimiter, 0, false);
                        if (ind != -1) {
                            final ArrayList list2 = new ArrayList<>(10);
                            int off = 0;
                            do {
                                // Each piece runs from the end of the previous match to the next
                                // match. The text after the last match is added after the loop.
                                list2.add(condition.subSequence(off, ind).toString());
                                off = delimiter.length() + ind;
                                ind = StringsKt.indexOf(condition, delimiter, off, false);
                            }
                            while (ind != -1);

                            list2.add(condition.subSequence(off, condition.length()).toString());
                            result = list2;
                        }
                        else {
                            // With no match, the whole text becomes the only piece.
                            result = TextMeasure.listOf(condition.toString());
                        }
                    }
                    String name1 = ((String[]) result.toArray(new String[0]))[0];
                    // trims spaces and control characters from both ends
                    int end = name1.length() - 1;
                    int begin = 0;
                    boolean startFound = false;
                    while (begin <= end) {
                        char ch = name1.charAt(!startFound ? begin : end);
                        // Any character at or below a space counts as blank, so tabs and newlines
                        // are trimmed too.
                        boolean isSpace = ch < ' ' || ch == ' ';
                        if (!startFound) {
                            if (!isSpace) {
                                startFound = true;
                                continue;
                            }
                            begin++;
                            continue;
                        }
                        if (!isSpace) {
                            break;
                        }
                        end--;
                    }
                    // For "  Dice \n" the loop ends with begin 2 and end 5, giving "Dice". An
                    // all-blank piece gives an empty name.
                    listFragment.name = name1.subSequence(begin, end + 1).toString();
                    return;
                }
                return;
            }
    }
}
}
