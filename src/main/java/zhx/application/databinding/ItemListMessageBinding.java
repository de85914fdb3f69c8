/*
 * Wraps the item_list_message layout and exposes its content and time text views. Both inflate
 * overloads pass the new root to bind, which finds both views in order and casts the root to
 * LinearLayout. The holder is built only when both views exist; otherwise the first absent id is
 * reported in a NullPointerException.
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

public final class ItemListMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvTime;

  private ItemListMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContext,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContext = tvContext;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching, if requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_context;
      TextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      // Reached only when tv_context was found, so a layout missing both views reports tv_context.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new ItemListMessageBinding((LinearLayout) rootView, tvContext, tvTime);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
