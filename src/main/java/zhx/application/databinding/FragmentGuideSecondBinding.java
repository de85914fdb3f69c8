/*
 * Typed holder for the fragment_guide_second layout: a RelativeLayout root with two ImageViews,
 * bound from the ids image and next. inflate builds the tree and passes it to bind, which resolves
 * both views in that order. bind throws naming the first id it cannot find, so every instance
 * holds both views.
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

public final class FragmentGuideSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Bound from the id next; it is looked up after image, so it is reported only when image was
   * found.
   */
  @NonNull
  public final ImageView next;

  private FragmentGuideSecondBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView next) {
    this.rootView = rootView;
    this.image = image;
    this.next = next;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout params; attachment is done separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guide_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks out with id set to the missing view's id, skipping the
    // constructor.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Reached only after image was found, so a tree missing both ids reports image rather than
      // next.
      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the given root to be a
      // RelativeLayout.
      return new FragmentGuideSecondBinding((RelativeLayout) rootView, image, next);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
