/*
 * Binds the service_login_dialog_layout layout, whose RelativeLayout root is stored both as the
 * root and as rlRoot. bind looks up three buttons, two edit texts, a text view and the inner
 * llRoot layout by ID. It stops at the first lookup that returns null and throws a
 * NullPointerException naming that ID; otherwise it passes every view to the private constructor.
 * The holder's fields never change after construction, and they refer to the views of the tree
 * itself.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ServiceLoginDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSend;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final Button fastLoginButton;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Only bind calls this. The three Button and two EditText parameters share types, so swapping
   * arguments would still compile; their order must match the call at the end of bind.
   */
  private ServiceLoginDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSend, @NonNull EditText codeEdit, @NonNull Button fastLoginButton,
      @NonNull LinearLayout llRoot, @NonNull Button loginButton, @NonNull TextView noticeText,
      @NonNull EditText phoneEdit, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.codeEdit = codeEdit;
    this.fastLoginButton = fastLoginButton;
    this.llRoot = llRoot;
    this.loginButton = loginButton;
    this.noticeText = noticeText;
    this.phoneEdit = phoneEdit;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root, not parent, is returned and cast in
    // bind; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.service_login_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceLoginDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_send;
      Button btSend = rootView.findViewById(id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.fast_login_button;
      Button fastLoginButton = rootView.findViewById(id);
      if (fastLoginButton == null) {
        break missingId;
      }

      // llRoot is an inner LinearLayout found by ID, distinct from rlRoot, which is the root
      // itself.
      id = R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      // Assigned only after all seven lookups succeed, so a missing view is reported before a root
      // that is not a RelativeLayout fails this cast.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ServiceLoginDialogLayoutBinding((RelativeLayout) rootView, btSend, codeEdit,
          fastLoginButton, llRoot, loginButton, noticeText, phoneEdit, rlRoot);
    }
    // id still holds the last ID assigned before the break, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
