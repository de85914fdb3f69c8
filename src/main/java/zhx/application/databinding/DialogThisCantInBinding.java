/*
 * Binds the dialog_this_cant_in layout, whose root is a RelativeLayout, to a button and a linear
 * layout found by ID. inflate builds the tree and passes it to bind, which returns a binding only
 * when both views exist and otherwise throws naming the missing one.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogThisCantInBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button dialogSuccessOk;

    public final LinearLayout rlRegisterDialogSuccess;

    private DialogThisCantInBinding(RelativeLayout rootView, Button dialogSuccessOk,
            LinearLayout rlRegisterDialogSuccess) {
        this.rootView = rootView;
        this.dialogSuccessOk = dialogSuccessOk;
        this.rlRegisterDialogSuccess = rlRegisterDialogSuccess;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogThisCantInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogThisCantInBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_this_cant_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogThisCantInBinding bind(View rootView) {
        int id;
        // id is set to each ID just before its lookup, so on a null result it names the missing
        // view; e.g. a missing rl_register_dialog_success leaves id at that ID.
        missingId: {
            Button dialogSuccessOk = rootView.findViewById(R.id.dialog_success_ok);
            if (dialogSuccessOk != null) {
                id = R.id.rl_register_dialog_success;
                LinearLayout rlRegisterDialogSuccess = rootView.findViewById(R.id.rl_register_dialog_success);
                if (rlRegisterDialogSuccess != null) {
                    // The root itself must be a RelativeLayout or this cast throws
                    // ClassCastException.
                    return new DialogThisCantInBinding((RelativeLayout) rootView, dialogSuccessOk, rlRegisterDialogSuccess);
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
