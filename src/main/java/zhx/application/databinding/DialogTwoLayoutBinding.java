/*
 * Binds the dialog_two_layout layout, exposing two buttons, an image view, three text views, a
 * linear layout and two relative layouts as public final fields alongside the root. inflate builds
 * the tree and passes it to bind, which looks up each child by ID in a fixed order and constructs
 * the binding only once all are found; otherwise it throws naming the first missing ID.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogTwoLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView contentImage;

    public final TextView contentText;

    public final Button dialogCancel;

    public final Button dialogOk;

    public final LinearLayout layoutTop;

    public final RelativeLayout rlDialogContent;

    /**
     * Same object as rootView: bind assigns the root itself here instead of looking it up, so
     * rlRoot and getRoot() always return one view.
     */
    public final RelativeLayout rlRoot;

    public final TextView titleText;

    public final TextView txtTop;

    private DialogTwoLayoutBinding(RelativeLayout rootView, ImageView contentImage,
            TextView contentText, Button dialogCancel, Button dialogOk, LinearLayout layoutTop,
            RelativeLayout rlDialogContent, RelativeLayout rlRoot, TextView titleText,
            TextView txtTop) {
        this.rootView = rootView;
        this.contentImage = contentImage;
        this.contentText = contentText;
        this.dialogCancel = dialogCancel;
        this.dialogOk = dialogOk;
        this.layoutTop = layoutTop;
        this.rlDialogContent = rlDialogContent;
        this.rlRoot = rlRoot;
        this.titleText = titleText;
        this.txtTop = txtTop;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogTwoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTwoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params; addView below attaches, needing a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_two_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTwoLayoutBinding bind(View rootView) {
        int id;
        // id is set to each ID before its lookup, so a null result exits the block with id naming
        // the first missing view, e.g. a missing dialog_ok leaves id at R.id.dialog_ok.
        missingId: {
            ImageView contentImage = rootView.findViewById(R.id.content_image);
            if (contentImage != null) {
                id = R.id.content_text;
                TextView contentText = rootView.findViewById(R.id.content_text);
                if (contentText != null) {
                    id = R.id.dialog_cancel;
                    Button dialogCancel = rootView.findViewById(R.id.dialog_cancel);
                    if (dialogCancel != null) {
                        id = R.id.dialog_ok;
                        Button dialogOk = rootView.findViewById(R.id.dialog_ok);
                        if (dialogOk != null) {
                            id = R.id.layoutTop;
                            LinearLayout layoutTop = rootView.findViewById(R.id.layoutTop);
                            if (layoutTop != null) {
                                id = R.id.rl_dialog_content;
                                RelativeLayout rlDialogContent = rootView.findViewById(R.id.rl_dialog_content);
                                if (rlDialogContent != null) {
                                    // Not a lookup and never null-checked: the root doubles as
                                    // rlRoot, and the cast throws ClassCastException if the root
                                    // is not a RelativeLayout, before title_text is checked.
                                    RelativeLayout rlRoot = (RelativeLayout) rootView;
                                    id = R.id.title_text;
                                    TextView titleText = rootView.findViewById(R.id.title_text);
                                    if (titleText != null) {
                                        id = R.id.txtTop;
                                        TextView txtTop = rootView.findViewById(R.id.txtTop);
                                        if (txtTop != null) {
                                            return new DialogTwoLayoutBinding((RelativeLayout) rootView, contentImage, contentText, dialogCancel, dialogOk, layoutTop, rlDialogContent, rlRoot, titleText, txtTop);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else {
                // The first lookup has no earlier assignment, so its failure sets id here.
                id = R.id.content_image;
            }
        }
        // getResourceName turns the numeric ID into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
