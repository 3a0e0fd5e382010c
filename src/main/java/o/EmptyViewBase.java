package o;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the no-op views (EmptyLifecycleOwner, onRemoveQueueItemAt): each is a LifecycleOwner.
 */
public abstract class EmptyViewBase implements LifecycleOwner {
}
