/*
 * Dagger factory that builds a new ContextTask on every get call from the Context its provider
 * currently supplies; instances come only from create.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextTaskFactory implements Factory {
	private final Provider<Context> contextProvider;

	private ContextTaskFactory(Provider<Context> provider) {
		this.contextProvider = provider;
	}

	public static ContextTaskFactory create(Provider<Context> provider) {
		return new ContextTaskFactory(provider);
	}

	@Override
	public final Object get() {
		return new ContextTask(this.contextProvider.get());
	}
}
