/*
 * Binds the dialog_travelerfps layout to its RelativeLayout root, an OK button and an inner
 * relative layout. inflate builds the tree and hands it to bind, which returns a binding only when
 * both views are found by ID.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogTravelerfpsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button dialogSuccessOk;

    public final RelativeLayout rlDialogSuccess;

    private DialogTravelerfpsBinding(RelativeLayout rootView, Button dialogSuccessOk,
            RelativeLayout rlDialogSuccess) {
        this.rootView = rootView;
        this.dialogSuccessOk = dialogSuccessOk;
        this.rlDialogSuccess = rlDialogSuccess;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogTravelerfpsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTravelerfpsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_travelerfps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTravelerfpsBinding bind(View rootView) {
        int id;
        // id holds the ID under lookup, so a null result leaves it naming the missing view; e.g.
        // without rl_dialog_success, id is R.id.rl_dialog_success at the throw, which reports its
        // full resource name.
        missingId: {
            Button dialogSuccessOk = rootView.findViewById(R.id.dialog_success_ok);
            if (dialogSuccessOk != null) {
                id = R.id.rl_dialog_success;
                RelativeLayout rlDialogSuccess = rootView.findViewById(R.id.rl_dialog_success);
                if (rlDialogSuccess != null) {
                    // The root itself must be a RelativeLayout or this cast throws
                    // ClassCastException.
                    return new DialogTravelerfpsBinding((RelativeLayout) rootView, dialogSuccessOk, rlDialogSuccess);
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
