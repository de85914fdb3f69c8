package zhx.application.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import server.ReplacementServer;
import zhx.application.common.utils.HelperUtil;
import zhx.application.util.MutiClickInUtil;
import zhx.application.util.SharedPrefUtils;

/**
 * The host's part, for the tests and the start command: starts the replacement server on a loopback port and
 * points the app's server setting (HELPER_TEST_URL) at it, starts activities the way Android would, runs the
 * main looper until the app settles, and reads what is on screen.
 */
public class AppHost {

    /**
     * A wall-clock limit on settle and waitUntil, so a hung call fails the test instead of
     * blocking it.
     */
    private static final long TIMEOUT_MS = 15000;

    public final int port;
    private final List<ActivityController<?>> started = new ArrayList<>();

    public AppHost() throws Exception {
        // Port 0 lets the server pick a free port. The port it chose is returned.
        port = ReplacementServer.start(0);
        // the double-click guard keeps its last click in a static across tests, on a clock that restarts per test
        ReflectionHelpers.setStaticField(MutiClickInUtil.class, "lastClickTime", -1000L);
        // This must follow the server start, because the port is only known then.
        SharedPrefUtils.putString(HelperUtil.HELPER_TEST_URL, "http://127.0.0.1:" + port);
    }

    public void stop() {
        for (ActivityController<?> controller : started) {
            try {
                // Pause, stop, destroy is the lifecycle order; an activity that has already
                // finished throws here.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        ReplacementServer.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity the manifest names, started as the home screen would. */
    public Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        // If the manifest names several launcher activities, the first one found is started.
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return start(new Intent(main).setClassName(app(), type.getName()));
    }

    /** Creates, starts and resumes the activity the intent names, then lets the app settle. */
    public <T extends Activity> T start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible before the app is
        // settled.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        settle();
        // Robolectric starts no activity for a tab, so the current tab's content is started here.
        if (controller.get() instanceof TabActivity) {
            startTab((TabActivity) controller.get());
        }
        @SuppressWarnings("unchecked")
        T activity = (T) controller.get();
        return activity;
    }

    /**
     * Starts the current tab's activity inside the tab host, as Android's LocalActivityManager would (Robolectric's
     * TabHost only records the tabs): its parent is the host, results and started activities go through the host.
     */
    public Activity startTab(TabActivity tabs) throws Exception {
        Intent content = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        Class<? extends Activity> type = Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, content);
        // The parent is set before setup, so the tab activity already sees its host during
        // onCreate.
        shadowOf(controller.get()).setParent(tabs);
        controller.setup();
        // screen() returns the tab activity because of this call.
        shadowOf(tabs).setCurrentActivity(controller.get());
        started.add(controller);
        settle();
        return controller.get();
    }

    /** Shows the tab with that tag and starts its activity. */
    public Activity switchTab(TabActivity tabs, String tag) throws Exception {
        // Every switch builds a new activity for the tab. The previous one stays in the started
        // list until stop.
        tabs.getTabHost().setCurrentTabByTag(tag);
        return startTab(tabs);
    }

    /** The screen the user sees: the current tab's activity inside a tab host, else the activity itself. */
    public static Activity screen(Activity activity) {
        if (activity instanceof TabActivity && ((TabActivity) activity).getCurrentActivity() != null) {
            return ((TabActivity) activity).getCurrentActivity();
        }
        return activity;
    }

    public <T extends Activity> T start(Class<T> type) throws Exception {
        return start(new Intent(app(), type));
    }

    /** Follows the activity that the given one started last (as Android would), or null when it started none. */
    public <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // An intent with no component, such as an implicit one, is not followed.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        return start(next);
    }

    /** Runs the splash once (it registers the device and stores its DeviceToken) unless that was done. */
    public void registerDevice() throws Exception {
        // A 32-character DeviceToken is taken to mean the splash has already registered the
        // device; 5 s covers the splash's delays.
        if (SharedPrefUtils.getString("DeviceToken", "").length() != 32) {
            launch();
            advance(5000);
        }
    }

    /**
     * Logs in through the app's log-in screen (account, password, privacy consent, "登录") and settles; the seed
     * account of the replacement server is zhangwei / Gp123456.
     */
    public void login(String account, String password) throws Exception {
        registerDevice();
        Activity login = start(zhx.application.LoginActivity.class);
        ((TextView) login.findViewById(zhx.application.R.id.et_email)).setText(account);
        ((TextView) login.findViewById(zhx.application.R.id.et_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(zhx.application.R.id.agree_checkbox)).setChecked(true);
        login.findViewById(zhx.application.R.id.btn_login).performClick();
        settle();
        // A 32-character AccessToken counts as a successful log-in. Otherwise the screen's texts
        // go into the error.
        if (SharedPrefUtils.getString("AccessToken", "").length() != 32) {
            throw new AssertionError("log-in failed: " + texts(login.getWindow().getDecorView()));
        }
    }

    /** Runs the main looper until no call is in flight and nothing is left to run. */
    public void settle() {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only calls on the OkHttpUtils dispatcher are counted. Requests on other threads need
            // waitUntil. A finishing call posts its callback to the main looper, so both
            // conditions must hold at once.
            if (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                // Runs anything posted between the idle above and the checks.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            // 10 ms gives background threads time to progress between looper runs.
            sleep();
        }
        throw new AssertionError("the app did not settle in time");
    }

    /** Runs the main looper until the condition holds. */
    public void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        throw new AssertionError("condition not reached in time");
    }

    /** Lets delayed messages (timers, splash delays) run, then settles. */
    public void advance(long millis) {
        // idleFor moves the looper's clock forward, so delayed messages come due without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Every text shown in the view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden and gone subtrees are skipped. Texts are trimmed, and blank ones are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
    }
}
