/*
 * Receiver that, beyond the ThisClassReceiver contract, also exposes a ClassDescriptor.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ThisClassReceiver;

public interface ClassDeclarationOwner extends ThisClassReceiver {
    ClassDescriptor getClassDescriptor();
}
