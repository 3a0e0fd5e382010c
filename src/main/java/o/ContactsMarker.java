package o;

/**
 * Empty class with no members. ContactNameResolver takes one as a constructor argument.
 */
public final class ContactsMarker {
}
