package zhx.application.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import zhx.application.R;
import zhx.application.activity.MineCenterNewActivity;
import zhx.application.activity.TicketOrderActivity;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.global.GlobalConstants;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** Ways into and back out of the personal-data screens, as the user and Android take them. */
final class Screens {

    private Screens() {
    }

    /** Logs in, opens the "mine" tab's screen, taps the entry with that id and returns the screen it opens. */
    static Activity fromMine(AppHost host, int entryId) throws Exception {
        // Every entry screen needs a logged-in user, so the login comes first.
        host.login("zhangwei", "Gp123456");
        Activity mine = host.start(MineCenterNewActivity.class);
        mine.findViewById(entryId).performClick();
        Activity screen = host.follow(mine);
        assertNotNull("nothing opened", screen);
        return screen;
    }

    /**
     * Logs in and opens the international order form (TicketOrderActivity) as ChoosePositionsActivity does, with the
     * server's price (selectflight) of a one-way CA983 Beijing - Los Angeles economy seat 40 days ahead.
     */
    static Activity orderForm(AppHost host) throws Exception {
        host.login("zhangwei", "Gp123456");
        // The date is in yyyyMMdd form, as the flight key needs; 40 days ahead keeps the flight in
        // the future whenever the test runs.
        String date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE);
        String key = "CA983." + date;
        JsonObject choice = new JsonObject();
        choice.addProperty("flightsKey", key);
        choice.addProperty("firstSegmentKey", key);
        // The price key is the flight key followed by a fixed suffix; the other two keys equal the
        // flight key for a one-way trip.
        choice.addProperty("priceKey", key + "|YY|0");
        // The request carries the same DeviceToken and AccessToken headers the app sends, read
        // from what the login stored.
        Request request = new Request.Builder().url(GlobalConstants.SELECTFLIGHT())
                .header("DeviceToken", SharedPrefUtils.getString("DeviceToken", ""))
                .header("AccessToken", SharedPrefUtils.getString("AccessToken", ""))
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), choice.toString())).build();
        PriceResponse price;
        // The call runs synchronously, and try-with-resources closes the response after its body
        // is read once.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            price = new Gson().fromJson(response.body().string(), PriceResponse.class);
        }
        // The order form takes the price and the route strings as extras; conditionStr repeats the
        // date used in the key.
        return host.start(new Intent(AppHost.app(), TicketOrderActivity.class).putExtra("data", price)
                .putExtra("conditionStr", "PEK-LAX-" + date).putExtra("title", "北京 - 洛杉矶").putExtra("segType", "DC"));
    }

    /** The finished child's result handed to the activity that started it, as Android does. */
    static void back(AppHost host, Activity parent, Activity child) {
        // A child that did not finish has no result to pass on, so this fails early with the
        // child's name.
        assertTrue(child + " did not finish", child.isFinishing());
        // The child's own start intent is passed as the request so the parent matches the result
        // to the call that opened it.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        host.settle();
    }

    /** The texts of each row the list shows. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // A list with no adapter gives an empty result instead of failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row view is built fresh from the adapter, so rows scrolled off screen are read
            // too.
            rows.add(String.join(" ", AppHost.texts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    /** The texts of each row the recycler list shows (laid out as on a screen). */
    static List<String> rows(RecyclerView list) {
        // A recycler list makes no children until it is measured and laid out; the width is 1080
        // px exactly and the height at most 1920 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        // Only rows laid out within that height are counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(" ", AppHost.texts(list.getChildAt(i))));
        }
        return rows;
    }

    /** Taps the recycler list's row that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                // Child index and row index match because both come from the same laid-out
                // children.
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows);
    }

    /** Picks province, city and (when it has one) district by position in the open province/city/district popup. */
    static void pickRegion(AppHost host, int... positions) {
        View popup = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        int[] lists = {R.id.lv_popupwindow_province, R.id.lv_popupwindow_city, R.id.lv_popupwindow_county};
        // Positions go to province, city and district in that order; two positions leave the
        // district untouched, and more than three overrun the list ids.
        for (int i = 0; i < positions.length; i++) {
            ListView list = popup.findViewById(lists[i]);
            // The position also serves as the item id.
            list.performItemClick(list.getAdapter().getView(positions[i], null, list), positions[i], positions[i]);
        }
        popup.findViewById(R.id.bt_pupopwindow_ok).performClick();
        host.settle();
    }

    /** Taps the list's row that shows the text. */
    static void tapRow(ListView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                // The first row containing the text is tapped, so the text must be unique among
                // the rows.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows);
    }
}
