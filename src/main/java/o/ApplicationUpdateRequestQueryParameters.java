/*
 * Holds five public, mutable string fields and gives them value semantics: equals and hashCode
 * both use all five fields, and toString lists them in the same order. A new instance has
 * clientOSName set to ANDROID and every other field null.
 */
package o;

import java.util.Objects;

public final class ApplicationUpdateRequestQueryParameters {
    public String clientAppVersion;
    public String clientOSName;
    public String clientOSVersion;
    public String clientTwlVersion;
    public String issuerAppId = null;

    @Override
    public final String toString() {
        // Null fields print as 'null' inside the quotes, so a null field and the literal string
        // null look the same here.
        return "ApplicationUpdateRequestQueryParameters{issuerAppId='" + this.issuerAppId + '\'' + ", clientTwlVersion='" + this.clientTwlVersion + '\'' + ", clientAppVersion='" + this.clientAppVersion + '\'' + ", clientOSName='" + this.clientOSName + '\'' + ", clientOSVersion='" + this.clientOSVersion + '\'' + '}';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ApplicationUpdateRequestQueryParameters applicationUpdateRequestQueryParameters = (ApplicationUpdateRequestQueryParameters) obj;
        // True only when all five fields match; Objects.equals treats two nulls as equal, so two
        // fresh instances compare equal.
        return !(!Objects.equals(this.issuerAppId, applicationUpdateRequestQueryParameters.issuerAppId) || !Objects.equals(this.clientTwlVersion, applicationUpdateRequestQueryParameters.clientTwlVersion) || !Objects.equals(this.clientAppVersion, applicationUpdateRequestQueryParameters.clientAppVersion) || !Objects.equals(this.clientOSName, applicationUpdateRequestQueryParameters.clientOSName) || !Objects.equals(this.clientOSVersion, applicationUpdateRequestQueryParameters.clientOSVersion));
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields as equals, so equal instances hash alike; changing a field
        // while the object is a hash-set element or map key changes its hash.
        return Objects.hash(this.issuerAppId, this.clientTwlVersion, this.clientAppVersion, this.clientOSName, this.clientOSVersion);
    }

    public ApplicationUpdateRequestQueryParameters() {
        this.clientTwlVersion = null;
        this.clientAppVersion = null;
        this.clientOSName = "ANDROID";
        this.clientOSVersion = null;
    }
}
