/*
 * Holds the switchable server address and, while isOnline returns false, builds a panel for
 * choosing it. getSeverUrl reads the address from shared preferences with a built-in default, and
 * addView renders each preset address as a selectable row inside a styled container appended to
 * the given LinearLayout. Tapping a row saves it as the new address, clears stored tokens and the
 * last-update time, then launches the start activity and ends the process so the app comes up
 * again with the saved value.
 */
package zhx.application.common.utils;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import zhx.application.AppStartActivity;
import zhx.application.R;
import zhx.application.common.calendar.indicator.buildins.UIUtil;
import zhx.application.global.Callback;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;

public class HelperUtil {

    public static boolean isOnline() {
        // Gate for the switcher panel: addView builds nothing while this returns true, which the
        // shown body does on every call.
        return true;
    }

    public static final String HELPER_TEST_URL = "HELPER_TEST_URL";

    public static String getSeverUrl() {
        // The literal is passed as the default for when no address has been saved under
        // HELPER_TEST_URL.
        return SharedPrefUtils.getString(HELPER_TEST_URL, "http://203.0.113.44:8080");
    }

    public static void addView(LinearLayout llContent) {
        if (isOnline()) {
            return;
        }
        // Highlights a row whose text equals the current stored address and clears the highlight
        // on any other; it is rerun over every child after each change.
        Callback<TextView> refreshCallback = textView -> {
            if (StringUtil.contentEquals(getSeverUrl(), textView.getText().toString())) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        };
        // 14 dp side margins and 20 dp vertical spacing converted to pixels; at density 3.0 that
        // is 42 px and 60 px.
        int itemMarginTB = UIUtil.dip2px(llContent.getContext(), 14), itemPaddingTB = UIUtil.dip2px(llContent.getContext(), 20);
        LinearLayout container = new LinearLayout(llContent.getContext());
        container.setBackgroundResource(R.drawable.visioninfo_bg);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        layoutParams.setMargins(itemMarginTB, itemPaddingTB, itemMarginTB, itemPaddingTB);
        container.setLayoutParams(layoutParams);
        container.setOrientation(LinearLayout.VERTICAL);
        // Integer arithmetic divides before multiplying: with 60 px, 60 / 4 * 3 = 45 px; with 62
        // px it is 15 * 3 = 45, not 46.5.
        container.setPadding(0, itemPaddingTB / 4 * 3, 0, itemPaddingTB / 4 * 3);
        ArrayList<String> items = new ArrayList<>();
        items.add("http://203.0.113.42");
        items.add("http://203.0.113.44:8080");
        items.add("http://203.0.113.202:8088");
        items.add("https://app.example");
        // The last entry is an editable field holding a custom server URL
        if (items.contains(getSeverUrl())) {
            items.add("");
        } else {
            items.add(getSeverUrl());
        }
        TextView tvTitle = new AppCompatTextView(container.getContext());
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(SpanUtils.getBuilder("环境切换功能（生产版自动屏蔽）")
                .append("\n打包时间:2025-01-07 16:38:18").setProportion(0.7f).setForegroundColor(ContextCompat.getColor(container.getContext(), R.color.colorRed)).create());
        tvTitle.setTextColor(AppCompatResources.getColorStateList(container.getContext(), R.color.text_3));
        tvTitle.setTextSize(16);
        tvTitle.setPadding(itemPaddingTB / 2, 0, itemPaddingTB / 2, itemPaddingTB / 2);
        container.addView(tvTitle);
        for (String item : items) {
            TextView textView;
            // indexOf returns the first match, so the trailing slot is recognised by position only
            // because its text differs from every preset, which the branch above ensures.
            if (items.indexOf(item) != items.size() - 1) {
                textView = new AppCompatTextView(llContent.getContext());
            } else {
                textView = new AppCompatEditText(llContent.getContext());
            }
            ViewGroup.MarginLayoutParams layoutParamsT = new ViewGroup.MarginLayoutParams(-1, -2);
            layoutParamsT.setMargins(itemPaddingTB / 2, itemPaddingTB / 4, itemPaddingTB / 2, itemPaddingTB / 4);
            textView.setLayoutParams(layoutParamsT);
            textView.setPadding(itemPaddingTB / 2, itemPaddingTB / 2, itemPaddingTB / 2, itemPaddingTB / 2);
            textView.setTextSize(17);
            textView.setTextColor(Color.WHITE);
            textView.setText(item);
            textView.setBackgroundResource(R.drawable.bg_selector);
            // Marks this row selected at once if it matches the stored address, before any click
            // happens.
            refreshCallback.onCallback(textView);
            if (items.indexOf(item) != items.size() - 1) {
                textView.setOnClickListener(v -> {
                    // Saving the address also resets the update time and both tokens, so the
                    // relaunched app starts without them.
                    SharedPrefUtils.putString(HELPER_TEST_URL, item);
                    SharedPrefUtils.putString("lastUpdateTime", null);
                    SharedPrefUtils.putString("DeviceToken", "");
                    SharedPrefUtils.putString("AccessToken", "");
                    for (int s = 0; s < container.getChildCount(); s++) {
                        // Every child is refreshed, the title included, since the selection pass
                        // treats it like any row.
                        refreshCallback.onCallback((TextView) container.getChildAt(s));
                    }
                    // Restart the app so the new server URL takes effect
                    llContent.postDelayed(() -> {
                        Intent intent = new Intent(llContent.getContext(), AppStartActivity.class);
                        // NEW_TASK lets startActivity run from a context that may not be an
                        // Activity; the intent is started before the process is killed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        llContent.getContext().startActivity(intent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }, 500);
                });
                container.addView(textView);
            } else {
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit reruns the selection pass over the container's children; the
                        // typed text is not written to preferences here.
                        for (int s1 = 0; s1 < container.getChildCount(); s1++) {
                            refreshCallback.onCallback((TextView) container.getChildAt(s1));
                        }
                    }
                });
            }
        }
        // The container is attached only after all of its rows are built.
        llContent.addView(container);
    }

}
