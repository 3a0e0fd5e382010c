/*
 * Named, annotated declaration node that accepts a visitor with extra data and exposes reset and
 * getParent, both returning Node.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.Named;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;

public interface Node extends Named, Annotated {
    <R, D> R execute(DeclarationDescriptorVisitor<R, D> visitor, D data);

    Node reset();

    Node getParent();
}
