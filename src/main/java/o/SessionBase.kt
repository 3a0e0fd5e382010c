package o

/** The common type of sessions (CryptoFingerprintDialog extends it); it names no members. */
interface SessionBase

/** The fingerprint session a CryptoFingerprintDialog hands out; nothing calls on it. */
interface FingerprintSession
