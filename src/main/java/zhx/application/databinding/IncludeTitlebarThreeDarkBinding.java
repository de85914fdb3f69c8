/*
 * Binds include_titlebar_three_dark, a standalone RelativeLayout root with a city text and back
 * and home images. Unlike the parent-merged title bar binding in this package, its inflate
 * overloads create a separate root. That root is attached only on request and then passed to bind.
 * bind resolves the three children by ID in field order and throws a NullPointerException naming
 * the first one missing.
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

public final class IncludeTitlebarThreeDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseCityText;

  @NonNull
  public final ImageView imTitleBack;

  @NonNull
  public final ImageView imTitleMyHome;

  private IncludeTitlebarThreeDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseCityText, @NonNull ImageView imTitleBack,
      @NonNull ImageView imTitleMyHome) {
    this.rootView = rootView;
    this.chooseCityText = chooseCityText;
    this.imTitleBack = imTitleBack;
    this.imTitleMyHome = imTitleMyHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitlebarThreeDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitlebarThreeDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.include_titlebar_three_dark, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitlebarThreeDarkBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it naming the missing child. The order is
    // city text, back image, then home image.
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

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new IncludeTitlebarThreeDarkBinding((RelativeLayout) rootView, chooseCityText,
          imTitleBack, imTitleMyHome);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
