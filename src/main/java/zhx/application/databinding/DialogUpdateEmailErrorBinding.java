/*
 * Binds the dialog_update_email_error layout to its RelativeLayout root, an OK button and an inner
 * relative layout. inflate creates the tree and passes it to bind, which returns a binding only
 * when both views are found and otherwise throws naming the missing ID.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogUpdateEmailErrorBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button dialogSuccessOk;

    public final RelativeLayout rlDialogError;

    private DialogUpdateEmailErrorBinding(RelativeLayout rootView, Button dialogSuccessOk,
            RelativeLayout rlDialogError) {
        this.rootView = rootView;
        this.dialogSuccessOk = dialogSuccessOk;
        this.rlDialogError = rlDialogError;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogUpdateEmailErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUpdateEmailErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only provides layout params here; attaching is done below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_update_email_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUpdateEmailErrorBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so a null result leaves it naming the missing view;
        // e.g. without rl_dialog_error, id is R.id.rl_dialog_error at the throw.
        missingId: {
            Button dialogSuccessOk = rootView.findViewById(R.id.dialog_success_ok);
            if (dialogSuccessOk != null) {
                id = R.id.rl_dialog_error;
                RelativeLayout rlDialogError = rootView.findViewById(R.id.rl_dialog_error);
                if (rlDialogError != null) {
                    // The root itself must be a RelativeLayout or this cast throws
                    // ClassCastException.
                    return new DialogUpdateEmailErrorBinding((RelativeLayout) rootView, dialogSuccessOk, rlDialogError);
                }
            }
            else {
                id = R.id.dialog_success_ok;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
