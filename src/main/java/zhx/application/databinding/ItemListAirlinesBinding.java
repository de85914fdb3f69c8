/*
 * Holds typed references to the views of the item_list_airlines layout: a LinearLayout root with
 * an ImageView, flight_icon, and a TextView, tv_airlines_name. inflate builds the layout and
 * passes the root to bind. bind looks up both children in order and returns a binding only when
 * both exist; otherwise it throws NullPointerException naming the first ID not found.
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
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemListAirlinesBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must keep that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final TextView tvAirlinesName;

  private ItemListAirlinesBinding(@NonNull LinearLayout rootView, @NonNull ImageView flightIcon,
      @NonNull TextView tvAirlinesName) {
    this.rootView = rootView;
    this.flightIcon = flightIcon;
    this.tvAirlinesName = tvAirlinesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAirlinesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAirlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned; the addView below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.item_list_airlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAirlinesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing ID, which skips
    // the return.
    missingId: {
      // flight_icon is checked first, so if both views are missing only flight_icon is named.
      id = R.id.flight_icon;
      ImageView flightIcon = (ImageView) rootView.findViewById(id);
      if (flightIcon == null) {
        break missingId;
      }

      id = R.id.tv_airlines_name;
      TextView tvAirlinesName = (TextView) rootView.findViewById(id);
      if (tvAirlinesName == null) {
        break missingId;
      }

      return new ItemListAirlinesBinding((LinearLayout) rootView, flightIcon, tvAirlinesName);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
