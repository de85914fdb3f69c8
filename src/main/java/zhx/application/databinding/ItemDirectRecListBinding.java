/*
 * Holds the views of the item_direct_rec_list layout: a LinearLayout root, one ImageView and 14
 * TextViews, all required. The inflate overloads produce a view tree and pass it to bind. bind
 * resolves each id in turn and calls the private constructor only when all 15 are present, so a
 * binding never holds a null field. Callers reach the row through getRoot and the child views
 * through the public final fields.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemDirectRecListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView airLineImg;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView arrCity;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView flyTime;

  @NonNull
  public final TextView stopNum;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvLabelDirect;

  @NonNull
  public final TextView tvLookBack;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvSearchProvider;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvlab;

  /**
   * Stores the arguments in the order bind passes them; since most parameters share the TextView
   * type, reordering either list would bind a field to the wrong view with no compile error.
   */
  private ItemDirectRecListBinding(@NonNull LinearLayout rootView, @NonNull ImageView airLineImg,
      @NonNull TextView airlineName, @NonNull TextView arrCity, @NonNull TextView arrTime,
      @NonNull TextView depCity, @NonNull TextView depTime, @NonNull TextView flyTime,
      @NonNull TextView stopNum, @NonNull TextView tvBook, @NonNull TextView tvLabelDirect,
      @NonNull TextView tvLookBack, @NonNull TextView tvPriceTip,
      @NonNull TextView tvSearchProvider, @NonNull TextView tvTotalPrice, @NonNull TextView tvlab) {
    this.rootView = rootView;
    this.airLineImg = airLineImg;
    this.airlineName = airlineName;
    this.arrCity = arrCity;
    this.arrTime = arrTime;
    this.depCity = depCity;
    this.depTime = depTime;
    this.flyTime = flyTime;
    this.stopNum = stopNum;
    this.tvBook = tvBook;
    this.tvLabelDirect = tvLabelDirect;
    this.tvLookBack = tvLookBack;
    this.tvPriceTip = tvPriceTip;
    this.tvSearchProvider = tvSearchProvider;
    this.tvTotalPrice = tvTotalPrice;
    this.tvlab = tvlab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach, so the root carries
   * no parent layout parameters.
   */
  @NonNull
  public static ItemDirectRecListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, the call fails at addView with a
   * NullPointerException; with a parent, the item is appended as its last child.
   */
  @NonNull
  public static ItemDirectRecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_direct_rec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before findViewById, so at the break id names the view that was
   * absent; with air_line_img present and airlineName missing, the message names airlineName.
   * Views after the first missing one are never searched.
   */
  @NonNull
  public static ItemDirectRecListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.air_line_img;
      // The lookup casts to ImageView, so a view of another class under air_line_img fails with a
      // ClassCastException.
      ImageView airLineImg = rootView.findViewById(id);
      if (airLineImg == null) {
        break missingId;
      }

      id = R.id.airlineName;
      TextView airlineName = rootView.findViewById(id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.arrCity;
      TextView arrCity = rootView.findViewById(id);
      if (arrCity == null) {
        break missingId;
      }

      id = R.id.arrTime;
      TextView arrTime = rootView.findViewById(id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = rootView.findViewById(id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.depTime;
      TextView depTime = rootView.findViewById(id);
      if (depTime == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = rootView.findViewById(id);
      if (flyTime == null) {
        break missingId;
      }

      id = R.id.stopNum;
      TextView stopNum = rootView.findViewById(id);
      if (stopNum == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvLabelDirect;
      TextView tvLabelDirect = rootView.findViewById(id);
      if (tvLabelDirect == null) {
        break missingId;
      }

      id = R.id.tvLookBack;
      TextView tvLookBack = rootView.findViewById(id);
      if (tvLookBack == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView tvPriceTip = rootView.findViewById(id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tvSearchProvider;
      TextView tvSearchProvider = rootView.findViewById(id);
      if (tvSearchProvider == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvlab;
      TextView tvlab = rootView.findViewById(id);
      if (tvlab == null) {
        break missingId;
      }

      // Reached only when all 15 lookups return views; the cast fails if the layout's root is not
      // a LinearLayout.
      return new ItemDirectRecListBinding((LinearLayout) rootView, airLineImg, airlineName, arrCity,
          arrTime, depCity, depTime, flyTime, stopNum, tvBook, tvLabelDirect, tvLookBack,
          tvPriceTip, tvSearchProvider, tvTotalPrice, tvlab);
    }
    // Converts the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
