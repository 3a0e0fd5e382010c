/*
 * Static helpers that read protobuf-lite extensions from an extendable message and return null
 * when the extension is absent. Each helper first compares default instances by reference to check
 * that the extension belongs to the message's type, and throws IllegalArgumentException if it does
 * not. getExtension reads a single-valued extension. getExtensionAt reads one element of a
 * repeated extension and passes it through the extension before returning it.
 */
package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class FallbackBrowserActionsMenu {
    public static final <M extends GeneratedMessageLite.ExtendableMessage<M>, T> T getExtension(GeneratedMessageLite.ExtendableMessage<M> extendableMessage, GeneratedMessageLite.GeneratedExtension<M, T> extension) {
        // This is a reference comparison: the extension's containing-type default instance must be
        // the very instance that the message reports.
        if (!(extension.containingTypeDefaultInstance == extendableMessage.getDefaultInstanceForType())) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        } else if (extendableMessage.extensions.hasField(extension.descriptor)) {
            return extendableMessage.getExtension(extension);
        } else {
            return null;
        }
    }

    public static final <M extends GeneratedMessageLite.ExtendableMessage<M>, T> T getExtensionAt(GeneratedMessageLite.ExtendableMessage<M> extendableMessage, GeneratedMessageLite.GeneratedExtension<M, List<T>> extension, int index) {
        if (extension.containingTypeDefaultInstance != extendableMessage.getDefaultInstanceForType()) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        }
        Object element;
        // An index at or past the repeated count yields null instead of an element; for example,
        // with two stored elements, index 2 returns null.
        if (index < extendableMessage.extensions.getRepeatedFieldCount(extension.descriptor)) {
            if (extension.containingTypeDefaultInstance != extendableMessage.getDefaultInstanceForType()) {
                throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
            }
            // The raw element from the field set goes through extension.onNavigationEvent, and the
            // result is returned as T with an unchecked cast.
            element = extension.onNavigationEvent(extendableMessage.extensions.getRepeatedField(extension.descriptor, index));
        } else {
            element = null;
        }
        return (T) element;
    }
}
