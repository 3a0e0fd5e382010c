/*
 * Helpers for type refinement in Kotlin's reflection internals. refineTypes maps each type through
 * KotlinTypeRefiner.refineType into a new list in iteration order. getRefinerCapability returns
 * one shared ModuleCapability named "KotlinTypeRefiner".
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.Ref;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeRefinementSupport;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public final class TypeRefinerUtils {
    /**
     * A single static instance, so every caller of getRefinerCapability receives the same
     * capability object.
     */
    private static final ModuleCapability<Ref<TypeRefinementSupport>> TYPE_REFINER_CAPABILITY = new ModuleCapability<>("KotlinTypeRefiner");

    public static final List<KotlinType> refineTypes(KotlinTypeRefiner typeRefiner, Iterable<? extends KotlinType> iterable) {
        Collection arrayList;
        // Null arguments throw before any list is allocated.
        Intrinsics.checkNotNull(typeRefiner, "");
        Intrinsics.checkNotNull(iterable, "");
        Intrinsics.checkNotNull(iterable, "");
        // When the input is a Collection the list is presized to its size, so three types give
        // capacity 3. Other iterables start at the ArrayList default of 10.
        if (iterable instanceof Collection) {
            arrayList = new ArrayList(((Collection) iterable).size());
        } else {
            arrayList = new ArrayList(10);
        }
        Iterator<? extends KotlinType> it = iterable.iterator();
        while (it.hasNext()) {
            ((Collection) arrayList).add(typeRefiner.refineType((KotlinTypeMarker) it.next()));
        }
        return (List) arrayList;
    }

    public static final ModuleCapability<Ref<TypeRefinementSupport>> getRefinerCapability() {
        return TYPE_REFINER_CAPABILITY;
    }
}
