/*
 * Offers GIF, PNG and JPEG as content types the keyboard may commit. It wraps the editor's input
 * connection so that committed content reaches the listener as its content URI. The wrapper
 * returns true when the URI was passed on. It returns false when no listener is set or the read
 * permission could not be obtained.
 */
package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

/**
 * Text field that accepts GIFs and images committed by the keyboard and hands their content URI
 * to an OnImageSelectedListener.
 */
public class RichTextInputEditText extends MelrivelTextInputEditText {

    private static final String[] MIME_TYPES = {"image/gif", "image/png", "image/jpeg"};

    private OnImageSelectedListener onImageSelectedListener;

    public RichTextInputEditText(Context context) {
        super(context);
    }

    public RichTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnImageSelectedListener(OnImageSelectedListener listener) {
        onImageSelectedListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The super call fills outAttrs; a null connection is passed through and no content types
        // are offered.
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        if (inputConnection == null) {
            return null;
        }
        // This must come before createWrapper, which checks committed content against the MIME
        // types stored in outAttrs.
        EditorInfoCompat.setContentMimeTypes(outAttrs, MIME_TYPES);
        return InputConnectionCompat.createWrapper(inputConnection, outAttrs, (info, flags, opts) -> {
            // Without a listener the content is declined, so the keyboard may fall back to text.
            if (onImageSelectedListener == null) {
                return false;
            }
            // From API 25 the keyboard can grant read access to the URI, and that access has to be
            // requested before use; a failed request declines the content.
            if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    info.requestPermission();
                } catch (Exception e) {
                    return false;
                }
            }
            // On older versions, or without the grant flag, the URI is passed on without a
            // permission request.
            onImageSelectedListener.onImageSelected(info.getContentUri());
            return true;
        });
    }

    public interface OnImageSelectedListener {
        void onImageSelected(Uri uri);
    }
}
