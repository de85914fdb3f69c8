/*
 * Wraps the views of the activity_app_start layout as typed final fields. Both inflate overloads
 * inflate the layout and pass its root to bind, which resolves each child by id once, in a fixed
 * order, and throws at the first missing one, so an instance never holds a null view. The root
 * RelativeLayout is reachable through both getRoot and appstart.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityAppStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appstart;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ImageView logo3;

  @NonNull
  public final ImageView logo4;

  @NonNull
  public final ImageView logo5;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final ImageView welcomeImg;

  private ActivityAppStartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appstart, @NonNull ImageView logo1, @NonNull ImageView logo2,
      @NonNull ImageView logo3, @NonNull ImageView logo4, @NonNull ImageView logo5,
      @NonNull ImageView progressImage, @NonNull ImageView welcomeImg) {
    this.rootView = rootView;
    this.appstart = appstart;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.logo3 = logo3;
    this.logo4 = logo4;
    this.logo5 = logo5;
    this.progressImage = progressImage;
    this.welcomeImg = welcomeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and bind needs that root; a given parent still supplies layout params. Attaching is
    // done by hand below, so a true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_app_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStartBinding bind(@NonNull View rootView) {
    // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
    // before any child is looked up.
    RelativeLayout appstart = (RelativeLayout) rootView;

    // Holds the id being looked up, so a break out of the block leaves the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.logo1;
      ImageView logo1 = rootView.findViewById(R.id.logo1);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = rootView.findViewById(R.id.logo2);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.logo3;
      ImageView logo3 = rootView.findViewById(R.id.logo3);
      if (logo3 == null) {
        break missingId;
      }

      id = R.id.logo4;
      ImageView logo4 = rootView.findViewById(R.id.logo4);
      if (logo4 == null) {
        break missingId;
      }

      id = R.id.logo5;
      ImageView logo5 = rootView.findViewById(R.id.logo5);
      if (logo5 == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ImageView progressImage = rootView.findViewById(R.id.progress_image);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.welcome_img;
      ImageView welcomeImg = rootView.findViewById(R.id.welcome_img);
      if (welcomeImg == null) {
        break missingId;
      }

      return new ActivityAppStartBinding((RelativeLayout) rootView, appstart, logo1, logo2, logo3,
          logo4, logo5, progressImage, welcomeImg);
    }
    // Example: with logo1 and logo2 found but logo3 absent, id is still R.id.logo3, so the message
    // ends with logo3's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
