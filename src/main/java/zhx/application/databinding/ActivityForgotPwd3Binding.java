/*
 * Gives typed access to the views of the third password-recovery screen. These are two
 * new-password fields of the keyboard text-field type, each with a delete icon and a caption. The
 * screen also has a platform KeyboardView, a scrolling centre area, the error icon and text, and
 * the submit button. The inflate overloads build the tree from activity_forgot_pwd3 and hand the
 * root to bind. bind looks up each child by ID and throws if any is missing, so a returned binding
 * never holds a null view. All references are final and are set once through the private
 * constructor.
 */
package zhx.application.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdato.safekeyboard.NKeyBoardTextField;

import zhx.application.R;

public final class ActivityForgotPwd3Binding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and llForgotPwd3 refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btForgotSubmit;

  /**
   * The first new-password field; etPasswordNewtwo is the second one, and the binding only holds
   * them, leaving any comparison to callers.
   */
  @NonNull
  public final NKeyBoardTextField etPasswordNew;

  @NonNull
  public final NKeyBoardTextField etPasswordNewtwo;

  @NonNull
  public final ImageView imDelete2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivForgotErrorinfo;

  /**
   * android.inputmethodservice.KeyboardView found in the layout, held so callers can reach it
   * directly.
   */
  @NonNull
  public final KeyboardView keyboardview1;

  @NonNull
  public final LinearLayout llForgotPwd3;

  @NonNull
  public final ScrollView slCenter;

  @NonNull
  public final TextView tvForgotError;

  @NonNull
  public final TextView tvPasswordNew;

  @NonNull
  public final TextView tvPasswordNewConfirm;

  /**
   * Receives views that bind has already found and checked, in the same order as the fields.
   */
  private ActivityForgotPwd3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btForgotSubmit, @NonNull NKeyBoardTextField etPasswordNew,
      @NonNull NKeyBoardTextField etPasswordNewtwo, @NonNull ImageView imDelete2,
      @NonNull ImageView ivDelete, @NonNull ImageView ivForgotErrorinfo,
      @NonNull KeyboardView keyboardview1, @NonNull LinearLayout llForgotPwd3,
      @NonNull ScrollView slCenter, @NonNull TextView tvForgotError,
      @NonNull TextView tvPasswordNew, @NonNull TextView tvPasswordNewConfirm) {
    this.rootView = rootView;
    this.btForgotSubmit = btForgotSubmit;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordNewtwo = etPasswordNewtwo;
    this.imDelete2 = imDelete2;
    this.ivDelete = ivDelete;
    this.ivForgotErrorinfo = ivForgotErrorinfo;
    this.keyboardview1 = keyboardview1;
    this.llForgotPwd3 = llForgotPwd3;
    this.slCenter = slCenter;
    this.tvForgotError = tvForgotError;
    this.tvPasswordNew = tvPasswordNew;
    this.tvPasswordNewConfirm = tvPasswordNewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwd3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwd3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params at this point; whether it is
    // attached is decided by the check below.
    View root = inflater.inflate(R.layout.activity_forgot_pwd3, parent, false);
    // Requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwd3Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: success returns inside it, and a break falls through to the throw with id
    // naming the missing view.
    missingId: {
      // Lookups go in this sequence and halt at the first null. For example, a layout without
      // keyboardview1 gets past the first six checks, leaves id at R.id.keyboardview1, and never
      // searches for sl_center or the text views.
      id = R.id.bt_forgot_submit;
      Button btForgotSubmit = rootView.findViewById(id);
      if (btForgotSubmit == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      NKeyBoardTextField etPasswordNew = rootView.findViewById(id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_password_newtwo;
      NKeyBoardTextField etPasswordNewtwo = rootView.findViewById(id);
      if (etPasswordNewtwo == null) {
        break missingId;
      }

      id = R.id.im_delete2;
      ImageView imDelete2 = rootView.findViewById(id);
      if (imDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_forgot_errorinfo;
      ImageView ivForgotErrorinfo = rootView.findViewById(id);
      if (ivForgotErrorinfo == null) {
        break missingId;
      }

      id = R.id.keyboardview1;
      KeyboardView keyboardview1 = rootView.findViewById(id);
      if (keyboardview1 == null) {
        break missingId;
      }

      // Assigned from the root by cast, with no ID lookup; a root of another type throws
      // ClassCastException here.
      LinearLayout llForgotPwd3 = (LinearLayout) rootView;

      id = R.id.sl_center;
      ScrollView slCenter = rootView.findViewById(id);
      if (slCenter == null) {
        break missingId;
      }

      id = R.id.tv_forgot_error;
      TextView tvForgotError = rootView.findViewById(id);
      if (tvForgotError == null) {
        break missingId;
      }

      id = R.id.tv_password_new;
      TextView tvPasswordNew = rootView.findViewById(id);
      if (tvPasswordNew == null) {
        break missingId;
      }

      id = R.id.tv_password_new_confirm;
      TextView tvPasswordNewConfirm = rootView.findViewById(id);
      if (tvPasswordNewConfirm == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded, so each constructor argument is non-null.
      return new ActivityForgotPwd3Binding((LinearLayout) rootView, btForgotSubmit, etPasswordNew,
          etPasswordNewtwo, imDelete2, ivDelete, ivForgotErrorinfo, keyboardview1, llForgotPwd3,
          slCenter, tvForgotError, tvPasswordNew, tvPasswordNewConfirm);
    }
    // Turns the failing ID into its full package:type/entry resource name, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
