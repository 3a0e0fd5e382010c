/*
 * Declaration descriptor that also exposes the source element it originates from.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface FingerprintCallback extends DeclarationDescriptor {
    SourceElement getSource();
}
