/*
 * Binds the old-password entry layout, activity_old_pass_word_input, to typed fields: the root
 * LinearLayout plus nine view references, eight found by id and one, llEditpassword, being the
 * root itself. Both inflate overloads build the view tree and pass it to bind. bind either returns
 * a binding with every field filled or throws naming the first view it could not find. Fields are
 * final and set once, so a binding keeps referring to the tree it was built from.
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

public final class ActivityOldPassWordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final KeyboardView keyboardview1;

  @NonNull
  public final LinearLayout llEditpassword;

  @NonNull
  public final NKeyBoardTextField password;

  @NonNull
  public final ScrollView slCenter;

  @NonNull
  public final TextView tvEditpawError;

  @NonNull
  public final TextView tvPasswordOld;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; rootView and
   * llEditpassword receive the same object.
   */
  private ActivityOldPassWordInputBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
      @NonNull ImageView ivDelete, @NonNull ImageView ivErrorinfo,
      @NonNull KeyboardView keyboardview1, @NonNull LinearLayout llEditpassword,
      @NonNull NKeyBoardTextField password, @NonNull ScrollView slCenter,
      @NonNull TextView tvEditpawError, @NonNull TextView tvPasswordOld) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.ivDelete = ivDelete;
    this.ivErrorinfo = ivErrorinfo;
    this.keyboardview1 = keyboardview1;
    this.llEditpassword = llEditpassword;
    this.password = password;
    this.slCenter = slCenter;
    this.tvEditpawError = tvEditpawError;
    this.tvPasswordOld = tvPasswordOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldPassWordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldPassWordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent;
    // a given parent still supplies layout parameters, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_old_pass_word_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldPassWordInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return, reaching the exception with id still set to
    // the failed lookup, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.bt_next;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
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

      id = R.id.keyboardview1;
      KeyboardView keyboardview1 = rootView.findViewById(id);
      if (keyboardview1 == null) {
        break missingId;
      }

      // No lookup here because this field is the root; the cast throws ClassCastException if bind
      // receives a root that is not a LinearLayout.
      LinearLayout llEditpassword = (LinearLayout) rootView;

      id = R.id.password;
      NKeyBoardTextField password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sl_center;
      ScrollView slCenter = rootView.findViewById(id);
      if (slCenter == null) {
        break missingId;
      }

      id = R.id.tv_editpaw_error;
      TextView tvEditpawError = rootView.findViewById(id);
      if (tvEditpawError == null) {
        break missingId;
      }

      id = R.id.tv_password_old;
      TextView tvPasswordOld = rootView.findViewById(id);
      if (tvPasswordOld == null) {
        break missingId;
      }

      return new ActivityOldPassWordInputBinding((LinearLayout) rootView, btNext, ivDelete,
          ivErrorinfo, keyboardview1, llEditpassword, password, slCenter, tvEditpawError,
          tvPasswordOld);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/tv_password_old if that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
