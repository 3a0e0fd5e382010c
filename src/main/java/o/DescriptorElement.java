package o;

/**
 * Base of the descriptors that can be substituted (o.SubstitutableDescriptor); the tree names no members.
 */
public interface DescriptorElement {
}
