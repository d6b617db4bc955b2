// Stand-in for androidx.fragment.app.DialogFragment: only the dismiss listener and dialog fields callers read.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment {
    public DialogInterface.OnDismissListener mOnDismissListener;
    public Dialog mDialog;
}
