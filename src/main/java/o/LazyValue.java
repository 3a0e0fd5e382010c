/*
 * Resolves a protobuf message once. If serialized bytes are set, it parses them with the stored
 * extension registry; otherwise it keeps the message passed in.
 */
package o;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public class LazyValue {
	ByteString context;
	volatile boolean initialized;
	private ExtensionRegistryLite scope;
	volatile MessageLite value;

	public final MessageLite resolve(MessageLite resolvable) {
		if (value == null) {
			// Double-checked locking on the volatile value lets only one thread parse.
			synchronized (this) {
				if (value == null) {
					try {
						if (context != null) {
							value = (MessageLite) resolvable.getParserForType().parseFrom(context, scope);
						} else {
							value = resolvable;
						}
					} catch (IOException unused) {
						// value stays unset when creation fails
					}
				}
			}
		}
		// After a parse failure null is returned, and the next call tries again.
		return value;
	}
}
