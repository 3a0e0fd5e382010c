/*
 * Gives key holders an identity based on their credential key. hashCode caches the hash of the
 * key's identifier, or uses the identity hash when the key is empty or revoked. equals rejects
 * early on hash, entry count and key validity, then leaves the final comparison to the subclass's
 * keysMatch.
 */
package o;

public abstract class AbstractKeyHolder implements KeyHolder {
	private int cachedHashCode;

	@Override
	public int hashCode() {
		// Zero also means "not yet computed", so a key whose identifier hashes to 0 is recomputed
		// on every call.
		if (cachedHashCode != 0) {
			return cachedHashCode;
		}

		CredentialKey key = (CredentialKey) getKey();

		if (KeyValidator.isEmpty(key) || KeyUtils.isRevoked(key)) {
			cachedHashCode = System.identityHashCode(this);
			return cachedHashCode;
		}

		cachedHashCode = KeyUtils.getIdentifier(key).hashCode();

		return cachedHashCode;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof KeyHolder)) {
			return false;
		}

		if (o.hashCode() != hashCode()) {
			return false;
		}

		KeyHolder keyHolder = (KeyHolder) o;

		if (keyHolder.getEntries().size() != getEntries().size()) {
			return false;
		}

		Key thisCredentialKey = getKey();
		Key keyCredentialKey = keyHolder.getKey();

		if (keyCredentialKey == null) {
			return false;
		}

		CredentialKey thisKey = (CredentialKey) thisCredentialKey;

		if (KeyValidator.isEmpty(thisKey) || KeyUtils.isRevoked(thisKey)) {
			return false;
		}

		CredentialKey key = (CredentialKey) keyCredentialKey;

		if (KeyValidator.isEmpty(key) || KeyUtils.isRevoked(key)) {
			return false;
		}

		return keysMatch(keyCredentialKey);
	}

	protected abstract boolean keysMatch(Key key);

	@Override
	public abstract Key getKey();
}
