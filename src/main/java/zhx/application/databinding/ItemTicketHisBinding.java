/*
 * Wraps the item_ticket_his layout, whose root is a single TextView that serves as both the root
 * and tvHistory. inflate builds that view, and bind checks it for null and casts it, with no child
 * lookup at all.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemTicketHisBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHistory;

  private ItemTicketHisBinding(@NonNull TextView rootView, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. When attachToParent is true it is added below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_ticket_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketHisBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the history text view.
    TextView tvHistory = (TextView) rootView;

    // rootView and tvHistory end up as the same object, so getRoot and tvHistory give back one
    // view.
    return new ItemTicketHisBinding((TextView) rootView, tvHistory);
  }
}
