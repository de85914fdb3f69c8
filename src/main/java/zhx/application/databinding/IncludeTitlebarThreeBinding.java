/*
 * Binds include_titlebar_three into an existing parent and exposes a city text, title text, back
 * image and home image. inflate attaches the layout's views directly to parent, and bind then
 * searches parent, so getRoot() returns the caller's container. Each of the four children is
 * resolved by ID in field order, and the first one not found is reported in a
 * NullPointerException.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class IncludeTitlebarThreeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chooseCityText;

  @NonNull
  public final ImageView imTitleBack;

  @NonNull
  public final ImageView imTitleMyHome;

  @NonNull
  public final TextView tvTitle;

  private IncludeTitlebarThreeBinding(@NonNull View rootView, @NonNull TextView chooseCityText,
      @NonNull ImageView imTitleBack, @NonNull ImageView imTitleMyHome, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chooseCityText = chooseCityText;
    this.imTitleBack = imTitleBack;
    this.imTitleMyHome = imTitleMyHome;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitlebarThreeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the inflated views are attached to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation makes the children searchable from parent, which is what bind
    // receives next.
    inflater.inflate(R.layout.include_titlebar_three, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeTitlebarThreeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup last attempted, so after a break it names the view that
    // was not found.
    int id;
    // Lookups stop at the first miss. Example: if choose_city_text and im_title_back resolve but
    // im_title_myHome does not, id equals R.id.im_title_myHome, and tv_title is never checked.
    missingId: {
      id = R.id.choose_city_text;
      TextView chooseCityText = rootView.findViewById(id);
      if (chooseCityText == null) {
        break missingId;
      }

      id = R.id.im_title_back;
      ImageView imTitleBack = rootView.findViewById(id);
      if (imTitleBack == null) {
        break missingId;
      }

      id = R.id.im_title_myHome;
      ImageView imTitleMyHome = rootView.findViewById(id);
      if (imTitleMyHome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied, so any View containing the four children can serve as the root.
      return new IncludeTitlebarThreeBinding(rootView, chooseCityText, imTitleBack, imTitleMyHome,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
