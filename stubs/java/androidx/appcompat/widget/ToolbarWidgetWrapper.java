// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper: holds the wrapped toolbar.
package androidx.appcompat.widget;

public class ToolbarWidgetWrapper {
    public final Toolbar mToolbar;

    public ToolbarWidgetWrapper(Toolbar toolbar) {
        this.mToolbar = toolbar;
    }
}
