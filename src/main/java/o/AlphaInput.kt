package o

/** The contact the P2P result screen's invite and create-contact events take. */
typealias AlphaInput = P2PSplitContact
