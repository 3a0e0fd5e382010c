/*
 * Starts a photo pick for the PhotoPicker given at construction. It reports the start to the
 * picker's listener, then hands the picker's options to its task runner with two completion hooks
 * bound to the same picker.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoPickerRunnable implements Runnable {
    private PhotoPicker picker;

    @Override
    public final void run() {
        // The cast below assumes the listener is a PickerEvents.Listener; any other type throws
        // ClassCastException before the task starts.
        PhotoPicker picker = this.picker;
        // Notify the listener, then run the picker task with a completion action
        ((PickerEvents.Listener) picker.listener).onPickStarted();
        picker.taskRunner.execute(picker.options, new Function0() {
            @Override
            public final Object invoke() {
                picker.onTaskFinished();
                return Unit.INSTANCE;
            }
        }, new PhotoPickerTaskCallback(picker));
    }

    public PhotoPickerRunnable(PhotoPicker photoPicker) {
        this.picker = photoPicker;
    }
}
