// Stand-in for androidx.fragment.app.DialogFragment (renamed o_2): only the dismiss listener and dialog fields callers read.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class o_2 extends s_2 {
    /** mOnDismissListener. */
    public DialogInterface.OnDismissListener U;
    /** mDialog. */
    public Dialog c0;
}
