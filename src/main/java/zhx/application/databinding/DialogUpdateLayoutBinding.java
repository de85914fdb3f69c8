/*
 * Wraps the dialog_update_layout view tree in a typed holder so callers reach its views without
 * their own id lookups. The inflate overloads build the tree from the layout resource and pass it
 * to bind. bind resolves six child views by id and hands them, with the root, to the private
 * constructor. Because construction only happens through bind, any instance holds a RelativeLayout
 * root and six non-null children, and each inflate call yields a new, independent tree.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogUpdateLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind obtains it by casting whatever view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final RelativeLayout rlDialogContent;

  @NonNull
  public final TextView titleText;

  private DialogUpdateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView descText, @NonNull Button dialogCancel,
      @NonNull Button dialogOk, @NonNull RelativeLayout rlDialogContent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.descText = descText;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.rlDialogContent = rlDialogContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent type without adding it; the addView below does any attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: the first lookup that returns null breaks out with id still holding that
    // view's id, skipping the constructor.
    missingId: {
      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      Button dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      Button dialogOk = rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      RelativeLayout rlDialogContent = rootView.findViewById(id);
      if (rlDialogContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new DialogUpdateLayoutBinding((RelativeLayout) rootView, contentText, descText,
          dialogCancel, dialogOk, rlDialogContent, titleText);
    }
    // Turns the numeric id into its resource name for the message, e.g. a tree lacking title_text
    // gets past the five earlier lookups and then fails naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
