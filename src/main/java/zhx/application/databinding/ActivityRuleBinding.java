/*
 * Binds R.layout.activity_rule, whose root must be a LinearLayout, to five TextView fields. Both
 * inflate overloads end in bind. bind looks up change_label, change_text, class_text, refund_label
 * and refund_text in that order. It builds the instance only if all five are found, and otherwise
 * throws with the name of the first missing id.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeLabel;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView refundLabel;

  @NonNull
  public final TextView refundText;

  /**
   * Private and unchecked: the only caller is bind, which has already verified that all five views
   * are non-null.
   */
  private ActivityRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView changeLabel,
      @NonNull TextView changeText, @NonNull TextView classText, @NonNull TextView refundLabel,
      @NonNull TextView refundText) {
    this.rootView = rootView;
    this.changeLabel = changeLabel;
    this.changeText = changeText;
    this.classText = classText;
    this.refundLabel = refundLabel;
    this.refundText = refundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout_* attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself. Attaching happens afterwards
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so a break leaves it holding exactly the id that was not
    // found.
    missingId: {
      id = R.id.change_label;
      TextView changeLabel = rootView.findViewById(id);
      if (changeLabel == null) {
        break missingId;
      }

      id = R.id.change_text;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.class_text;
      TextView classText = rootView.findViewById(id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.refund_label;
      TextView refundLabel = rootView.findViewById(id);
      if (refundLabel == null) {
        break missingId;
      }

      id = R.id.refund_text;
      TextView refundText = rootView.findViewById(id);
      if (refundText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type that
      // has all five views throws a ClassCastException rather than the missing-view error.
      return new ActivityRuleBinding((LinearLayout) rootView, changeLabel, changeText, classText,
          refundLabel, refundText);
    }
    // Converts the failing numeric id into its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
