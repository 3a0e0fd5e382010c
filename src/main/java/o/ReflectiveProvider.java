/*
 * Dagger factory whose get fetches a DisconnectHandler and a PlaybackStateCompatApi22 from its
 * providers, looks up a class through ClassResolver.resolve and calls its declared constructor
 * taking those two types. Any failure is unwrapped to its cause when it has one and rethrown
 * through sneakyThrow, so get declares no exceptions.
 */
package o;

import android.graphics.Color;
import android.util.TypedValue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReflectiveProvider implements Factory<Object> {
    private final Provider<DisconnectHandler> disconnectProvider;
    private final Provider<PlaybackStateCompatApi22> apiProvider;

    public static ReflectiveProvider create(Provider<DisconnectHandler> provider, Provider<PlaybackStateCompatApi22> provider2) {
        return new ReflectiveProvider(provider, provider2);
    }

    @Override
    public final Object get() {
        try {
            DisconnectHandler handler = this.disconnectProvider.get();
            PlaybackStateCompatApi22 api = this.apiProvider.get();
            try {
                // The array order must match the parameter order given to getDeclaredConstructor:
                // handler first, then api.
                Object[] args = new Object[2];
                args[1] = api;
                args[0] = handler;
                char c = (char) (Color.green(0) + 2179);
                float complexToFloat = TypedValue.complexToFloat(0);
                // Resolves the target class at runtime and builds it through its two-argument constructor.
                return ((Class) ClassResolver.resolve(c,
                        15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5056))
                        .getDeclaredConstructor(DisconnectHandler.class, PlaybackStateCompatApi22.class).newInstance(args);
            } catch (Throwable e) {
                // newInstance wraps an exception thrown by the constructor in
                // InvocationTargetException, so taking the cause rethrows what the constructor
                // itself threw.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private ReflectiveProvider(Provider<DisconnectHandler> provider, Provider<PlaybackStateCompatApi22> provider2) {
        this.disconnectProvider = provider;
        this.apiProvider = provider2;
    }

    /**
     * The cast to T is erased, so th is thrown unchanged, checked or not; the RuntimeException
     * return type lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
