// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper (renamed C0_2): holds the wrapped toolbar.
package app.toolbar;

import androidx.appcompat.widget.Toolbar;

public class C0_2 {
    public final Toolbar a;

    public C0_2(Toolbar toolbar) {
        this.a = toolbar;
    }
}
