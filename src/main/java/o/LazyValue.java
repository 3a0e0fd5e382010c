package o;

import java.io.IOException;

public class LazyValue {
	ResolveContext context;
	volatile boolean initialized;
	private ResolveScope scope;
	volatile Resolvable value;

	/**
	 * Double-checked locking on the volatile value: only the first caller creates it, later
	 * callers read without locking.
	 */
	public final Resolvable resolve(Resolvable resolvable) {
		if (value == null) {
			synchronized (this) {
				if (value == null) {
					try {
						if (context != null) {
							value = (Resolvable) resolvable.getFactory().create(context, scope);
						} else {
							value = resolvable;
						}
					} catch (IOException unused) {
						// value stays unset when creation fails
					}
				}
			}
		}
		return value;
	}
}
