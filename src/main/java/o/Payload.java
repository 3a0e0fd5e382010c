package o;

/**
 * What an o.PayloadHolder holds; the tree names no members.
 */
public interface Payload {
}
