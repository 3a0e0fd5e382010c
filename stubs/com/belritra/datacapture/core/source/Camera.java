// Stand-in for the data-capture SDK's device camera (the SDK core is not served by any registry).
// There is no camera device here: this camera keeps its state and torch like the real one and
// passes on the frames it is given through deliverFrame (its only input, used where a device would
// take a picture) while it is on.
package com.belritra.datacapture.core.source;

import android.graphics.Bitmap;

import com.belritra.datacapture.core.data.FrameData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class Camera implements FrameSource {
    private static final Camera DEFAULT = new Camera();

    private final List<TorchListener> torchListeners = new CopyOnWriteArrayList<>();
    private FrameSourceState currentState = FrameSourceState.OFF;
    private TorchState desiredTorchState = TorchState.OFF;
    private CameraSettings settings = new CameraSettings();
    private Consumer<FrameData> frameConsumer;

    private Camera() {
    }

    /** The device's default (back) camera; the device has one. */
    public static Camera getDefaultCamera() {
        return DEFAULT;
    }

    public void applySettings(CameraSettings settings) {
        this.settings = settings;
    }

    @Override
    public FrameSourceState getCurrentState() {
        return currentState;
    }

    @Override
    public void switchToDesiredState(FrameSourceState state, Consumer<Boolean> whenDone) {
        currentState = state;
        if (whenDone != null) {
            whenDone.accept(true);
        }
    }

    @Override
    public void setFrameConsumer(Consumer<FrameData> consumer) {
        this.frameConsumer = consumer;
    }

    public TorchState getDesiredTorchState() {
        return desiredTorchState;
    }

    public void setDesiredTorchState(TorchState state) {
        desiredTorchState = state;
        for (TorchListener listener : torchListeners) {
            listener.onTorchStateChanged(state);
        }
    }

    public void addTorchListener(TorchListener listener) {
        if (!torchListeners.contains(listener)) {
            torchListeners.add(listener);
        }
    }

    public void removeTorchListener(TorchListener listener) {
        torchListeners.remove(listener);
    }

    /** A picture taken by the camera; it reaches the capture context only while the camera is on. */
    public void deliverFrame(Bitmap picture) {
        Consumer<FrameData> consumer = frameConsumer;
        if (currentState == FrameSourceState.ON && consumer != null) {
            consumer.accept(new FrameData(picture));
        }
    }
}
