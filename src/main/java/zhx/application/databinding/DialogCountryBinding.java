/*
 * Binds the dialog_country layout, a LinearLayout root holding a cancel ImageView, a ListView of
 * countries, a CountrySlideBar, a letter-overlay TextView and a completion TextView. inflate
 * creates the hierarchy and passes it to bind. bind resolves each child once in a fixed order and
 * builds the object through the private constructor. It throws instead of returning an instance
 * with missing views.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.selectcity.CountrySlideBar;

public final class DialogCountryBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final ListView listviewAllCountry;

  @NonNull
  public final CountrySlideBar sideLetterBar;

  @NonNull
  public final TextView tvLetterOverlay;

  @NonNull
  public final TextView txtvComplete;

  private DialogCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIv,
      @NonNull ListView listviewAllCountry, @NonNull CountrySlideBar sideLetterBar,
      @NonNull TextView tvLetterOverlay, @NonNull TextView txtvComplete) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.listviewAllCountry = listviewAllCountry;
    this.sideLetterBar = sideLetterBar;
    this.tvLetterOverlay = tvLetterOverlay;
    this.txtvComplete = txtvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false keeps the return value the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.dialog_country, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryBinding bind(@NonNull View rootView) {
    // Always the id of the most recent lookup, used in the failure message.
    int id;
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.listview_all_country;
      ListView listviewAllCountry = rootView.findViewById(id);
      if (listviewAllCountry == null) {
        break missingId;
      }

      id = R.id.side_letter_bar;
      // The lookup's result type is inferred from this assignment. If the view with this id is not
      // a CountrySlideBar, a ClassCastException is thrown here rather than the missing-view
      // exception.
      CountrySlideBar sideLetterBar = rootView.findViewById(id);
      if (sideLetterBar == null) {
        break missingId;
      }

      id = R.id.tv_letter_overlay;
      TextView tvLetterOverlay = rootView.findViewById(id);
      if (tvLetterOverlay == null) {
        break missingId;
      }

      id = R.id.txtv_complete;
      TextView txtvComplete = rootView.findViewById(id);
      if (txtvComplete == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new DialogCountryBinding((LinearLayout) rootView, cancelIv, listviewAllCountry,
          sideLetterBar, tvLetterOverlay, txtvComplete);
    }
    // Only runs after a break; the id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
