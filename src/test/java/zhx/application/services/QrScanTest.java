/*
 * Checks that the home screen's scan icon starts the QR scanner for a result. It also checks that
 * the scanner decodes a synthetic camera frame, finishes with the decoded text, and hands that
 * text back to MainActivity. The frame helper builds preview bytes from a QR code drawn with
 * ZXing's QRCodeWriter.
 */
package zhx.application.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import zhx.application.R;
import zhx.application.activity.HomeNewActivity;
import zhx.application.activity.MainActivity;
import zhx.application.host.AppHost;
import zhx.application.zxing.activity.CaptureActivity;

/** Scanning a QR code from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.registerDevice();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A camera preview frame (NV21) showing the QR code of that text. */
    private static byte[] frame(String text, int size) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 holds size*size luma bytes followed by half as many interleaved chroma bytes: 240
        // px gives 57600 + 28800 = 86400 bytes.
        byte[] yuv = new byte[size * size * 3 / 2];
        // 128 is neutral chroma, so the frame is grey-scale; the loop below writes only the luma
        // plane.
        java.util.Arrays.fill(yuv, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark modules get luma 16 and light ones 235, the black and white ends of
                // video-range luma.
                yuv[y * size + x] = code.get(x, y) ? (byte) 16 : (byte) 235;
            }
        }
        return yuv;
    }

    @Test
    public void scanFromHomeDecodesTheCameraFrameAndReturnsItsText() throws Exception {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = host.start(MainActivity.class);
        Activity home = AppHost.screen(main);
        home.findViewById(R.id.iv_home_scan).performClick();
        // The scan is started for a result by MainActivity, which hosts the home screen, so the
        // request is read from main.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HomeNewActivity.REQ_QR_CODE, request.requestCode);
        CaptureActivity capture = host.start(request.intent);

        String text = "GP-TICKET 999-2345000001";
        // A frame of all-zero bytes holds no code, so decodeFrame returns null.
        assertEquals(null, capture.decodeFrame(new byte[240 * 240 * 3 / 2], 240, 240));
        assertEquals(text, capture.decodeFrame(frame(text, 240), 240, 240));
        host.settle();
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals(text, shadowOf(capture).getResultIntent().getStringExtra(CaptureActivity.EXTRA_RESULT));
        // Delivers the scanner's result to main as Android would; afterwards main must still show
        // the home screen.
        shadowOf(main).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        host.settle();
        assertTrue(AppHost.screen(main) instanceof HomeNewActivity);
    }
}
