package o;

import java.util.Collection;

/** Something made again from its parts, as o.RetryableRequest is; its parts are its children. */
public interface Copyable {
    Collection<? extends Copyable> getChildren();
}
