/*
 * Abstract TextView base that passes its code-only and XML-inflation constructor arguments
 * straight to TextView.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public abstract class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
