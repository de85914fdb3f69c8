/*
 * Binds the activity_about_us layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds four child views by id and stores them with the root in final fields. A
 * binding is therefore fixed to the one tree it was built from, and getRoot returns the
 * NestedScrollView at its top.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivRefreshVerifyCode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout textDesc;

  @NonNull
  public final TextView tvVersionn;

  private ActivityAboutUsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivRefreshVerifyCode, @NonNull LinearLayout llContent,
      @NonNull LinearLayout textDesc, @NonNull TextView tvVersionn) {
    this.rootView = rootView;
    this.ivRefreshVerifyCode = ivRefreshVerifyCode;
    this.llContent = llContent;
    this.textDesc = textDesc;
    this.tvVersionn = tvVersionn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without adding the view, so the
    // explicit add below happens at most once, and only when asked for.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each lookup sets id before it runs and breaks out on null, so the throw below sees the id of
    // the first missing view; when all four are found, the return leaves before the throw.
    missingId: {
      id = R.id.iv_refresh_verify_code;
      ImageView ivRefreshVerifyCode = rootView.findViewById(id);
      if (ivRefreshVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.text_desc;
      LinearLayout textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.tv_versionn;
      TextView tvVersionn = rootView.findViewById(id);
      if (tvVersionn == null) {
        break missingId;
      }

      // rootView must itself be a NestedScrollView, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new ActivityAboutUsBinding((NestedScrollView) rootView, ivRefreshVerifyCode, llContent,
          textDesc, tvVersionn);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing ll_content
    // view is reported by a name ending in id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
