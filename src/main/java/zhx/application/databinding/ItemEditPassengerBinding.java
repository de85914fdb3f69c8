/*
 * Binds the item_edit_passenger layout: a LinearLayout root with a TextView under
 * item_tv_passenger_name and a FrameLayout under iv_delete_passenger. bind checks the two ids in
 * that order and builds the binding only when both exist. The inflate overloads inflate the layout
 * and hand the root to bind.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemEditPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvPassengerName;

  /**
   * Declared as a FrameLayout, matching the cast in bind, so code that treats it as an ImageView
   * would not compile.
   */
  @NonNull
  public final FrameLayout ivDeletePassenger;

  private ItemEditPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTvPassengerName, @NonNull FrameLayout ivDeletePassenger) {
    this.rootView = rootView;
    this.itemTvPassengerName = itemTvPassengerName;
    this.ivDeletePassenger = ivDeletePassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_passenger, parent, false);
    // parent must be non-null here; the item is added after inflation so the returned binding
    // wraps the item, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPassengerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_tv_passenger_name;
      TextView itemTvPassengerName = rootView.findViewById(id);
      if (itemTvPassengerName == null) {
        break missingId;
      }

      // Checked only after the name view was found, so if both views are missing the error names
      // item_tv_passenger_name.
      id = R.id.iv_delete_passenger;
      FrameLayout ivDeletePassenger = rootView.findViewById(id);
      if (ivDeletePassenger == null) {
        break missingId;
      }

      return new ItemEditPassengerBinding((LinearLayout) rootView, itemTvPassengerName,
          ivDeletePassenger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
