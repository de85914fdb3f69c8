// Stand-in for the ImmersionBar library (com.gyf.barlibrary): status-bar styling; the calls are accepted and
// change nothing visible.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;

public class ImmersionBar {

    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar();
    }

    public ImmersionBar titleBar(int viewId) {
        return this;
    }

    public ImmersionBar titleBar(int viewId, boolean statusBarFlag) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColor) {
        return this;
    }

    /**
     * Empty in this stub, unlike ImmersionBar, whose init applies the configured status and
     * navigation bar styling.
     */
    public void init() {
    }

    public void destroy() {
    }
}
