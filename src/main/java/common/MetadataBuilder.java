package common;

/**
 * Built once as a notification screen is created.
 */
public final class MetadataBuilder {
    public MetadataBuilder() {
    }
}
