/*
 * A set of getPhysicalCameraId entries in which each entry's key maps to an integer index. All
 * sets share one static registry, so equal keys get the same index everywhere. New sets come from
 * the nested factory, which returns one shared empty instance for an empty list. The two combining
 * methods walk every index registered so far, pair the entries both sets hold there, and keep the
 * non-null results. The single-entry method and the filtering method return this when nothing
 * would change.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.EmptyList;

public final class getSessionCaptureCallback extends getFocusMeteringControl<getPhysicalCameraId<?>, getPhysicalCameraId<?>> implements Iterable<getPhysicalCameraId<?>> {

    /**
     * Registry shared by every instance; it is declared before the empty instance, so static
     * initialization sets it first.
     */
    public static final extraCallback onMessageChannelReady = new extraCallback((byte) 0);
    /**
     * Shared empty set; the factory returns this same object for any empty list.
     */
    private static final getSessionCaptureCallback extraCallbackWithResult = new getSessionCaptureCallback((List) EmptyList.onNavigationEvent);

    private getSessionCaptureCallback(List<? extends getPhysicalCameraId<?>> list) {
        // Registers each entry under its own key
        for (getPhysicalCameraId<?> id : list) {
            extraCallback(id.onNavigationEvent(), id);
        }
    }

    /**
     * The byte argument is unused; the nested factory calls this to build non-empty sets.
     */
    public getSessionCaptureCallback(List list, byte b) {
        this(list);
    }

    public static final getSessionCaptureCallback extraCallback() {
        return extraCallbackWithResult;
    }

    private getSessionCaptureCallback(getPhysicalCameraId<?> id) {
        this(Collections.singletonList(id));
    }

    /**
     * Pairs entries index by index with each entry's extraCallbackWithResult; when only the other
     * set has an entry at an index, that entry is called with null. Example: this holds A at 0,
     * other holds B at 0 and C at 1; the result holds A combined with B and C combined with null,
     * minus any null results.
     */
    public final getSessionCaptureCallback onNavigationEvent(getSessionCaptureCallback other) {
        getContentInsetLeft.onMessageChannelReady(other, "");
        // When both sets pass the inherited onNavigationEvent check, this is returned without
        // walking the registry.
        if (onNavigationEvent() && other.onNavigationEvent()) {
            return this;
        }
        List list = new ArrayList();
        // Combines the entries of both sets stored under each registered index
        for (Number number : (Collection<Number>) extraCallback.extraCallback(onMessageChannelReady)) {
            int index = number.intValue();
            getPhysicalCameraId own = (getPhysicalCameraId) ICustomTabsCallback().ICustomTabsCallback(index);
            getPhysicalCameraId theirs = (getPhysicalCameraId) other.ICustomTabsCallback().ICustomTabsCallback(index);
            getPhysicalCameraId combined;
            if (own == null) {
                if (theirs != null) {
                    combined = theirs.extraCallbackWithResult(own);
                } else {
                    combined = null;
                }
            } else {
                combined = own.extraCallbackWithResult(theirs);
            }
            // A null combination drops that index, so the result can hold fewer entries than
            // either input.
            if (combined != null) {
                list.add(combined);
            }
        }
        return extraCallback.onMessageChannelReady(list);
    }

    /**
     * Same walk as onNavigationEvent(other), except that each pair is combined with the entries'
     * extraCallback method instead of extraCallbackWithResult.
     */
    public final getSessionCaptureCallback extraCallback(getSessionCaptureCallback other) {
        getContentInsetLeft.onMessageChannelReady(other, "");
        if (onNavigationEvent() && other.onNavigationEvent()) {
            return this;
        }
        List list = new ArrayList();
        // Combines the entries of both sets stored under each registered index
        for (Number number : (Collection<Number>) extraCallback.extraCallback(onMessageChannelReady)) {
            int index = number.intValue();
            getPhysicalCameraId own = (getPhysicalCameraId) ICustomTabsCallback().ICustomTabsCallback(index);
            getPhysicalCameraId theirs = (getPhysicalCameraId) other.ICustomTabsCallback().ICustomTabsCallback(index);
            getPhysicalCameraId combined;
            if (own == null) {
                if (theirs != null) {
                    combined = theirs.extraCallback(own);
                } else {
                    combined = null;
                }
            } else {
                combined = own.extraCallback(theirs);
            }
            if (combined != null) {
                list.add(combined);
            }
        }
        return extraCallback.onMessageChannelReady(list);
    }

    /**
     * Looks up the index for id's key in the shared registry, or assigns one the first time the
     * key is seen.
     */
    public final getSessionCaptureCallback onMessageChannelReady(getPhysicalCameraId<?> id) {
        getContentInsetLeft.onMessageChannelReady(id, "");
        isZslDisabledByByUserCaseConfig registry = onMessageChannelReady;
        Toolbar$OnMenuItemClickListener key = id.onNavigationEvent();
        getContentInsetLeft.onMessageChannelReady(key, "");
        int index = registry.onNavigationEvent(registry.extraCallbackWithResult, key, (length) new isZslDisabledByByUserCaseConfig$1(registry));
        // An entry already stored at that index wins: the set is returned unchanged and id is not
        // stored.
        if (ICustomTabsCallback().ICustomTabsCallback(index) != null) {
            return this;
        }
        // When this set passes the onNavigationEvent check, a one-entry set is built directly;
        // otherwise the list built from this set and id goes through the factory.
        return onNavigationEvent() ? new getSessionCaptureCallback(id) : extraCallback.onMessageChannelReady(drawableHotspotChanged.ICustomTabsCallback((Collection) drawableHotspotChanged.asInterface((Iterable) this), id));
    }

    /**
     * Keeps only the entries for which the two-argument getContentInsetLeft.onMessageChannelReady
     * check against id is false.
     */
    public final getSessionCaptureCallback extraCallbackWithResult(getPhysicalCameraId<?> id) {
        getContentInsetLeft.onMessageChannelReady(id, "");
        if (onNavigationEvent()) {
            return this;
        }
        Iterable iterable = (Iterable) ICustomTabsCallback();
        Collection arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (!getContentInsetLeft.onMessageChannelReady((getPhysicalCameraId) obj, id)) {
                arrayList.add(obj);
            }
        }
        List list = (List) arrayList;
        // Equal size means nothing was dropped, so this is returned. Example: three stored entries
        // and a three-entry list give this; a two-entry list gives a new set.
        return list.size() == ICustomTabsCallback().extraCallbackWithResult() ? this : extraCallback.onMessageChannelReady(list);
    }

    @Override // o.getFocusMeteringControl
    public final isZslDisabledByByUserCaseConfig<getPhysicalCameraId<?>, getPhysicalCameraId<?>> onMessageChannelReady() {
        return onMessageChannelReady;
    }

    public static final class extraCallback extends isZslDisabledByByUserCaseConfig<getPhysicalCameraId<?>, getPhysicalCameraId<?>> {
        public extraCallback(byte b) {
            this();
        }

        private extraCallback() {
        }

        public static getSessionCaptureCallback onMessageChannelReady(List<? extends getPhysicalCameraId<?>> list) {
            getContentInsetLeft.onMessageChannelReady(list, "");
            return list.isEmpty() ? getSessionCaptureCallback.extraCallback() : new getSessionCaptureCallback(list, (byte) 0);
        }

        public static getSessionCaptureCallback extraCallback() {
            return getSessionCaptureCallback.extraCallback();
        }

        /**
         * Returns the indices handed out so far; the combining methods iterate exactly these.
         */
        public static final Collection extraCallback(extraCallback callback) {
            Collection values = callback.extraCallbackWithResult.values();
            getContentInsetLeft.extraCallbackWithResult(values, "");
            return values;
        }

        /**
         * Gets or creates a key's index. The unlocked get serves keys already present. The
         * re-check inside the lock on the map means two threads racing on a new key call the
         * factory once and receive the same number, as long as every writer goes through this
         * method.
         */
        @Override // o.isZslDisabledByByUserCaseConfig
        public final <T extends getPhysicalCameraId<?>> int onNavigationEvent(ConcurrentHashMap<Toolbar$OnMenuItemClickListener<? extends getPhysicalCameraId<?>>, Integer> map, Toolbar$OnMenuItemClickListener<T> key, length<? super Toolbar$OnMenuItemClickListener<? extends getPhysicalCameraId<?>>, Integer> factory) {
            getContentInsetLeft.onMessageChannelReady(map, "");
            getContentInsetLeft.onMessageChannelReady(key, "");
            getContentInsetLeft.onMessageChannelReady(factory, "");
            Number number = (Integer) map.get(key);
            if (number == null) {
                synchronized (map) {
                    number = map.get(key);
                    if (number == null) {
                        Number invoke = factory.invoke(key);
                        map.putIfAbsent(key, (Integer) invoke);
                        number = (Integer) invoke;
                    }
                    getContentInsetLeft.extraCallbackWithResult(number, "");
                }
            }
            return number.intValue();
        }
    }
}
