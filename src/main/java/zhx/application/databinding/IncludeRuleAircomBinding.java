/*
 * Binds include_rule_aircom, a LinearLayout root with a title TextView and a remark TextView. The
 * root is also exposed as llAircompanyRemark. The inflate overloads create the tree and hand it to
 * bind, which resolves the two text views by ID. If either is absent, bind throws a
 * NullPointerException naming the missing resource.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class IncludeRuleAircomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAircompanyRemark;

  @NonNull
  public final TextView tvAircomRemark;

  @NonNull
  public final TextView tvAircomTitle;

  private IncludeRuleAircomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAircompanyRemark, @NonNull TextView tvAircomRemark,
      @NonNull TextView tvAircomTitle) {
    this.rootView = rootView;
    this.llAircompanyRemark = llAircompanyRemark;
    this.tvAircomRemark = tvAircomRemark;
    this.tvAircomTitle = tvAircomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRuleAircomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRuleAircomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.include_rule_aircom, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRuleAircomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast rather than looked up, so llAircompanyRemark and getRoot() return
      // the same object. Because this cast runs first, a root of the wrong type fails with
      // ClassCastException before any missing child is reported.
      LinearLayout llAircompanyRemark = (LinearLayout) rootView;

      // Remark is checked before title; with both missing, id stays at R.id.tv_aircom_remark when
      // the block is left.
      id = R.id.tv_aircom_remark;
      TextView tvAircomRemark = rootView.findViewById(id);
      if (tvAircomRemark == null) {
        break missingId;
      }

      id = R.id.tv_aircom_title;
      TextView tvAircomTitle = rootView.findViewById(id);
      if (tvAircomTitle == null) {
        break missingId;
      }

      return new IncludeRuleAircomBinding((LinearLayout) rootView, llAircompanyRemark,
          tvAircomRemark, tvAircomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
