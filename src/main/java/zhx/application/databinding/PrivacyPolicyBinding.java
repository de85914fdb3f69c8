/*
 * Binds the privacy_policy layout: the LinearLayout root is used both as the root and as
 * privacyLayout. bind looks up two text views and two buttons by ID, in the order
 * privacy_policy_des, privacy_policy_tv, refuse, tv_sure. The first one missing is named in a
 * NullPointerException; otherwise all of them are wrapped in a holder whose fields never change.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class PrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyPolicyDes;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final Button refuse;

  @NonNull
  public final Button tvSure;

  private PrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout privacyLayout,
      @NonNull TextView privacyPolicyDes, @NonNull TextView privacyPolicyTv,
      @NonNull Button refuse, @NonNull Button tvSure) {
    this.rootView = rootView;
    this.privacyLayout = privacyLayout;
    this.privacyPolicyDes = privacyPolicyDes;
    this.privacyPolicyTv = privacyPolicyTv;
    this.refuse = refuse;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root comes back for the cast in bind; if
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked.
      LinearLayout privacyLayout = (LinearLayout) rootView;

      id = R.id.privacy_policy_des;
      TextView privacyPolicyDes = rootView.findViewById(id);
      if (privacyPolicyDes == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = rootView.findViewById(id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.refuse;
      Button refuse = rootView.findViewById(id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new PrivacyPolicyBinding((LinearLayout) rootView, privacyLayout, privacyPolicyDes,
          privacyPolicyTv, refuse, tvSure);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
