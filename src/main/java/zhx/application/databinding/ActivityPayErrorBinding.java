/*
 * Binds the pay error screen: a LinearLayout root with a finish button, two TextViews, an
 * ImageView and an error TextView. bind() finds each child by id in order, and the root itself
 * fills the loginmain field. When a child is missing, it throws with that id's resource name
 * instead of returning a partial binding.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityPayErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView goOrder;

  @NonNull
  public final ImageView ivErrorinfo;

  /**
   * Set from the root itself, so loginmain and rootView are one and the same view.
   */
  @NonNull
  public final LinearLayout loginmain;

  @NonNull
  public final TextView tvErroy;

  private ActivityPayErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull TextView finish, @NonNull TextView goOrder, @NonNull ImageView ivErrorinfo,
      @NonNull LinearLayout loginmain, @NonNull TextView tvErroy) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.finish = finish;
    this.goOrder = goOrder;
    this.ivErrorinfo = ivErrorinfo;
    this.loginmain = loginmain;
    this.tvErroy = tvErroy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Any attach is done afterward through parent.addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayErrorBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      // This TextView field is named finish, alongside the Button btnFinish. The two are separate
      // views with different ids.
      id = R.id.finish;
      TextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.go_order;
      TextView goOrder = rootView.findViewById(id);
      if (goOrder == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = rootView.findViewById(id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      // The root is cast here, between two id lookups. Since no id is assigned on this line, a
      // later failure still reports tv_erroy, and a non-LinearLayout root throws
      // ClassCastException at this line.
      LinearLayout loginmain = (LinearLayout) rootView;

      id = R.id.tv_erroy;
      TextView tvErroy = rootView.findViewById(id);
      if (tvErroy == null) {
        break missingId;
      }

      // Reached once all five children are present. loginmain and the cast root are both passed
      // in, so the two fields share one object.
      return new ActivityPayErrorBinding((LinearLayout) rootView, btnFinish, finish, goOrder,
          ivErrorinfo, loginmain, tvErroy);
    }
    // Converts the id that caused the break into its resource name, for example the name of
    // iv_errorinfo when only that image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
