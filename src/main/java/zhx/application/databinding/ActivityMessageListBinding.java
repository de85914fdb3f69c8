/*
 * Binds the message-list layout: a ListView, a title, an empty-state text view and the root
 * LinearLayout, which is exposed as llEditpassword. bind looks up three ids and throws, naming the
 * first missing one; inflate only creates the tree and delegates to bind.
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

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  /**
   * Alias of rootView, taken from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llEditpassword;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNoMessage;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout llEditpassword, @NonNull TextView title,
      @NonNull TextView tvNoMessage) {
    this.rootView = rootView;
    this.listview = listview;
    this.llEditpassword = llEditpassword;
    this.title = title;
    this.tvNoMessage = tvNoMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, not the parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id still holding the failing id, so the return
    // is skipped and the throw runs.
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // This cast sits between two lookups, sets no id and has no null check; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llEditpassword = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_message;
      TextView tvNoMessage = rootView.findViewById(id);
      if (tvNoMessage == null) {
        break missingId;
      }

      // Reached only when listview, title and tvNoMessage were all found.
      return new ActivityMessageListBinding((LinearLayout) rootView, listview, llEditpassword, title,
          tvNoMessage);
    }
    // For example, a missing tv_no_message yields a message ending in ":id/tv_no_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
