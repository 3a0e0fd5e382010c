/*
 * Declares lookups that return annotations of type A for each kind of Kotlin metadata element:
 * types, type parameters, classes, callables, value parameters, enum entries, properties, delegate
 * fields and backing fields.
 */
package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public interface AnnotationLoader<A> {
	List<A> loadTypeAnnotations(ProtoBuf.Type type, BrowserActionsFallbackMenuView nameResolver);

	List<A> loadTypeParameterAnnotations(ProtoBuf.TypeParameter typeParameter, BrowserActionsFallbackMenuView nameResolver);

	List<A> loadClassAnnotations(parseIfNeeded.onNavigationEvent classProto);

	/**
	 * kind, an AnnotatedCallableKind, tells which callable form of the proto is meant, such as a
	 * function, a property, or a property getter or setter.
	 */
	List<A> loadCallableAnnotations(parseIfNeeded container, onCustomTabsServiceConnected proto, AnnotatedCallableKind kind);

	List<A> loadValueParameterAnnotations(parseIfNeeded container, onCustomTabsServiceConnected callableProto, AnnotatedCallableKind kind, int parameterIndex, ProtoBuf.ValueParameter proto);

	List<A> loadEnumEntryAnnotations(parseIfNeeded container, ProtoBuf.EnumEntry proto);

	List<A> loadPropertyAnnotations(parseIfNeeded container, ProtoBuf.Property proto);

	List<A> loadDelegateFieldAnnotations(parseIfNeeded container, onCustomTabsServiceConnected callableProto, AnnotatedCallableKind kind);

	List<A> loadBackingFieldAnnotations(parseIfNeeded container, ProtoBuf.Property setPropertyProto);
}
