/*
 * Binds the views of the activity_gesture_pwd_set layout to typed final fields, so callers can
 * reach them without their own lookups. Either inflate overload creates the view tree and hands it
 * to bind. bind looks up four child views by id and fails with a NullPointerException naming the
 * first absent one. Otherwise it wraps the root and the found views in a holder whose fields never
 * change, and getRoot returns the LinearLayout at the top of that tree.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdato.safekeyboard.NKeyBoardTextField;

import zhx.application.R;

public final class ActivityGesturePwdSetBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. bind casts whatever view it was given to LinearLayout, so
   * a root of another type throws ClassCastException at construction, after all four lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final NKeyBoardTextField etPassword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvPassword;

  private ActivityGesturePwdSetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull NKeyBoardTextField etPassword, @NonNull ImageView ivDelete,
      @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.ivDelete = ivDelete;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGesturePwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGesturePwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root with the parent's layout
    // params. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_gesture_pwd_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGesturePwdSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_password;
      NKeyBoardTextField etPassword = (NKeyBoardTextField) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = (TextView) rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      return new ActivityGesturePwdSetBinding((LinearLayout) rootView, btnNext, etPassword,
          ivDelete, tvPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
