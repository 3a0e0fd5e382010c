/*
 * Dagger factory that wraps one provided PlaybackMetadata in a new PlaybackStateHolder on every
 * get call.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackStateFactory implements Factory
{
    private final Provider<PlaybackMetadata> provider;
    
    private PlaybackStateFactory(final Provider<PlaybackMetadata> provider) {
        this.provider = provider;
    }
    
    public static PlaybackStateFactory create(final Provider<PlaybackMetadata> provider) {
        return new PlaybackStateFactory(provider);
    }
    
    @Override
    public Object get() {
        // The provider is queried on each call, so whether holders share metadata depends on how
        // that provider is scoped.
        return new PlaybackStateHolder(this.provider.get());
    }
}
