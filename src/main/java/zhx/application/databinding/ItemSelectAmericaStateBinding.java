/*
 * Binds the item_select_america_state layout, whose root must be a LinearLayout holding a TextView
 * with id tv_state_name. Both inflate overloads lead into bind, which looks that view up once and
 * keeps it in a final field, so callers need no further lookups.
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

public final class ItemSelectAmericaStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStateName;

  private ItemSelectAmericaStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAmericaStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params; use the
    // three-argument form when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAmericaStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_america_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAmericaStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the TextView may sit at any
      // depth.
      id = R.id.tv_state_name;
      TextView tvStateName = (TextView) rootView.findViewById(id);
      if (tvStateName == null) {
        break missingId;
      }

      return new ItemSelectAmericaStateBinding((LinearLayout) rootView, tvStateName);
    }
    // Reached only through the break; getResourceName turns the numeric id into a readable name of
    // the form package:id/tv_state_name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
