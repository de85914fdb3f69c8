/*
 * Binds the city search bar layout. inflate builds R.layout.layout_search_city, and bind looks up
 * the search field, the back icon and the clear icon by id, failing on the first missing one with
 * its resource name. The toolbar field is the root LinearLayout, not a looked-up child. The
 * resulting binding gives callers typed access to the input field and the two icons.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class LayoutSearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imTitleBack;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout toolbar;

  private LayoutSearchCityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imTitleBack, @NonNull ImageView ivSearchClear,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imTitleBack = imTitleBack;
    this.ivSearchClear = ivSearchClear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_city, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so if the lookup returns null, the break leaves
      // exactly that id for the error message.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.im_title_back;
      ImageView imTitleBack = rootView.findViewById(R.id.im_title_back);
      if (imTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = rootView.findViewById(R.id.iv_search_clear);
      if (ivSearchClear == null) {
        break missingId;
      }

      // toolbar and getRoot() return the same object. A root of another type fails this cast with
      // ClassCastException, but only after all three lookups have passed.
      LinearLayout toolbar = (LinearLayout) rootView;

      return new LayoutSearchCityBinding((LinearLayout) rootView, etSearch, imTitleBack,
          ivSearchClear, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
