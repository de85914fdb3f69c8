/*
 * Collects the views of the activity_edit_psw layout: three NKeyBoardTextField inputs, several
 * ImageViews and TextViews, a submit Button, a ScrollView and a platform KeyboardView. inflate
 * produces the tree and hands its root to bind. bind looks up fourteen ids one after another and
 * reuses the root for llEditpassword, stopping at the first id with no view. Only when every
 * lookup succeeds does it call the private constructor, so all fifteen public fields are non-null
 * on any instance returned.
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

public final class ActivityEditPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEditpawSubmit;

  @NonNull
  public final NKeyBoardTextField etPasswordNew;

  @NonNull
  public final NKeyBoardTextField etPasswordNewtwo;

  @NonNull
  public final NKeyBoardTextField etPasswordOld;

  @NonNull
  public final ImageView imDelete2;

  @NonNull
  public final ImageView imDelete3;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivErrorinfo;

  /**
   * This is the android.inputmethodservice KeyboardView type, not a widget from the androidx
   * libraries.
   */
  @NonNull
  public final KeyboardView keyboardview1;

  @NonNull
  public final LinearLayout llEditpassword;

  @NonNull
  public final ScrollView slCenter;

  @NonNull
  public final TextView tvEditpawError;

  @NonNull
  public final TextView tvPasswordNew;

  @NonNull
  public final TextView tvPasswordNewtwo;

  @NonNull
  public final TextView tvPasswordOld;

  /**
   * Private, so the null checks in bind are the only way in; parameters follow field-name order.
   */
  private ActivityEditPswBinding(@NonNull LinearLayout rootView, @NonNull Button btEditpawSubmit,
      @NonNull NKeyBoardTextField etPasswordNew, @NonNull NKeyBoardTextField etPasswordNewtwo,
      @NonNull NKeyBoardTextField etPasswordOld, @NonNull ImageView imDelete2,
      @NonNull ImageView imDelete3, @NonNull ImageView ivDelete, @NonNull ImageView ivErrorinfo,
      @NonNull KeyboardView keyboardview1, @NonNull LinearLayout llEditpassword,
      @NonNull ScrollView slCenter, @NonNull TextView tvEditpawError,
      @NonNull TextView tvPasswordNew, @NonNull TextView tvPasswordNewtwo,
      @NonNull TextView tvPasswordOld) {
    this.rootView = rootView;
    this.btEditpawSubmit = btEditpawSubmit;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordNewtwo = etPasswordNewtwo;
    this.etPasswordOld = etPasswordOld;
    this.imDelete2 = imDelete2;
    this.imDelete3 = imDelete3;
    this.ivDelete = ivDelete;
    this.ivErrorinfo = ivErrorinfo;
    this.keyboardview1 = keyboardview1;
    this.llEditpassword = llEditpassword;
    this.slCenter = slCenter;
    this.tvEditpawError = tvEditpawError;
    this.tvPasswordNew = tvPasswordNew;
    this.tvPasswordNewtwo = tvPasswordNewtwo;
    this.tvPasswordOld = tvPasswordOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent just for layout params; with attachToParent true, addView below
    // attaches the root and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_edit_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPswBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Lookups run in the same alphabetical field order as the constructor parameters, so the first
    // absent view in that order is the one reported.
    missingId: {
      id = R.id.bt_editpaw_submit;
      Button btEditpawSubmit = rootView.findViewById(id);
      if (btEditpawSubmit == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      // The generic findViewById infers NKeyBoardTextField from the variable, so a view of another
      // class under this id throws ClassCastException here rather than returning null.
      NKeyBoardTextField etPasswordNew = rootView.findViewById(id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_password_newtwo;
      NKeyBoardTextField etPasswordNewtwo = rootView.findViewById(id);
      if (etPasswordNewtwo == null) {
        break missingId;
      }

      id = R.id.et_password_old;
      NKeyBoardTextField etPasswordOld = rootView.findViewById(id);
      if (etPasswordOld == null) {
        break missingId;
      }

      id = R.id.im_delete2;
      ImageView imDelete2 = rootView.findViewById(id);
      if (imDelete2 == null) {
        break missingId;
      }

      id = R.id.im_delete3;
      ImageView imDelete3 = rootView.findViewById(id);
      if (imDelete3 == null) {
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
      // A null result is reported like any other missing view, even though this is a keyboard
      // component rather than a text field.
      KeyboardView keyboardview1 = rootView.findViewById(id);
      if (keyboardview1 == null) {
        break missingId;
      }

      // llEditpassword is the root cast to LinearLayout, not a looked-up child, so 'id' still
      // holds R.id.keyboardview1 at this point; a non-LinearLayout root throws ClassCastException.
      LinearLayout llEditpassword = (LinearLayout) rootView;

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

      id = R.id.tv_password_new;
      TextView tvPasswordNew = rootView.findViewById(id);
      if (tvPasswordNew == null) {
        break missingId;
      }

      id = R.id.tv_password_newtwo;
      TextView tvPasswordNewtwo = rootView.findViewById(id);
      if (tvPasswordNewtwo == null) {
        break missingId;
      }

      id = R.id.tv_password_old;
      TextView tvPasswordOld = rootView.findViewById(id);
      if (tvPasswordOld == null) {
        break missingId;
      }

      // Several neighbouring parameters share a type (three NKeyBoardTextField, four ImageView,
      // four TextView), so swapping two of them here would still compile yet bind the wrong views.
      return new ActivityEditPswBinding((LinearLayout) rootView, btEditpawSubmit, etPasswordNew,
          etPasswordNewtwo, etPasswordOld, imDelete2, imDelete3, ivDelete, ivErrorinfo,
          keyboardview1, llEditpassword, slCenter, tvEditpawError, tvPasswordNew, tvPasswordNewtwo,
          tvPasswordOld);
    }
    // Example: if et_password_newtwo and tv_password_old are both absent, the loop stops at
    // et_password_newtwo and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
