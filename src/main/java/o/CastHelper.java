/*
 * Checked casts and type tests for places that need a mutable collection or a function of a given
 * arity. Each asX method first applies a marker test, and throwCastError raises a
 * ClassCastException when that test fails. Otherwise the object goes to a private castX helper,
 * whose own ClassCastException from the plain Java cast is also passed through Checks.sanitize
 * before it is thrown. The isX methods apply the same tests but answer false instead of throwing.
 */
package o;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableIterable;
import kotlin.jvm.internal.markers.KMutableList;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.jvm.internal.markers.KMutableSet;

/**
 * Casts that reject read-only Kotlin collection types where a mutable one is asked for. Objects
 * without KMappedMarker are treated as plain Java collections and always pass the marker check.
 */
public class CastHelper {
    /**
     * Builds the message "<runtime class> cannot be cast to <to>", using "null" for a null object,
     * and throws whatever Checks.sanitize returns for it; it never returns normally.
     */
    private static void throwCastError(Object from, String to) {
        String fromType = from == null ? "null" : from.getClass().getName();
        throw Checks.sanitize(new ClassCastException(fromType + " cannot be cast to " + to), CastHelper.class.getName());
    }

    public static Iterable asIterable(Object convert) {
        // Null also takes this branch, since it is no KMappedMarker, and the cast hands it back as
        // null.
        if (!(convert instanceof KMappedMarker) || (convert instanceof KMutableIterable))
            return castIterable(convert);

        throwCastError(convert, "kotlin.collections.MutableIterable");

        return castIterable(convert);
    }

    /**
     * An object that is not an Iterable at all, such as a String, fails here and the exception is
     * rethrown through Checks.sanitize.
     */
    private static Iterable castIterable(Object convert) {
        try {
            return (Iterable) convert;
        } catch (ClassCastException e) {
            throw Checks.sanitize(e, CastHelper.class.getName());
        }
    }

    public static Collection asCollection(Object convert) {
        if (!(convert instanceof KMappedMarker) || (convert instanceof KMutableCollection))
            return castCollection(convert);

        throwCastError(convert, "kotlin.collections.MutableCollection");

        return castCollection(convert);
    }

    private static Collection castCollection(Object convert) {
        try {
            return (Collection) convert;
        } catch (ClassCastException e) {
            throw Checks.sanitize(e, CastHelper.class.getName());
        }
    }

    /**
     * Example: an object marked KMappedMarker but not KMutableList is refused with "... cannot be
     * cast to kotlin.collections.MutableList", while a java.util.ArrayList, which carries no
     * marker, is returned as is.
     */
    public static List asList(Object convert) {
        if (!(convert instanceof KMappedMarker) || (convert instanceof KMutableList))
            return castList(convert);

        throwCastError(convert, "kotlin.collections.MutableList");

        return castList(convert);
    }

    private static List castList(Object convert) {
        try {
            return (List) convert;
        } catch (ClassCastException e) {
            throw Checks.sanitize(e, CastHelper.class.getName());
        }
    }

    /**
     * Unlike asSet this never throws: null, non-sets and marked sets without KMutableSet all give
     * false.
     */
    public static boolean isSet(Object obj) {
        return (obj instanceof Set) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableSet));
    }

    public static Set asSet(Object convert) {
        if (!(convert instanceof KMappedMarker) || (convert instanceof KMutableSet))
            return castSet(convert);

        throwCastError(convert, "kotlin.collections.MutableSet");

        return castSet(convert);
    }

    private static Set castSet(Object convert) {
        try {
            return (Set) convert;
        } catch (ClassCastException e) {
            throw Checks.sanitize(e, CastHelper.class.getName());
        }
    }

    public static Map asMap(Object convert) {
        if (!(convert instanceof KMappedMarker) || (convert instanceof KMutableMap))
            return castMap(convert);

        throwCastError(convert, "kotlin.collections.MutableMap");

        return castMap(convert);
    }

    private static Map castMap(Object convert) {
        try {
            return (Map) convert;
        } catch (ClassCastException e) {
            throw Checks.sanitize(e, CastHelper.class.getName());
        }
    }

    /**
     * A Map.Entry qualifies unless it is marked KMappedMarker without KMutableMap.Entry; null
     * gives false.
     */
    public static boolean isMapEntry(Object obj) {
        return (obj instanceof Map.Entry) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableMap.Entry));
    }

    /**
     * FunctionBase is checked first and reports its own arity. Otherwise the first matching
     * FunctionN from 0 to 22 decides, so an object implementing Function1 and Function2 without
     * FunctionBase counts as 1. Anything else gives -1.
     */
    private static int arity(Object obj) {
        if (obj instanceof FunctionBase) {
            return ((FunctionBase) obj).getArity();
        } else if (obj instanceof Function0) {
            return 0;
        } else if (obj instanceof Function1) {
            return 1;
        } else if (obj instanceof Function2) {
            return 2;
        } else if (obj instanceof Function3) {
            return 3;
        } else if (obj instanceof Function4) {
            return 4;
        } else if (obj instanceof Function5) {
            return 5;
        } else if (obj instanceof Function6) {
            return 6;
        } else if (obj instanceof Function7) {
            return 7;
        } else if (obj instanceof Function8) {
            return 8;
        } else if (obj instanceof Function9) {
            return 9;
        } else if (obj instanceof Function10) {
            return 10;
        } else if (obj instanceof Function11) {
            return 11;
        } else if (obj instanceof Function12) {
            return 12;
        } else if (obj instanceof Function13) {
            return 13;
        } else if (obj instanceof Function14) {
            return 14;
        } else if (obj instanceof Function15) {
            return 15;
        } else if (obj instanceof Function16) {
            return 16;
        } else if (obj instanceof Function17) {
            return 17;
        } else if (obj instanceof Function18) {
            return 18;
        } else if (obj instanceof Function19) {
            return 19;
        } else if (obj instanceof Function20) {
            return 20;
        } else if (obj instanceof Function21) {
            return 21;
        } else if (obj instanceof Function22) {
            return 22;
        } else {
            return -1;
        }
    }

    /**
     * Needs kotlin.Function and an exact arity match; for example, a Function2 asked for arity 1
     * gives false.
     */
    public static boolean isFunction(Object obj, int arity) {
        return (obj instanceof Function) && arity(obj) == arity;
    }

    /**
     * Null is returned unchanged for any arity. A mismatch throws, for example "cannot be cast to
     * kotlin.jvm.functions.Function1" for a Function2 asked for arity 1.
     */
    public static Object asFunction(Object convert, int arity) {
        if (convert == null || (convert instanceof Function) && arity(convert) == arity)
            return convert;

        throwCastError(convert, "kotlin.jvm.functions.Function" + arity);

        return convert;
    }
}
