package zhx.application.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.databinding.ActivityScannerBinding;
import zhx.application.util.ToastUtil;

/**
 * 扫一扫：相机预览的每一帧（YUV NV21）交给 {@link #decodeFrame(byte[], int, int)} 用 zxing 识别，
 * 也可从相册选图识别；识别到内容后以 RESULT_OK 返回，extra {@link #EXTRA_RESULT} 为扫描到的文字。
 * 首页以请求码 11002 打开本页。
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback, Camera.PreviewCallback {

    /** 返回的扫描结果 */
    public static final String EXTRA_RESULT = "qr_scan_result";
    /**
     * Request code for the album picker. onActivityResult ignores every other code.
     */
    private static final int REQUEST_ALBUM = 2001;

    private ActivityScannerBinding binding;
    /**
     * Shared by the preview decoder thread and the album decode on the UI thread. Every use goes
     * through the synchronized decode().
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * One thread, so at most one frame is decoded at a time.
     */
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    private boolean hasSurface;
    private boolean flashOn;
    /**
     * Written on the decoder thread and read by onPreviewFrame, hence volatile.
     */
    private volatile boolean decoding;
    /**
     * Set once a result is delivered. After that, frames are ignored and no second result is set.
     */
    private volatile boolean finished;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScannerBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.txtTitle.setText("扫一扫");
        binding.btnBack.setOnClickListener(this);
        binding.btnFlashPic.setOnClickListener(this);
        binding.btnMapsPic.setOnClickListener(this);
        binding.scannerView.getHolder().addCallback(this);

        // TRY_HARDER makes each decode slower. Frames that arrive meanwhile are dropped, not
        // queued.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.viewfinderContent.drawViewfinder();
        // Without a surface, the camera waits for surfaceCreated. With one, this reopens the
        // camera that onPause released.
        if (hasSurface) {
            startCamera(binding.scannerView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause and reopened in onResume.
        stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Interrupts a running decode and drops any queued frame.
        decodeExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_flashPic:
                switchFlash();
                break;
            case R.id.btn_mapsPic:
                Intent album = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                album.setType("image/*");
                startActivityForResult(album, REQUEST_ALBUM);
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceCreated can follow onResume. The flag keeps the camera from being opened twice.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        stopCamera();
    }

    private void startCamera(SurfaceHolder holder) {
        // Already open, since this is called from both onResume and surfaceCreated.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // Camera.open() returns null when there is no back-facing camera. Throwing sends this
            // into the same cleanup and toast as any other failure.
            if (camera == null) {
                throw new IOException("no back camera");
            }
            // Only rotates what is shown. Preview frames still arrive in sensor orientation and
            // are decoded as they come.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Read after setParameters, so width and height match the frames onPreviewFrame
            // receives.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            stopCamera();
            ToastUtil.showShort(this, "打开相机失败，请检查相机权限");
        }
    }

    private void stopCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so that no frame arrives for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Releasing the camera turns the torch off, so the button state is reset to match.
        flashOn = false;
        binding.btnFlashPic.setSelected(false);
    }

    private void switchFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Only devices that list torch mode can toggle the light. Others keep flashOn unchanged.
        if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            ToastUtil.showShort(this, "设备不支持闪光灯");
            return;
        }
        flashOn = !flashOn;
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        binding.btnFlashPic.setSelected(flashOn);
    }

    /**
     * 相机预览帧：上一帧还在识别时丢弃本帧，否则在后台线程识别
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // At most one frame is in flight. The flag is set before submitting, so later frames are
        // dropped until it clears.
        if (decoding || finished || data == null) {
            return;
        }
        decoding = true;
        // Size copied now, so a camera restart with a new preview size cannot change this frame's
        // dimensions.
        final int width = previewWidth;
        final int height = previewHeight;
        decodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    decodeFrame(data, width, height);
                } finally {
                    // Cleared in finally, so a decode that throws cannot block all later frames.
                    decoding = false;
                }
            }
        });
    }

    /**
     * 识别一帧 YUV（NV21，亮度在前 width*height 字节）图像；识别到内容时返回结果并关闭本页
     *
     * @return 识别到的文字，未识别到为 null
     */
    public String decodeFrame(byte[] yuv, int width, int height) {
        // NV21 needs at least width*height luminance bytes. For example, 640x480 needs 307200
        // bytes, while the full frame is 460800. Shorter or missing input returns null.
        if (yuv == null || width <= 0 || height <= 0 || yuv.length < width * height) {
            return null;
        }
        String text = decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false));
        if (text != null) {
            deliverResult(text);
        }
        return text;
    }

    /**
     * Synchronized because the reader holds state and is used from two threads. reset() in finally
     * clears it after both a hit and a miss.
     */
    private synchronized String decode(LuminanceSource source) {
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void deliverResult(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Preview and album results can both arrive. Only the first one finishes the page.
                if (finished) {
                    return;
                }
                finished = true;
                Intent data = new Intent();
                data.putExtra(EXTRA_RESULT, text);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and pickers that return no URI are ignored silently.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decodePicture(data.getData());
        if (text != null) {
            deliverResult(text);
        } else {
            ToastUtil.showShort(this, "未识别到二维码");
        }
    }

    /**
     * 识别相册图片（缩到长边不超过 1024 像素）
     */
    private String decodePicture(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size. That consumes the stream, so it is opened again
            // for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            int sample = 1;
            // Doubles the sample until the longer side is at most 1024. For example, 4000x3000
            // gives sample 4, about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > 1024) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The pixels are already copied out, so the bitmap is freed before the slow decode.
            bitmap.recycle();
            return decode(new RGBLuminanceSource(width, height, pixels));
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
