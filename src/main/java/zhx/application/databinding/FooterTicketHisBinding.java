/*
 * Binding for footer_ticket_his, whose whole layout is a single TextView, so the root and
 * tvHisDelete are the same object. bind needs no id lookup, only a null check and a cast.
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

public final class FooterTicketHisBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHisDelete;

  /**
   * Both arguments refer to the same view when built through bind.
   */
  private FooterTicketHisBinding(@NonNull TextView rootView, @NonNull TextView tvHisDelete) {
    this.rootView = rootView;
    this.tvHisDelete = tvHisDelete;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTicketHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTicketHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_ticket_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTicketHisBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView, and casting null succeeds, so
    // without this check a null root would yield a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the delete text view, so it is cast rather than searched for; a root of
    // any other type throws ClassCastException.
    TextView tvHisDelete = (TextView) rootView;

    return new FooterTicketHisBinding((TextView) rootView, tvHisDelete);
  }
}
