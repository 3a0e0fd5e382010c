/*
 * Wraps an arbitrary object and answers getType and getMember by reflectively invoking methods
 * that ReflectionCache has looked up. Both calls share one static cache entry. It is built from
 * whichever target first meets an empty cache and is reused for every later target. A missing
 * method raises NoSuchMethodError, and any throwable, checked reflection exceptions included, is
 * rethrown unchecked through sneakyThrow.
 */
package o;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class MethodAccessor extends ReflectMemberBase implements TypedMember {
    /**
     * The object on which both cached methods are invoked.
     */
    private final Object target;

    public MethodAccessor(Object target) {
        super();
        Intrinsics.checkNotNullParameter(target, "");
        this.target = target;
    }

    @Override
    public final ExecutorAdapter getType() {
        try {
            ReflectionCache from = ReflectionCache.INSTANCE;
            Object target = this.target;
            Intrinsics.checkNotNullParameter(target, "");
            ReflectionCache.CacheEntry entry = ReflectionCache.cachedEntry;
            // The entry is created once, stored statically and then reused for all instances.
            if (entry == null) {
                entry = ReflectionCache.createEntry(target);
                ReflectionCache.cachedEntry = entry;
            }
            Method typeMethod = entry.getTypeMethod;
            Class type;
            if (typeMethod == null) {
                type = null;
            } else {
                Object result = typeMethod.invoke(target);
                // A null return from the reflected method throws NullPointerException here rather
                // than reaching the NoSuchMethodError below.
                Intrinsics.checkNotNull(result);
                type = (Class) result;
            }
            if (type == null) {
                throw new NoSuchMethodError("Can't find `getType` method");
            }
            // The returned Class is treated as a java.lang.reflect.Type and wrapped in
            // JavaTypeWrapper.
            return (ExecutorAdapter) new JavaTypeWrapper((Type) type);
        } catch (Throwable undeclared) {
            // Rethrows the throwable unchanged, so callers may receive checked exceptions such as
            // InvocationTargetException without any wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Member getMember() {
        try {
            ReflectionCache from = ReflectionCache.INSTANCE;
            Object target = this.target;
            Intrinsics.checkNotNullParameter(target, "");
            ReflectionCache.CacheEntry entry = ReflectionCache.cachedEntry;
            if (entry == null) {
                entry = ReflectionCache.createEntry(target);
                ReflectionCache.cachedEntry = entry;
            }
            Method accessorMethod = entry.getAccessorMethod;
            Method method;
            if (accessorMethod == null) {
                method = null;
            } else {
                Object result = accessorMethod.invoke(target);
                Intrinsics.checkNotNull(result);
                method = (Method) result;
            }
            if (method == null) {
                throw new NoSuchMethodError("Can't find `getAccessor` method");
            }
            // The accessor Method itself serves as the Member.
            return (Member) method;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
