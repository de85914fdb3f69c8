/*
 * Binds the item_grid_tag layout: a LinearLayout root holding one required TextView,
 * tag_item_text. inflate builds the layout and passes the root to bind. bind returns both views in
 * a binding or throws NullPointerException naming tag_item_text when the lookup finds nothing.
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

public final class ItemGridTagBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must stay that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagItemText;

  private ItemGridTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tagItemText) {
    this.rootView = rootView;
    this.tagItemText = tagItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the tag row itself; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.item_grid_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridTagBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its ID.
    int id;
    // The only lookup; a null result breaks out to the throw after this block.
    missingId: {
      id = R.id.tag_item_text;
      TextView tagItemText = (TextView) rootView.findViewById(id);
      if (tagItemText == null) {
        break missingId;
      }

      return new ItemGridTagBinding((LinearLayout) rootView, tagItemText);
    }
    // The missing ID's resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
