/*
 * Accessibility support for a NestedScrollView. It reports the view as a ScrollView and publishes
 * its vertical scroll position and range. It offers scroll actions only in directions with room
 * left, and carries out forward, backward, up and down actions by one page. Every method casts the
 * view to NestedScrollView, so the delegate must only be attached to one.
 */
package app.scroll;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public ScrollViewAccessibilityDelegate() {
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        // The event is scrollable only when the scroll range is above 0. The reported max X equals
        // the current X, so no horizontal room is shown.
        accessibilityEvent.setClassName(ScrollView.class.getName());
        boolean scrollable = nestedScrollView.getScrollRange() > 0;
        accessibilityEvent.setScrollable(scrollable);
        accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
        accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        // The original delegate fills the platform node taken from the compat wrapper first, and
        // this method then adjusts it.
        View.AccessibilityDelegate originalDelegate = this.mOriginalDelegate;
        AccessibilityNodeInfo info = nodeInfo.mInfo;
        originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        info.setClassName(ScrollView.class.getName());
        // A disabled view, or one with range 0, gets no scroll actions and is not marked
        // scrollable here.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                info.setScrollable(true);
                // At the top (scrollY 0) only forward and down are added. When scrollY equals the
                // range, only backward and up are added.
                if (nestedScrollView.getScrollY() > 0) {
                    info.addAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionCompat.ACTION_SCROLL_BACKWARD.mAction);
                    info.addAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionCompat.ACTION_SCROLL_UP.mAction);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    info.addAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionCompat.ACTION_SCROLL_FORWARD.mAction);
                    info.addAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionCompat.ACTION_SCROLL_DOWN.mAction);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        int min;
        // Actions the base class handles take priority. The rest are handled below, and only while
        // the view is enabled.
        if (super.performAccessibilityAction(view, action, bundle)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        // A page is the visible height minus vertical padding. When the view is untransformed and
        // partly on screen, its on-screen height is used instead of its full height.
        int height = nestedScrollView.getHeight();
        Rect localVisibleRect = new Rect();
        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(localVisibleRect)) {
            height = localVisibleRect.height();
        }
        // 4096 is ACTION_SCROLL_FORWARD and 8192 is ACTION_SCROLL_BACKWARD; 16908344 and 16908346
        // are the platform ids of the scroll-up and scroll-down actions. Any other action returns
        // false.
        if (action != 4096) {
            if (action != 8192 && action != 16908344) {
                if (action != 16908346) {
                    return false;
                }
                // Scroll down moves one page further, capped at the range. For example, height
                // 1000 with padding 20 and 20 gives a page of 960, so scrollY 500 with range 1200
                // moves to 1200, a step of 700. When already at the end it returns false.
                int height2 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                min = Math.min(nestedScrollView.getScrollY() + height2, nestedScrollView.getScrollRange());
                if (min == nestedScrollView.getScrollY()) {
                    return false;
                }
                // The x argument cancels any horizontal offset, bringing scrollX back to 0.
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                return true;
            }
            int height3 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
            // Backward and up move one page back, floored at 0: scrollY 500 with a 960 page goes
            // to 0, a step of -500. At the top it returns false.
            int max = Math.max(nestedScrollView.getScrollY() - height3, 0);
            if (max == nestedScrollView.getScrollY()) {
                return false;
            }
            nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
            return true;
        }
        // Forward uses the same page step and cap as scroll down.
        min = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
        min = Math.min(nestedScrollView.getScrollY() + min, nestedScrollView.getScrollRange());
        if (min == nestedScrollView.getScrollY()) {
            return false;
        }
        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
        return true;
    }
}
