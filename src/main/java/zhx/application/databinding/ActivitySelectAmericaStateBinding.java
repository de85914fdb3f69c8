/*
 * Binds the activity_select_america_state layout: a LinearLayout root, also exposed as selectBank,
 * plus a ListView and a TextView. Both inflate overloads create the tree and hand it to bind. bind
 * resolves the two children by id and throws on the first one missing.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivitySelectAmericaStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSelectState;

  /**
   * Alias of the root view; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout selectBank;

  @NonNull
  public final TextView tvSelectState;

  private ActivitySelectAmericaStateBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvSelectState, @NonNull LinearLayout selectBank,
      @NonNull TextView tvSelectState) {
    this.rootView = rootView;
    this.lvSelectState = lvSelectState;
    this.selectBank = selectBank;
    this.tvSelectState = tvSelectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAmericaStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAmericaStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_select_america_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAmericaStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_select_state;
      ListView lvSelectState = rootView.findViewById(id);
      if (lvSelectState == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout; nothing is
      // looked up for it.
      LinearLayout selectBank = (LinearLayout) rootView;

      id = R.id.tv_select_state;
      TextView tvSelectState = rootView.findViewById(id);
      if (tvSelectState == null) {
        break missingId;
      }

      return new ActivitySelectAmericaStateBinding((LinearLayout) rootView, lvSelectState,
          selectBank, tvSelectState);
    }
    // If lv_select_state is missing, tv_select_state is never looked up, and id still equals
    // R.id.lv_select_state when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
