package ch.melrivel.payment.ui.activities;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import app.CameraService;
import app.ImageSaveCallback;

import common.CaptureImageClickListener;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.identification.step3.Side;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import o.ContentLayout;
import o.BackButtonListener;
import o.CloseClickListener;
import o.FileService;
import o.Logger;
import o.PreviewStateObserver;
import o.TakePictureClickListener;

/**
 * Takes one picture with the camera (the side the screen asks for), shows it for review and hands
 * its bytes to the screen once the user accepts it. The camera preview is CameraX's; the capture
 * use case is bound when the preview starts streaming ({@link PreviewStateObserver}), which also
 * enables the take-picture button.
 */
@ContentLayout(R.layout.activity_capture_image)
public abstract class CaptureImageActivity extends BaseActivity {
    public static final String TAG = "CaptureImageActivity";
    public static final String LOG_TAG = TAG;

    @Inject
    public FileService fileService;

    public CameraService camera;
    public PreviewView cameraStreamPreviewView;
    public Button btnTakePicture;

    /** Receives the saved picture from the camera and shows it for review. */
    public final CameraService.PhotoCallback captureCallback = new CameraService.PhotoCallback() {
        @Override
        public void onSuccess(Uri photoUri) {
            try (InputStream input = getContentResolver().openInputStream(photoUri)) {
                showPreview(input.readAllBytes());
            } catch (IOException e) {
                onFailure();
            }
        }

        @Override
        public void onFailure() {
            Logger.logWarning(TAG, "No picture taken");
            btnTakePicture.setEnabled(true);
        }
    };

    private ImageView capturedImage;
    private View captureControls;
    private View previewControls;
    private TextView title;
    @Nullable
    private String previewScreenName;
    @Nullable
    private byte[] capturedBytes;

    public abstract void onImageCaptured(byte[] bytes);

    public abstract int getDimmerBackground();

    /** The camera to use: BACK for the back camera, FRONT for the selfie camera. */
    public abstract Side getSide();

    public abstract int getDocumentOverlay();

    public abstract String getInstructionText();

    public abstract String getCaptureTitle();

    public abstract String getPreviewTitle();

    public void setPreviewScreenName(@Nullable String previewScreenName) {
        this.previewScreenName = previewScreenName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraStreamPreviewView = findViewById(R.id.cameraStreamPreviewView);
        btnTakePicture = findViewById(R.id.btnTakePicture);
        capturedImage = findViewById(R.id.capturedImage);
        captureControls = findViewById(R.id.captureControls);
        previewControls = findViewById(R.id.previewControls);
        title = findViewById(R.id.captureTitle);

        ((ImageView) findViewById(R.id.dimmer)).setImageResource(getDimmerBackground());
        ((ImageView) findViewById(R.id.documentOverlay)).setImageResource(getDocumentOverlay());
        ((TextView) findViewById(R.id.instructionText)).setText(getInstructionText());
        title.setText(getCaptureTitle());

        btnTakePicture.setEnabled(false);
        btnTakePicture.setOnClickListener(new TakePictureClickListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.btnRetake).setOnClickListener(new BackButtonListener(this));
        findViewById(R.id.btnUsePhoto).setOnClickListener(new CaptureImageClickListener(this));

        camera = new CameraService(getApplicationContext());
        camera.setCallback(captureCallback);
        cameraStreamPreviewView.getPreviewStreamState().observe(this, new PreviewStateObserver(this));
        ListenableFuture<ProcessCameraProvider> cameraProvider = ProcessCameraProvider.getInstance(this);
        cameraProvider.addListener(() -> {
            try {
                CameraService.bindCamera(camera, cameraProvider, cameraStreamPreviewView.getSurfaceProvider(),
                        getSide() == Side.BACK, this);
            } catch (Exception e) {
                Logger.logWarning(TAG, e, "Camera unavailable");
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /** Takes the picture into a file of the cache; the camera's callback gets it. */
    public void takePicture() {
        btnTakePicture.setEnabled(false);
        File file = new File(getCacheDir(), "capture.jpg");
        camera.imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(),
                ContextCompat.getMainExecutor(this), new ImageSaveCallback(camera, file));
    }

    /** Shows the taken picture with the buttons to retake or use it. */
    public void showPreview(byte[] bytes) {
        capturedBytes = bytes;
        capturedImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        capturedImage.setVisibility(View.VISIBLE);
        captureControls.setVisibility(View.GONE);
        previewControls.setVisibility(View.VISIBLE);
        title.setText(getPreviewTitle());
    }

    /** The reviewed picture is accepted. */
    public void onViewClicked() {
        if (capturedBytes != null) {
            onImageCaptured(capturedBytes);
        }
    }

    /** Back from the review returns to the camera; back from the camera closes the screen. */
    @Override
    public void onBackPressed() {
        if (capturedBytes == null) {
            super.onBackPressed();
            return;
        }
        capturedBytes = null;
        capturedImage.setVisibility(View.GONE);
        previewControls.setVisibility(View.GONE);
        captureControls.setVisibility(View.VISIBLE);
        title.setText(getCaptureTitle());
        btnTakePicture.setEnabled(camera.imageCapture != null);
    }
}
