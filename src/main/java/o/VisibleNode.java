/*
 * Node that also reports its descriptor visibility.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

public interface VisibleNode extends Node {
    DescriptorVisibility getVisibility();
}
