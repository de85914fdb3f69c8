/*
 * Builds styled text one segment at a time. Builder holds one pending segment: its text, colour,
 * size ratio, click span and image id. Setters change only that segment, and append or create
 * calls applyCurrent, which copies the segment into result with its spans and then clears the
 * pending state. Image segments get a DrawableSpan, which draws a drawable in place of the
 * segment's characters, sized from the paint's font metrics. create returns the builder's own
 * result object rather than a copy.
 */
package zhx.application.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import zhx.application.global.MyApplication;

/**
 * 富文本拼接：getBuilder(第一段).setXxx(..) 设置当前段样式，append(下一段) 开始新的一段，最后 create()。
 * 例：SpanUtils.getBuilder("价格").append("￥100").setForegroundColor(red).setProportion(1.2f).create()
 */
public class SpanUtils {

    private SpanUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Segments are added in call order; each segment's spans cover only the characters it
         * added.
         */
        private final SpannableStringBuilder result = new SpannableStringBuilder();

        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        /**
         * -1 means no size change; applyCurrent applies only ratios greater than 0.
         */
        private float proportion = -1;
        private ClickableSpan clickSpan;
        /**
         * 0 means no image, because a valid Android resource id is never 0.
         */
        private int resourceId;
        private boolean centerImage;

        private Builder(CharSequence text) {
            // A null first segment is treated as empty text, which adds no characters and so gets
            // no style spans.
            this.text = text == null ? "" : text;
        }

        /**
         * 文字颜色（当前段）
         */
        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * 字号相对比例（当前段）
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /**
         * 点击事件（当前段；TextView 需设置 LinkMovementMethod 才能点击）
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * 以图片替换当前段文字，与文字底部对齐
         */
        public Builder setResourceId(int resourceId) {
            return setResourceId(resourceId, false);
        }

        /**
         * 以图片替换当前段文字
         *
         * @param center true 时图片与文字垂直居中、高度不超过文字行高
         */
        public Builder setResourceId(int resourceId, boolean center) {
            this.resourceId = resourceId;
            this.centerImage = center;
            return this;
        }

        /**
         * 结束当前段，开始新的一段
         */
        public Builder append(CharSequence text) {
            // Styles set before append belong to the previous segment and styles set after it
            // belong to the new one; setting a style twice on the same segment keeps only the last
            // value.
            applyCurrent();
            this.text = text == null ? "" : text;
            return this;
        }

        public SpannableStringBuilder create() {
            // After this, the pending text is null, so calling create again adds nothing and
            // returns the same object.
            applyCurrent();
            return result;
        }

        private void applyCurrent() {
            // Null text means the pending segment has already been applied, so styles set after
            // create are dropped unless append comes first.
            if (text == null) {
                return;
            }
            int start = result.length();
            if (resourceId != 0) {
                // A span needs at least one character, so empty text is replaced by one space; the
                // characters under the image are never drawn.
                CharSequence placeholder = text.length() > 0 ? text : " ";
                result.append(placeholder);
                // The drawable is loaded through the application instance; if it cannot be loaded,
                // the placeholder stays as plain text but still gets the colour, size and click
                // spans.
                Drawable drawable = ContextCompat.getDrawable(context(), resourceId);
                if (drawable != null) {
                    result.setSpan(new DrawableSpan(drawable, centerImage), start, result.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                result.append(text);
            }
            int end = result.length();
            // Only an empty text segment leaves end equal to start; the check keeps zero-length
            // spans out of the result.
            if (end > start) {
                if (hasForegroundColor) {
                    result.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (proportion > 0) {
                    result.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (clickSpan != null) {
                    // The ClickableSpan object itself is attached; passing the same instance to a
                    // later segment moves it there, because a Spannable holds each span object
                    // only once.
                    result.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Resetting every field stops one segment's styles from carrying into the next.
            text = null;
            hasForegroundColor = false;
            proportion = -1;
            clickSpan = null;
            resourceId = 0;
            centerImage = false;
        }

        private static Context context() {
            return MyApplication.getInstance();
        }
    }

    /**
     * 图片段：按文字度量排版，center 时垂直居中并缩放到不超过行高
     */
    private static class DrawableSpan extends ReplacementSpan {
        private final Drawable drawable;
        private final boolean center;

        DrawableSpan(Drawable drawable, boolean center) {
            this.drawable = drawable;
            this.center = center;
        }

        /**
         * Gives {width, height}. Example: ascent -40 and descent 10 give a line height of 50; a
         * centred 100x200 image becomes 100*50/200 = 25 wide and 50 high. Drawables with no
         * intrinsic size, such as colour drawables, become a square of line height; non-centred
         * images keep their intrinsic size.
         */
        private int[] size(Paint paint) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int lineHeight = fm.descent - fm.ascent;
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (w <= 0 || h <= 0) {
                w = lineHeight;
                h = lineHeight;
            } else if (center && h > lineHeight) {
                // Integer division rounds the scaled width down.
                w = w * lineHeight / h;
                h = lineHeight;
            }
            return new int[]{w, h};
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            int[] size = size(paint);
            // For bottom-aligned images the line's ascent grows upward so a tall image fits:
            // ascent -40, descent 10 and height 80 give min(-40, 10 - 80) = -70. Centred images
            // are never taller than the line, so fm is left unchanged.
            if (fm != null && !center) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                fm.ascent = Math.min(pfm.ascent, pfm.descent - size[1]);
                fm.descent = pfm.descent;
                fm.top = Math.min(pfm.top, fm.ascent);
                fm.bottom = pfm.bottom;
            }
            // The return value is the horizontal space the span takes in place of its characters.
            return size[0];
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            int[] size = size(paint);
            drawable.setBounds(0, 0, size[0], size[1]);
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int transY;
            if (center) {
                // Baseline y plus the mean of ascent and descent is the text's vertical centre: y
                // 100, ascent -40, descent 10 gives 85, and a 50 px image starts at 60.
                transY = y + (fm.descent + fm.ascent) / 2 - size[1] / 2;
            } else {
                // The image's bottom edge sits on the descent line, so it extends upward from
                // below the baseline.
                transY = y + fm.descent - size[1];
            }
            // save and restore keep the translation from shifting later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
