package o;

/**
 * A node whose parent may be missing; NodeWithParent narrows it to one that always has a node as parent.
 */
public interface HasParent extends Node {
}
