package o;

public interface FingerprintCallback extends DeclarationNode {
    /**
     * A declaration node that can also report the source it came from.
     */
    DeclarationSource getSource();
}
