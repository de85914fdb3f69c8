/*
 * One shared object that runs one fingerprint authentication at a time through the platform
 * FingerprintManager. startDelay schedules startAuthenticate on the main looper. That method
 * checks for hardware and enrolled prints, cancels any earlier session, starts a new one, and
 * tells the listener whether it started. Each session's Callback checks that it still owns
 * cancellationSignal before passing a result on, so results from cancelled or replaced sessions
 * are dropped.
 */
package zhx.application.common.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import zhx.application.global.MyApplication;

/**
 * 指纹识别（系统 FingerprintManager）。
 * setFingerprintManager 设置结果监听，startDelay 稍后开始识别，cancelAuthenticate 取消。
 * 回调都在主线程。
 */
@SuppressWarnings("deprecation")
public class FingerPrintCore {
    private static final long START_DELAY_MS = 300;
    private static FingerPrintCore instance;

    /** 是否为本次识别的第一次开始（由调用方设置，开始成功时据此决定是否显示对话框） */
    public boolean isFirst;

    /**
     * Both the delayed start and the authentication callbacks are delivered through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IFingerprintResultListener listener;
    private CancellationSignal cancellationSignal;
    /**
     * A single fixed Runnable lets removeCallbacks find and drop a pending start.
     */
    private final Runnable startRunnable = this::startAuthenticate;

    private FingerPrintCore() {
    }

    public static synchronized FingerPrintCore getInstance() {
        // synchronized so that two threads cannot each create an instance.
        if (instance == null) {
            instance = new FingerPrintCore();
        }
        return instance;
    }

    /**
     * 设置识别结果监听
     */
    public void setFingerprintManager(IFingerprintResultListener listener) {
        this.listener = listener;
    }

    /**
     * 稍后（300ms）开始识别，结果先经 onStartAuthenticateResult 告知能否开始
     */
    public void startDelay() {
        // Dropping the pending start first means that repeated calls within 300ms restart the
        // delay and produce a single start.
        mainHandler.removeCallbacks(startRunnable);
        mainHandler.postDelayed(startRunnable, START_DELAY_MS);
    }

    /**
     * 取消正在进行（或等待开始）的识别
     */
    public void cancelAuthenticate() {
        // This also removes a pending delayed start, so cancelling during the 300ms wait stops the
        // attempt.
        mainHandler.removeCallbacks(startRunnable);
        if (cancellationSignal != null) {
            if (!cancellationSignal.isCanceled()) {
                cancellationSignal.cancel();
            }
            // Setting the field to null makes any later callback from the old session fail
            // isCurrent.
            cancellationSignal = null;
        }
    }

    private void startAuthenticate() {
        FingerprintManager manager = getManager();
        boolean started = false;
        if (manager != null) {
            try {
                if (manager.isHardwareDetected() && manager.hasEnrolledFingerprints()) {
                    // Cancels a session that is still running, so that only the new signal counts.
                    cancelAuthenticate();
                    cancellationSignal = new CancellationSignal();
                    // Uses no crypto object and flag 0, and the callbacks come back on the main
                    // handler.
                    manager.authenticate(null, cancellationSignal, 0, new Callback(cancellationSignal), mainHandler);
                    started = true;
                }
            } catch (SecurityException e) {
                // Thrown when the fingerprint permission is missing, and reported as not started.
                started = false;
            }
        }
        // Copied to a local so that a concurrent setFingerprintManager cannot swap it between the
        // check and the call.
        IFingerprintResultListener l = listener;
        if (l != null) {
            l.onStartAuthenticateResult(started);
        }
        // Cleared after every attempt, whether or not it started, so the caller must set it again
        // before any later start that should count as the first.
        isFirst = false;
    }

    private FingerprintManager getManager() {
        // FingerprintManager exists only from API 23 (M), so older devices report that
        // authentication did not start.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        Context context = MyApplication.getInstance();
        if (context == null) {
            return null;
        }
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    private class Callback extends FingerprintManager.AuthenticationCallback {
        private final CancellationSignal signal;

        Callback(CancellationSignal signal) {
            this.signal = signal;
        }

        private boolean isCurrent() {
            // The session is stale if the listener is gone, another session has replaced or
            // cleared the field, or this signal was cancelled.
            return listener != null && signal == cancellationSignal && !signal.isCanceled();
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            if (isCurrent()) {
                listener.onAuthenticateError(errMsgId);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (isCurrent()) {
                // Help messages reach the listener through onAuthenticateFailed, and null help
                // text becomes an empty string.
                listener.onAuthenticateFailed(helpMsgId, helpString == null ? "" : helpString.toString());
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            if (isCurrent()) {
                // Cleared before the listener is notified, so cancelAuthenticate afterwards has
                // nothing to cancel and later callbacks from this session are ignored.
                cancellationSignal = null;
                listener.onAuthenticateSuccess();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            if (isCurrent()) {
                // A print that does not match is reported with code -1.
                listener.onAuthenticateFailed(-1, "指纹不匹配");
            }
        }
    }

    /**
     * 识别结果
     */
    public interface IFingerprintResultListener {
        /**
         * @param isSuccess 能否开始识别（有硬件、已录入指纹、有 USE_FINGERPRINT 权限）
         */
        void onStartAuthenticateResult(boolean isSuccess);

        void onAuthenticateSuccess();

        /**
         * @param errMsgId FingerprintManager.FINGERPRINT_ERROR_*，7 为错误次数过多被锁定
         */
        void onAuthenticateError(int errMsgId);

        /**
         * @param helpMsgId 识别提示码；指纹不匹配时为 -1
         */
        void onAuthenticateFailed(int helpMsgId, String helpString);
    }
}
