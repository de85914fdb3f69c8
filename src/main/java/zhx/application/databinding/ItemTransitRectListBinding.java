/*
 * Holds typed references to the views of the item_transit_rect_list layout: a LinearLayout root
 * containing a RelativeLayout, an ImageView and twelve TextViews. Callers either inflate the
 * layout through one of the inflate overloads, which always end in bind, or call bind on a view
 * tree they already have. bind finds each child by its id and stops at the first missing one with
 * a NullPointerException that names it. Otherwise it stores all fourteen children in final fields
 * through the private constructor.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemTransitRectListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a root of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this field up under the id TransitPort_lay, and airLineImg under air_line_img.
   * Renaming a field here does not change the id the layout has to provide.
   */
  @NonNull
  public final RelativeLayout TransitPortLay;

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
  public final TextView tvLabelDirect;

  @NonNull
  public final TextView tvSLab;

  @NonNull
  public final TextView tvTransitPort;

  @NonNull
  public final TextView tvlab1;

  @NonNull
  public final TextView tvlab2;

  /**
   * Private, so the only way to get an instance is bind, which passes a non-null view for every
   * parameter.
   */
  private ItemTransitRectListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout TransitPortLay, @NonNull ImageView airLineImg,
      @NonNull TextView airlineName, @NonNull TextView arrCity, @NonNull TextView arrTime,
      @NonNull TextView depCity, @NonNull TextView depTime, @NonNull TextView flyTime,
      @NonNull TextView stopNum, @NonNull TextView tvLabelDirect, @NonNull TextView tvSLab,
      @NonNull TextView tvTransitPort, @NonNull TextView tvlab1, @NonNull TextView tvlab2) {
    this.rootView = rootView;
    this.TransitPortLay = TransitPortLay;
    this.airLineImg = airLineImg;
    this.airlineName = airlineName;
    this.arrCity = arrCity;
    this.arrTime = arrTime;
    this.depCity = depCity;
    this.depTime = depTime;
    this.flyTime = flyTime;
    this.stopNum = stopNum;
    this.tvLabelDirect = tvLabelDirect;
    this.tvSLab = tvSLab;
    this.tvTransitPort = tvTransitPort;
    this.tvlab1 = tvlab1;
    this.tvlab2 = tvlab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransitRectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransitRectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. A non-null parent here only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.item_transit_rect_list, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransitRectListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups happen in the order written, and the first null result leaves this block. If both
    // tvSLab and tvlab2 are missing, the message names tvSLab because it is checked first. A found
    // view of the wrong class throws ClassCastException at its cast instead.
    missingId: {
      id = R.id.TransitPort_lay;
      RelativeLayout TransitPortLay = (RelativeLayout) rootView.findViewById(id);
      if (TransitPortLay == null) {
        break missingId;
      }

      id = R.id.air_line_img;
      ImageView airLineImg = (ImageView) rootView.findViewById(id);
      if (airLineImg == null) {
        break missingId;
      }

      id = R.id.airlineName;
      TextView airlineName = (TextView) rootView.findViewById(id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.arrCity;
      TextView arrCity = (TextView) rootView.findViewById(id);
      if (arrCity == null) {
        break missingId;
      }

      id = R.id.arrTime;
      TextView arrTime = (TextView) rootView.findViewById(id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = (TextView) rootView.findViewById(id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.depTime;
      TextView depTime = (TextView) rootView.findViewById(id);
      if (depTime == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = (TextView) rootView.findViewById(id);
      if (flyTime == null) {
        break missingId;
      }

      id = R.id.stopNum;
      TextView stopNum = (TextView) rootView.findViewById(id);
      if (stopNum == null) {
        break missingId;
      }

      id = R.id.tvLabelDirect;
      TextView tvLabelDirect = (TextView) rootView.findViewById(id);
      if (tvLabelDirect == null) {
        break missingId;
      }

      id = R.id.tvSLab;
      TextView tvSLab = (TextView) rootView.findViewById(id);
      if (tvSLab == null) {
        break missingId;
      }

      id = R.id.tvTransitPort;
      TextView tvTransitPort = (TextView) rootView.findViewById(id);
      if (tvTransitPort == null) {
        break missingId;
      }

      id = R.id.tvlab1;
      TextView tvlab1 = (TextView) rootView.findViewById(id);
      if (tvlab1 == null) {
        break missingId;
      }

      id = R.id.tvlab2;
      TextView tvlab2 = (TextView) rootView.findViewById(id);
      if (tvlab2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast to LinearLayout only at
      // this point.
      return new ItemTransitRectListBinding((LinearLayout) rootView, TransitPortLay, airLineImg,
          airlineName, arrCity, arrTime, depCity, depTime, flyTime, stopNum, tvLabelDirect, tvSLab,
          tvTransitPort, tvlab1, tvlab2);
    }
    // Converts the failing numeric id into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
