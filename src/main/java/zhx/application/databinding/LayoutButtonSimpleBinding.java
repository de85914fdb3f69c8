/*
 * Binds a layout that is inflated straight into a parent the caller supplies. inflate adds the
 * layout's views to that parent and then binds the parent itself, so getRoot returns the parent
 * rather than a view of this layout. bind finds the switch and the title by id; if either is
 * absent, it fails with that id's resource name.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.finger.SwitchButton;

public final class LayoutButtonSimpleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvTitle;

  private LayoutButtonSimpleBinding(@NonNull View rootView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate always attaches the inflated views to parent, which is why this
    // overload has no attachToParent choice.
    inflater.inflate(R.layout.layout_button_simple, parent);
    // bind is given parent, not the inflated layout, so the ids are searched across everything
    // parent holds.
    return bind(parent);
  }

  @NonNull
  public static LayoutButtonSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(R.id.switch_button);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutButtonSimpleBinding(rootView, switchButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
