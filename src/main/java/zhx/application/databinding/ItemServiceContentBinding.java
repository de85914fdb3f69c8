/*
 * Binds the item_service_content layout: a LinearLayout root containing another LinearLayout,
 * item_layout, and a TextView, label_text. bind resolves item_layout first and label_text second,
 * and returns a binding only when both exist. The inflate overloads simply create the tree and
 * pass it through.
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

public final class ItemServiceContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate container from rootView. findViewById also tests the root itself, so if the root
   * carried the item_layout id, both fields would refer to the same view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView labelText;

  private ItemServiceContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_layout;
      LinearLayout itemLayout = (LinearLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      // Reached only when item_layout was found; a break here leaves id at label_text for the
      // message below.
      id = R.id.label_text;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemServiceContentBinding((LinearLayout) rootView, itemLayout, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
