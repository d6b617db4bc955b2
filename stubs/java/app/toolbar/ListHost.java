// Stand-in for the ListView that androidx's ListViewAutoScrollHelper scrolls (renamed ListHost): the platform ListView.
package app.toolbar;

import android.content.Context;
import android.widget.ListView;

public class ListHost extends ListView {
    public ListHost(Context context) {
        super(context);
    }
}
