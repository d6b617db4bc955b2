// Stand-in for androidx.appcompat.widget.SearchView: a query field that can be collapsed and expanded.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.view.CollapsibleActionView;

public class SearchView extends LinearLayout implements CollapsibleActionView {
    /** mSearchSrcTextView: the query field. */
    public final SearchAutoComplete p;
    /** mExpandedInActionView: whether M holds the IME options saved on expand. */
    public boolean L;
    /** mCollapsedImeOptions */
    public int M;

    public SearchView(Context context) {
        super(context);
        p = new SearchAutoComplete(context);
        addView(p);
    }

    /** The query field shows only while expanded. */
    public void updateViewsVisibility(boolean collapsed) {
        // Appcompat also toggles its buttons here.
        p.setVisibility(collapsed ? View.GONE : View.VISIBLE);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public SearchAutoComplete(Context context) {
            super(context);
        }

        public void setImeVisibility(boolean visible) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (visible) {
                // Appcompat waits until the IME is active for this view.
                imm.showSoftInput(this, 0);
            } else {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }
}
