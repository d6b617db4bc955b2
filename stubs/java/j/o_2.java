// Stand-in for androidx.appcompat.widget.AppCompatImageButton (renamed j.o_2): the platform ImageButton.
package j;

import android.content.Context;
import android.widget.ImageButton;

public class o_2 extends ImageButton {
    public o_2(Context context) {
        super(context);
    }
}
