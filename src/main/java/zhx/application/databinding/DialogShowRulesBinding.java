/*
 * Wraps the dialog_show_rules layout so callers reach its confirm button, message text and content
 * container through typed fields. Both inflate overloads end in bind, which finds each child by ID
 * and only then calls the private constructor, so a binding exists only when all three views were
 * found.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogShowRulesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button dialogConfirm;

    public final TextView dialogMsg;

    public final LinearLayout rlDialogContent;

    private DialogShowRulesBinding(LinearLayout rootView, Button dialogConfirm, TextView dialogMsg,
            LinearLayout rlDialogContent) {
        this.rootView = rootView;
        this.dialogConfirm = dialogConfirm;
        this.dialogMsg = dialogMsg;
        this.rlDialogContent = rlDialogContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogShowRulesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShowRulesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root; attaching is
        // done by hand below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_show_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogShowRulesBinding bind(View rootView) {
        int id;
        // Before each lookup, id is set to that lookup's ID, so a null result ends the block with
        // id naming the missing view; e.g. if dialog_msg is absent, id is still R.id.dialog_msg at
        // the throw.
        missingId: {
            Button dialogConfirm = rootView.findViewById(R.id.dialog_confirm);
            if (dialogConfirm != null) {
                id = R.id.dialog_msg;
                TextView dialogMsg = rootView.findViewById(R.id.dialog_msg);
                if (dialogMsg != null) {
                    id = R.id.rl_dialog_content;
                    LinearLayout rlDialogContent = rootView.findViewById(R.id.rl_dialog_content);
                    if (rlDialogContent != null) {
                        // The root itself must be a LinearLayout, or this cast throws
                        // ClassCastException instead of the missing-view error.
                        return new DialogShowRulesBinding((LinearLayout) rootView, dialogConfirm, dialogMsg, rlDialogContent);
                    }
                }
            }
            else {
                id = R.id.dialog_confirm;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
