/*
 * Holds typed references to the views of the item_flight_result layout, so a flight result row can
 * be filled in without looking views up again. Callers either call inflate, which builds the
 * layout and passes the new root to bind, or call bind on a root they already have. bind looks up
 * twelve child views by ID under that root and hands them to the private constructor. If any is
 * absent it throws NullPointerException naming that view. All fields are final and set once, so a
 * binding always points at the views of the root it was built from.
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

public final class ItemFlightResultBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it receives to LinearLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrCity;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final ImageView cellStatueImage;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView flyTime;

  @NonNull
  public final TextView gpPrice;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView stopNum;

  @NonNull
  public final TextView tvFlightInfo;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemFlightResultBinding(@NonNull LinearLayout rootView, @NonNull TextView arrCity,
      @NonNull TextView arrTime, @NonNull ImageView cellStatueImage, @NonNull TextView depCity,
      @NonNull TextView depTime, @NonNull TextView discount, @NonNull TextView flyTime,
      @NonNull TextView gpPrice, @NonNull RelativeLayout itemLayout,
      @NonNull LinearLayout llRight, @NonNull TextView stopNum, @NonNull TextView tvFlightInfo) {
    this.rootView = rootView;
    this.arrCity = arrCity;
    this.arrTime = arrTime;
    this.cellStatueImage = cellStatueImage;
    this.depCity = depCity;
    this.depTime = depTime;
    this.discount = discount;
    this.flyTime = flyTime;
    this.gpPrice = gpPrice;
    this.itemLayout = itemLayout;
    this.llRight = llRight;
    this.stopNum = stopNum;
    this.tvFlightInfo = tvFlightInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given: the inflater can still build
    // the root's layout parameters from the parent, the returned view is the layout's own root
    // rather than the parent, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_flight_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs right after inflation, a layout lacking one of the expected IDs fails here
    // rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ItemFlightResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. That skips the return and reaches the error code after the block.
    missingId: {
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

      id = R.id.cell_statue_image;
      ImageView cellStatueImage = (ImageView) rootView.findViewById(id);
      if (cellStatueImage == null) {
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

      id = R.id.discount;
      TextView discount = (TextView) rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = (TextView) rootView.findViewById(id);
      if (flyTime == null) {
        break missingId;
      }

      id = R.id.gpPrice;
      TextView gpPrice = (TextView) rootView.findViewById(id);
      if (gpPrice == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = (RelativeLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.stopNum;
      TextView stopNum = (TextView) rootView.findViewById(id);
      if (stopNum == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = (TextView) rootView.findViewById(id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ItemFlightResultBinding((LinearLayout) rootView, arrCity, arrTime, cellStatueImage,
          depCity, depTime, discount, flyTime, gpPrice, itemLayout, llRight, stopNum, tvFlightInfo);
    }
    // getResourceName turns the numeric ID into its resource name, for example one ending in
    // id/arrTime when the arrTime lookup failed, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
