/*
 * Binds the item_service_content_child layout, whose root is a RelativeLayout rather than a
 * LinearLayout, holding the TextView item_text and the ImageView wenhao_image. getRoot narrows the
 * ViewBinding return type to RelativeLayout. bind casts the supplied root to that type, so bind
 * must be given a RelativeLayout root.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemServiceContentChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView wenhaoImage;

  private ItemServiceContentChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemText, @NonNull ImageView wenhaoImage) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.wenhaoImage = wenhaoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceContentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; the explicit addView below performs any
    // attachment.
    View root = inflater.inflate(R.layout.item_service_content_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceContentChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_text;
      TextView itemText = (TextView) rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // id moves to wenhao_image only after item_text is found, so the error always names the
      // first absent view.
      id = R.id.wenhao_image;
      ImageView wenhaoImage = (ImageView) rootView.findViewById(id);
      if (wenhaoImage == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException at this cast, even when both children
      // exist.
      return new ItemServiceContentChildBinding((RelativeLayout) rootView, itemText, wenhaoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
