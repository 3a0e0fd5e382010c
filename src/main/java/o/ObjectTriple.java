/*
 * Holds two TripleValue fields and one TripleExtra, all final and set once in the constructor.
 */
package o;

public final class ObjectTriple {
    final TripleValue first;
    final TripleValue second;
    final TripleExtra third;

    public ObjectTriple(TripleValue first, TripleValue second, TripleExtra third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
