package common;

/**
 * Where the P2P activation step hands over once it is done; the activation fragment keeps one for
 * its host.
 */
public interface Navigator {
}
