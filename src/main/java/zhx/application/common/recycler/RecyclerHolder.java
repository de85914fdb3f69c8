/*
 * Wraps a RecyclerView item view, built through one of three static factories, and lets an adapter
 * bind it through chained calls that each return this holder. Every id-based setter goes through
 * getView, which finds a child with findViewById once and then serves it from a per-holder
 * SparseArray, so repeated binds of a recycled holder skip the tree search. Typed getters narrow
 * that same lookup to one widget class, and the context helpers resolve strings and colours from
 * the item view's context.
 */
package zhx.application.common.recycler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class RecyclerHolder extends RecyclerView.ViewHolder {

    /**
     * Cache from view id to found child, filled lazily by getView; it lives as long as the holder,
     * which RecyclerView reuses across positions, so each id that resolves is searched for only
     * once.
     */
    private SparseArray<View> mViews;
    /**
     * Set only by the binding constructor; null for holders made from a layout id or a plain view.
     */
    private ViewBinding viewBinding;

    private RecyclerHolder(@NonNull View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    private RecyclerHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        mViews = new SparseArray<>();
    }

    /**
     * Inflates against parent with attachToRoot false, so the parent supplies LayoutParams for the
     * row while RecyclerView itself adds the view when it lays out the holder.
     */
    public static RecyclerHolder create(ViewGroup parent, @LayoutRes int layoutID) {
        return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(layoutID, parent, false));
    }

    public static RecyclerHolder create(final ViewBinding viewBinding) {
        return new RecyclerHolder(viewBinding);
    }

    public static RecyclerHolder create(View view) {
        return new RecyclerHolder(view);
    }

    public View getItemView() {
        return itemView;
    }

    public ViewBinding getViewBinding() {
        return viewBinding;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * If the context is not an Activity but is a ContextWrapper, unwraps exactly one level with
     * getBaseContext and casts that; otherwise casts the context itself. Either cast throws
     * ClassCastException when the object reached is not an AppCompatActivity.
     */
    public AppCompatActivity getBaseActivity() {
        if (!(getContext() instanceof Activity)) {
            if (getContext() instanceof ContextWrapper) {
                return (AppCompatActivity) ((ContextWrapper) getContext()).getBaseContext();
            }
        }
        return (AppCompatActivity) getContext();
    }

    /**
     * Returns the cached child for viewId, or finds it under itemView and caches it. A missing id
     * stores null, and because get then returns null again, the search repeats on every later
     * call. The cast is unchecked, so a wrong target type surfaces as ClassCastException where the
     * caller receives the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (null == view) {
            view = itemView.findViewById(viewId);
            mViews.append(viewId, view);
        }
        return (T) view;
    }

    /**
     * Each typed getter lets getView infer its return type, so the checked cast happens inside the
     * getter and fails there if the id names a different widget class.
     */
    public TextView getTextView(@IdRes int viewId) {
        return getView(viewId);
    }

    public EditText getEditText(@IdRes int viewId) {
        return getView(viewId);
    }

    public ProgressBar getProgressBar(@IdRes int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(@IdRes int viewId) {
        return getView(viewId);
    }

    public Button getButton(@IdRes int viewId) {
        return getView(viewId);
    }

    public ImageButton getImageButton(@IdRes int viewId) {
        return getView(viewId);
    }

    public CheckBox getCheckBox(@IdRes int viewId) {
        return getView(viewId);
    }

    public CompoundButton getCompoundButton(@IdRes int viewId) {
        return getView(viewId);
    }

    public RadioButton getRadioButton(@IdRes int viewId) {
        return getView(viewId);
    }

    public RadioGroup getRadioGroup(@IdRes int viewId) {
        return getView(viewId);
    }

    public Spinner getSpinner(@IdRes int viewId) {
        return getView(viewId);
    }

    public RatingBar getRatingBar(@IdRes int viewId) {
        return getView(viewId);
    }

    public LinearLayout getLinearLayout(@IdRes int viewId) {
        return getView(viewId);
    }

    public RelativeLayout getRelativeLayout(@IdRes int viewId) {
        return getView(viewId);
    }

    public FrameLayout getFrameLayout(@IdRes int viewId) {
        return getView(viewId);
    }

    public RecyclerView getRecyclerView(@IdRes int viewId) {
        return getView(viewId);
    }

    // Events

    public RecyclerHolder onClickListener(final View.OnClickListener listener) {
        // A null listener is ignored rather than clearing one set on an earlier bind, so a
        // recycled row keeps its previous listener.
        if (listener != null) {
            getItemView().setOnClickListener(listener);
        }
        return this;
    }

    public RecyclerHolder onLongClickListener(final View.OnLongClickListener listener) {
        if (listener != null) {
            getItemView().setOnLongClickListener(listener);
        }
        return this;
    }

    public RecyclerHolder onClickListener(@IdRes int viewId, final View.OnClickListener listener) {
        if (listener != null) {
            // Same null rule as the item-level variant, applied to the child from getView; an id
            // that finds no view leads to a NullPointerException here.
            getView(viewId).setOnClickListener(listener);
        }
        return this;
    }

    public RecyclerHolder onLongClickListener(@IdRes int viewId, final View.OnLongClickListener listener) {
        if (listener != null) {
            getView(viewId).setOnLongClickListener(listener);
        }
        return this;
    }

    // TextView

    public RecyclerHolder text(@IdRes int viewId, @StringRes int stringId) {
        getTextView(viewId).setText(stringId);
        return this;
    }

    public RecyclerHolder text(@IdRes int viewId, @StringRes int stringId, Object... formatArgs) {
        // Formats the resource through Context.getString before setting it; for example, a
        // resource "%1$d items" with the argument 3 gives "3 items".
        getTextView(viewId).setText(getString(stringId, formatArgs));
        return this;
    }

    public RecyclerHolder text(@IdRes int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public RecyclerHolder textSize(@IdRes int viewId, int textSize) {
        // The single-argument setTextSize treats the value as scaled pixels (sp); use the unit
        // overload for px or dp.
        getTextView(viewId).setTextSize(textSize);
        return this;
    }

    public RecyclerHolder textSize(@IdRes int viewId, int unit, float size) {
        getTextView(viewId).setTextSize(unit, size);
        return this;
    }

    public RecyclerHolder textColor(@IdRes int viewId, @ColorInt int textColor) {
        getTextView(viewId).setTextColor(textColor);
        return this;
    }

    public RecyclerHolder textColorRes(@IdRes int viewId, @ColorRes int textColor) {
        // Resolves the colour resource to an ARGB int through the item's context, whereas
        // textColor expects that int already.
        getTextView(viewId).setTextColor(ContextCompat.getColor(getContext(), textColor));
        return this;
    }

    public RecyclerHolder textBold(@IdRes int viewId, boolean isBold) {
        // Replaces the typeface with the default family in bold or normal style, so a custom font
        // previously on the view is dropped.
        getTextView(viewId).setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
        return this;
    }

    // Visibility

    public RecyclerHolder visibility(@IdRes int viewId, int visibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE directly.
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public RecyclerHolder visibilityGroup(int visibility, @IdRes int... viewIds) {
        // A null or empty id list makes this and the other vararg visibility methods do nothing.
        if (viewIds != null && viewIds.length > 0) {
            for (int viewId : viewIds) {
                getView(viewId).setVisibility(visibility);
            }
        }
        return this;
    }

    public RecyclerHolder visible(@IdRes int... viewIds) {
        if (viewIds != null && viewIds.length > 0) {
            for (int viewId : viewIds) {
                getView(viewId).setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public RecyclerHolder visible(@IdRes int viewId, boolean visible) {
        // false maps to GONE, not INVISIBLE, so the view also gives up its layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerHolder gone(@IdRes int... viewIds) {
        if (viewIds != null && viewIds.length > 0) {
            for (int viewId : viewIds) {
                getView(viewId).setVisibility(View.GONE);
            }
        }
        return this;
    }

    public RecyclerHolder gone(@IdRes int viewId, boolean gone) {
        // The boolean forms mirror each other: gone(id, false) and invisible(id, false) both
        // restore VISIBLE.
        getView(viewId).setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public RecyclerHolder invisible(@IdRes int... viewIds) {
        if (viewIds != null && viewIds.length > 0) {
            for (int viewId : viewIds) {
                getView(viewId).setVisibility(View.INVISIBLE);
            }
        }
        return this;
    }

    public RecyclerHolder invisible(@IdRes int viewId, boolean invisible) {
        getView(viewId).setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    // ImageView

    public RecyclerHolder imageResource(@IdRes int viewId, @DrawableRes int drawableId) {
        getImageView(viewId).setImageResource(drawableId);
        return this;
    }

    // View Selected

    public RecyclerHolder selected(@IdRes int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public RecyclerHolder enabled(@IdRes int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public RecyclerHolder clickable(@IdRes int viewId, boolean clickable) {
        getView(viewId).setClickable(clickable);
        return this;
    }

    public RecyclerHolder elevation(@IdRes int viewId, float elevation) {
        if (Build.VERSION.SDK_INT >= 21) {
            // setElevation exists only from API 21; on older releases the call is skipped and the
            // holder is still returned.
            getView(viewId).setElevation(elevation);
        }
        return this;
    }

    public RecyclerHolder checked(@IdRes int viewId, boolean checked) {
        // Only views extending CompoundButton, such as CheckBox, RadioButton or Switch, can be
        // checked this way; other ids fail the cast in getCompoundButton.
        getCompoundButton(viewId).setChecked(checked);
        return this;
    }

    public RecyclerHolder backgroundResource(@IdRes int viewId, @DrawableRes int resid) {
        getView(viewId).setBackgroundResource(resid);
        return this;
    }

    public RecyclerHolder layoutParams(@IdRes int viewId, @NonNull ViewGroup.LayoutParams params) {
        getView(viewId).setLayoutParams(params);
        return this;
    }

    public RecyclerHolder padding(@IdRes int viewId, int left, int top, int right, int bottom) {
        // Values are raw pixels, not dp.
        getView(viewId).setPadding(left, top, right, bottom);
        return this;
    }

    public RecyclerHolder translationX(@IdRes int viewId, float translationX) {
        // Translation offsets are in pixels relative to the laid-out position and stay on the view
        // when the holder is rebound, so set them on every bind.
        getView(viewId).setTranslationX(translationX);
        return this;
    }

    public RecyclerHolder translationY(@IdRes int viewId, float translationY) {
        getView(viewId).setTranslationY(translationY);
        return this;
    }

    // Contexts

    public CharSequence getText(@StringRes int resId) {
        return getContext().getText(resId);
    }

    public String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public int getColorInt(@ColorRes int colorId) {
        // Same resolution textColorRes uses, exposed for callers that need the colour int itself.
        return ContextCompat.getColor(getContext(), colorId);
    }

}
