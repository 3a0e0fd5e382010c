/*
 * Lets a ResolverHost optionally override resolver lookup. When the host is a ResolverFactory, the
 * Companion helpers try its own resolve overload first. They fall back to the host's
 * defaultResolver or resolver(priority) when the host is not a ResolverFactory or its override
 * returns null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResolverFactory implements ResolverHost {
    public static final Companion companion = new Companion((byte) 0);

    protected abstract Resolver resolve(Option option);

    protected abstract Resolver resolve(Priority priority, Option option);

    public static final class Companion {
        private Companion() {
        }

        public static Resolver resolve(ResolverHost resolverHost, Option option) {
            Intrinsics.checkNotNullParameter(resolverHost, "");
            Intrinsics.checkNotNullParameter(option, "");
            ResolverFactory resolverFactory = null;
            // A host that is not a ResolverFactory goes straight to the default. A subclass that
            // returns null from resolve(option) also reaches it, so null means no override.
            if (resolverHost instanceof ResolverFactory) {
                resolverFactory = (ResolverFactory) resolverHost;
            }
            if (resolverFactory != null) {
                Resolver resolve = resolverFactory.resolve(option);
                if (resolve != null) {
                    return resolve;
                }
            }
            Resolver defaultResolver = resolverHost.defaultResolver();
            Intrinsics.checkNotNullExpressionValue(defaultResolver, "");
            return defaultResolver;
        }

        public static Resolver resolve(ResolverHost resolverHost, Priority priority, Option option) {
            Intrinsics.checkNotNullParameter(resolverHost, "");
            Intrinsics.checkNotNullParameter(priority, "");
            Intrinsics.checkNotNullParameter(option, "");
            ResolverFactory resolverFactory = null;
            if (resolverHost instanceof ResolverFactory) {
                resolverFactory = (ResolverFactory) resolverHost;
            }
            if (resolverFactory != null) {
                Resolver resolve = resolverFactory.resolve(priority, option);
                if (resolve != null) {
                    return resolve;
                }
            }
            // Same order as the one-argument form, but the fallback is keyed by priority alone;
            // option is seen only by the override.
            Resolver resolver = resolverHost.resolver(priority);
            Intrinsics.checkNotNullExpressionValue(resolver, "");
            return resolver;
        }

        public Companion(byte b) {
            this();
        }
    }
}
