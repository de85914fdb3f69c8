/*
 * Wraps the login screen layout so callers get each of its views as a typed, non-null field
 * instead of looking them up by id. The two inflate methods build the view tree from
 * R.layout.activity_login and hand its root to bind. bind resolves every field in one pass, then
 * either returns a complete binding or throws an exception naming the first id it could not find.
 * The root LinearLayout fills both the private root field and loginmain, so those two always refer
 * to the same object.
 */
package zhx.application.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdato.safekeyboard.NKeyBoardTextField;

import zhx.application.R;
import zhx.application.view.ClearEditText;

/**
 * The constructor is private, so instances come only from bind, and only after every lookup has
 * succeeded; a binding therefore never holds a null field.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; it is the same object as loginmain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ClearEditText etEmail;

  @NonNull
  public final NKeyBoardTextField etPassword;

  @NonNull
  public final TextView imTitleBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final KeyboardView keyboardview;

  /**
   * Not found by id: bind fills this with the root view itself.
   */
  @NonNull
  public final LinearLayout loginmain;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ScrollView slCenter;

  @NonNull
  public final TextView tvErroy;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvPassword1;

  @NonNull
  public final TextView tvUsername;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckbox,
      @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull ClearEditText etEmail,
      @NonNull NKeyBoardTextField etPassword, @NonNull TextView imTitleBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivErrorinfo, @NonNull KeyboardView keyboardview,
      @NonNull LinearLayout loginmain, @NonNull TextView privacyPolicyText,
      @NonNull ScrollView slCenter, @NonNull TextView tvErroy, @NonNull TextView tvFindPassword,
      @NonNull TextView tvPassword1, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.agreeCheckbox = agreeCheckbox;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imTitleBack = imTitleBack;
    this.ivDelete = ivDelete;
    this.ivErrorinfo = ivErrorinfo;
    this.keyboardview = keyboardview;
    this.loginmain = loginmain;
    this.privacyPolicyText = privacyPolicyText;
    this.slCenter = slCenter;
    this.tvErroy = tvErroy;
    this.tvFindPassword = tvFindPassword;
    this.tvPassword1 = tvPassword1;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes in the XML have no container to be resolved
   * against, and the view is left detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent build the root's LayoutParams while
    // still returning the root rather than the parent, which bind needs; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so every id here may sit at any depth
   * under the root.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id, which
    // skips the return and reaches the throw below.
    missingId: {
      id = R.id.agree_checkbox;
      // Assigning the result to CheckBox casts the found view, so a view with this id but another
      // class throws ClassCastException here rather than being reported as missing.
      CheckBox agreeCheckbox = rootView.findViewById(id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_email;
      ClearEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      NKeyBoardTextField etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.im_title_back;
      TextView imTitleBack = rootView.findViewById(id);
      if (imTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = rootView.findViewById(id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.keyboardview;
      KeyboardView keyboardview = rootView.findViewById(id);
      if (keyboardview == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no null check, and id is not changed here; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout loginmain = (LinearLayout) rootView;

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = rootView.findViewById(id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.sl_center;
      ScrollView slCenter = rootView.findViewById(id);
      if (slCenter == null) {
        break missingId;
      }

      id = R.id.tv_erroy;
      TextView tvErroy = rootView.findViewById(id);
      if (tvErroy == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = rootView.findViewById(id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_password1;
      TextView tvPassword1 = rootView.findViewById(id);
      if (tvPassword1 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned a view, so every argument to the
      // constructor is non-null.
      return new ActivityLoginBinding((LinearLayout) rootView, agreeCheckbox, btnLogin, btnRegister,
          etEmail, etPassword, imTitleBack, ivDelete, ivErrorinfo, keyboardview, loginmain,
          privacyPolicyText, slCenter, tvErroy, tvFindPassword, tvPassword1, tvUsername);
    }
    // getResourceName turns the int back into its full resource name; for example, a failed
    // btn_login lookup gives a message ending in ":id/btn_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
