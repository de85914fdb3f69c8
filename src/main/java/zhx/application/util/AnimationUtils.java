/*
 * Shakes a view sideways as an input-error cue, using a translate animation whose distance scales
 * with screen density.
 */
package zhx.application.util;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具
 */
public class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * 左右抖动（输入错误提示）
     *
     * @param duration 时长，毫秒
     */
    public static void startAnimalShake(View view, long duration) {
        if (view == null) {
            return;
        }
        // This is 10dp in pixels, for example 30px at density 3.
        float offset = 10 * view.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(-offset, offset, 0, 0);
        shake.setDuration(duration);
        // CycleInterpolator(4) fits four sine-shaped swings into the given duration.
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }
}
