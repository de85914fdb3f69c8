package zhx.application.flight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyCanvas;

import server.ReplacementServer;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.util.SharedPrefUtils;

/** What the flight tests do as a user would where a plain click is not enough: taps on drawn days, results. */
final class Screens {

    /**
     * Only static helpers; never instantiated.
     */
    private Screens() {
    }

    /** Hands the result of a finished screen back to the one that started it for a result (as Android would). */
    static void deliver(Activity starter, ShadowActivity.IntentForResult started, Activity finished) {
        // Call this only after the finished screen has set its result; the code and intent are
        // read from its shadow at that moment.
        shadowOf(starter).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The next screen started (the started queue is the app's, first in first out; permission requests aside). */
    static android.content.Intent started(Activity any) {
        // Each poll removes the intent from the queue, so skipped intents with no component are
        // lost, not requeued.
        for (android.content.Intent next; (next = shadowOf(any).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** Clicks a view and returns the screen that click started (the started queue is the app's, first in first out). */
    static android.content.Intent opens(View view) {
        // The view must belong to an Activity, or the cast fails.
        Activity any = (Activity) view.getContext();
        // Emptying the queue first means the intent returned belongs to this click alone.
        while (shadowOf(any).getNextStartedActivity() != null) {
            // earlier starts
        }
        view.performClick();
        return started(any);
    }

    /** Clicks a view of a tab and returns the screen the tab host was asked to open for a result. */
    static ShadowActivity.IntentForResult opensForResult(Activity host, View view) {
        // As in opens: old requests are dropped so only this click's request is returned.
        while (shadowOf(host).getNextStartedActivityForResult() != null) {
            // earlier starts
        }
        view.performClick();
        return nextForResult(host);
    }

    /** The next screen started for a result (permission requests aside), or null. */
    static ShadowActivity.IntentForResult nextForResult(Activity host) {
        for (ShadowActivity.IntentForResult next; (next = shadowOf(host).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** Lays a view out at phone width. */
    static void layout(View view) {
        // Width fixed at 1080; the height may grow up to 20000, so the view keeps its own content
        // height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The item view of the month of that date (yyyy-MM-dd) in a month list that starts with the current month. */
    static View month(RecyclerView months, String date) {
        int[] day = CalendarUtils.getYearMonthDay(date);
        int[] today = CalendarUtils.getYearMonthDay(CalendarUtils.getToday());
        // Month offset from the current month. Today in month 11, a date in month 2 of the next
        // year: 12 + 2 − 11 = 3.
        int position = (day[0] - today[0]) * 12 + day[1] - today[1];
        months.scrollToPosition(position);
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 1920);
        View item = months.findViewHolderForAdapterPosition(position).itemView;
        // The grid is the first child when the item wraps it in a group.
        return item instanceof ViewGroup ? ((ViewGroup) item).getChildAt(0) : item;
    }

    /** Taps a day of a month grid: seven columns from Sunday, rows of rowDp below topRows header rows. */
    static void tapDay(RecyclerView months, String date, int rowDp, int topRows) {
        View month = month(months, date);
        int[] day = CalendarUtils.getYearMonthDay(date);
        // Cell index counted from the first Sunday column. Offset 3 and day 10 give cell 12:
        // column 5, row 1.
        int cell = CalendarUtils.getFirstDayWeek(day[0], day[1]) + day[2] - 1;
        // The row height is given in dp, so it is scaled to pixels by the screen density.
        float row = rowDp * month.getResources().getDisplayMetrics().density;
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7f;
        // Header rows sit above the first week, so the y offset starts below them.
        float y = (topRows + cell / 7 + 0.5f) * row;
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down then up 50 ms later at the same point, so the view treats it as a tap.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The texts a custom view draws (prices on calendar days, chart labels). */
    static List<String> drawn(View view) {
        // Bitmap.createBitmap throws on a zero width or height; the minimum of 1 lets views that
        // are not laid out still draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // Robolectric's legacy canvas records each drawText, which is where the texts are read
        // from.
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /** Asks the replacement server directly (as this device), to compare what the app shows with its answer. */
    static JsonObject ask(String api, String json) throws Exception {
        // The headers hold whatever tokens the app stored; they are empty when none are stored.
        Request request = new Request.Builder().url(ReplacementServer.baseUrl() + "/api/" + api)
                .header("DeviceToken", SharedPrefUtils.getString("DeviceToken", ""))
                .header("AccessToken", SharedPrefUtils.getString("AccessToken", ""))
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        // try-with-resources closes the response and its body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The answer must be a JSON object, or getAsJsonObject throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
