/*
 * Binds the message-center layout: three RelativeLayout rows, each paired with an ImageView, plus
 * the root LinearLayout, which is exposed as llEditpassword. bind resolves the six child views by
 * id, in field order, and throws with the name of the first missing id; inflate only creates the
 * tree and delegates to bind.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gonggao;

  @NonNull
  public final ImageView gonggaoImg;

  @NonNull
  public final RelativeLayout hangban;

  @NonNull
  public final ImageView hangbanImg;

  @NonNull
  public final RelativeLayout kepiao;

  @NonNull
  public final ImageView kepiaoImg;

  /**
   * Same object as rootView; bind takes it from the root without any lookup.
   */
  @NonNull
  public final LinearLayout llEditpassword;

  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout gonggao, @NonNull ImageView gonggaoImg,
      @NonNull RelativeLayout hangban, @NonNull ImageView hangbanImg,
      @NonNull RelativeLayout kepiao, @NonNull ImageView kepiaoImg,
      @NonNull LinearLayout llEditpassword) {
    this.rootView = rootView;
    this.gonggao = gonggao;
    this.gonggaoImg = gonggaoImg;
    this.hangban = hangban;
    this.hangbanImg = hangbanImg;
    this.kepiao = kepiao;
    this.kepiaoImg = kepiaoImg;
    this.llEditpassword = llEditpassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, shapes the root's LayoutParams; attaching happens separately, so that
   * the returned view is always the layout root.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup, break leaves the block with id still set to that lookup's id, so
    // control skips the return and reaches the throw.
    missingId: {
      id = R.id.gonggao;
      RelativeLayout gonggao = rootView.findViewById(id);
      if (gonggao == null) {
        break missingId;
      }

      id = R.id.gonggao_img;
      ImageView gonggaoImg = rootView.findViewById(id);
      if (gonggaoImg == null) {
        break missingId;
      }

      id = R.id.hangban;
      RelativeLayout hangban = rootView.findViewById(id);
      if (hangban == null) {
        break missingId;
      }

      id = R.id.hangban_img;
      ImageView hangbanImg = rootView.findViewById(id);
      if (hangbanImg == null) {
        break missingId;
      }

      id = R.id.kepiao;
      RelativeLayout kepiao = rootView.findViewById(id);
      if (kepiao == null) {
        break missingId;
      }

      id = R.id.kepiao_img;
      ImageView kepiaoImg = rootView.findViewById(id);
      if (kepiaoImg == null) {
        break missingId;
      }

      // No id is set and no null check is made here; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llEditpassword = (LinearLayout) rootView;

      // Reached only when all six lookups found a view.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, gonggao, gonggaoImg, hangban,
          hangbanImg, kepiao, kepiaoImg, llEditpassword);
    }
    // A failed kepiao_img lookup, for example, produces a message ending in ":id/kepiao_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
