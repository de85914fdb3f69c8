/*
 * Binds include_titlebar_one into an existing parent, whose only required child is the back
 * ImageView. Unlike the standalone bindings, inflate adds the layout's views straight into parent.
 * bind then searches parent, so the binding's root is the parent itself and not a new view.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class IncludeTitlebarOneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imTitleBack;

  private IncludeTitlebarOneBinding(@NonNull View rootView, @NonNull ImageView imTitleBack) {
    this.rootView = rootView;
    this.imTitleBack = imTitleBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitlebarOneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the views are attached to it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument overload attaches the inflated content to parent, so bind must search
    // parent to find the back button.
    inflater.inflate(R.layout.include_titlebar_one, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeTitlebarOneBinding bind(@NonNull View rootView) {
    // Only one view is required, so no labelled block is needed; a missing im_title_back throws
    // with its resource name.
    ImageView imTitleBack = rootView.findViewById(R.id.im_title_back);
    if (imTitleBack == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.im_title_back)));
    }

    return new IncludeTitlebarOneBinding(rootView, imTitleBack);
  }
}
