/*
 * Binds the activity_select_bank layout to typed fields. The layout has a LinearLayout root (also
 * exposed as selectBank), an inner LinearLayout, a ListView and nine TextViews. All of them are
 * resolved once by bind, which both inflate overloads call after building the tree. bind checks
 * each id in a fixed order and throws on the first that is absent. Callers then read the public
 * final fields instead of calling findViewById each time. The fields stay tied to the views
 * present at bind time.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivitySelectBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by the id layout, unlike selectBank, which is the root itself.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ListView lvSelectBank;

  @NonNull
  public final LinearLayout selectBank;

  /**
   * This and the seven tvBan fields after it are each resolved by their own id. All eight must
   * exist, or bind throws before any binding is made.
   */
  @NonNull
  public final TextView tvBanGongshangyinhang;

  @NonNull
  public final TextView tvBanGuangzhouyinhang;

  @NonNull
  public final TextView tvBanJiansheyinhang;

  @NonNull
  public final TextView tvBanJiaotongyinhang;

  @NonNull
  public final TextView tvBanNongyeyinghang;

  @NonNull
  public final TextView tvBanShengjingyinhang;

  @NonNull
  public final TextView tvBanZhaoshangyinhang;

  @NonNull
  public final TextView tvBanZhongguoyinhang;

  @NonNull
  public final TextView tvSelectBank;

  /**
   * Private, so instances come only from bind, after every looked-up field has been checked
   * non-null.
   */
  private ActivitySelectBankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ListView lvSelectBank, @NonNull LinearLayout selectBank,
      @NonNull TextView tvBanGongshangyinhang, @NonNull TextView tvBanGuangzhouyinhang,
      @NonNull TextView tvBanJiansheyinhang, @NonNull TextView tvBanJiaotongyinhang,
      @NonNull TextView tvBanNongyeyinghang, @NonNull TextView tvBanShengjingyinhang,
      @NonNull TextView tvBanZhaoshangyinhang, @NonNull TextView tvBanZhongguoyinhang,
      @NonNull TextView tvSelectBank) {
    this.rootView = rootView;
    this.layout = layout;
    this.lvSelectBank = lvSelectBank;
    this.selectBank = selectBank;
    this.tvBanGongshangyinhang = tvBanGongshangyinhang;
    this.tvBanGuangzhouyinhang = tvBanGuangzhouyinhang;
    this.tvBanJiansheyinhang = tvBanJiansheyinhang;
    this.tvBanJiaotongyinhang = tvBanJiaotongyinhang;
    this.tvBanNongyeyinghang = tvBanNongyeyinghang;
    this.tvBanShengjingyinhang = tvBanShengjingyinhang;
    this.tvBanZhaoshangyinhang = tvBanZhaoshangyinhang;
    this.tvBanZhongguoyinhang = tvBanZhongguoyinhang;
    this.tvSelectBank = tvSelectBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_select_bank, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. If both layout and tv_select_bank were missing, the message
      // would name layout.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lv_select_bank;
      ListView lvSelectBank = rootView.findViewById(id);
      if (lvSelectBank == null) {
        break missingId;
      }

      // The root doubles as selectBank; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout selectBank = (LinearLayout) rootView;

      // Each TextView lookup below follows the same pattern: record the id, look it up, break out
      // on null.
      id = R.id.tv_ban_gongshangyinhang;
      TextView tvBanGongshangyinhang = rootView.findViewById(id);
      if (tvBanGongshangyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_guangzhouyinhang;
      TextView tvBanGuangzhouyinhang = rootView.findViewById(id);
      if (tvBanGuangzhouyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_jiansheyinhang;
      TextView tvBanJiansheyinhang = rootView.findViewById(id);
      if (tvBanJiansheyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_jiaotongyinhang;
      TextView tvBanJiaotongyinhang = rootView.findViewById(id);
      if (tvBanJiaotongyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_nongyeyinghang;
      TextView tvBanNongyeyinghang = rootView.findViewById(id);
      if (tvBanNongyeyinghang == null) {
        break missingId;
      }

      id = R.id.tv_ban_shengjingyinhang;
      TextView tvBanShengjingyinhang = rootView.findViewById(id);
      if (tvBanShengjingyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_zhaoshangyinhang;
      TextView tvBanZhaoshangyinhang = rootView.findViewById(id);
      if (tvBanZhaoshangyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_zhongguoyinhang;
      TextView tvBanZhongguoyinhang = rootView.findViewById(id);
      if (tvBanZhongguoyinhang == null) {
        break missingId;
      }

      // The last check; once it passes, every field is known non-null.
      id = R.id.tv_select_bank;
      TextView tvSelectBank = rootView.findViewById(id);
      if (tvSelectBank == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as selectBank.
      return new ActivitySelectBankBinding((LinearLayout) rootView, layout, lvSelectBank,
          selectBank, tvBanGongshangyinhang, tvBanGuangzhouyinhang, tvBanJiansheyinhang,
          tvBanJiaotongyinhang, tvBanNongyeyinghang, tvBanShengjingyinhang, tvBanZhaoshangyinhang,
          tvBanZhongguoyinhang, tvSelectBank);
    }
    // With the first ten lookups successful and tv_select_bank absent, id is R.id.tv_select_bank
    // here. getResourceName renders it as package:id/tv_select_bank in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
