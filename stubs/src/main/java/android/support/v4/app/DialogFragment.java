// Stand-in for the support v4 library: a fragment shown in a dialog, over the framework DialogFragment.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return host.createDefaultDialog(savedInstanceState);
    }

    public void onCancel(DialogInterface dialog) {
        host.cancelled(dialog);
    }

    public void onDismiss(DialogInterface dialog) {
        host.dismissed(dialog);
    }

    public Dialog getDialog() {
        return host.getDialog();
    }

    public void setCancelable(boolean cancelable) {
        host.setCancelable(cancelable);
    }

    public void show(FragmentManager manager, String tag) {
        host.show(manager.fragmentManager, tag);
    }

    public void dismiss() {
        host.dismiss();
    }
}
