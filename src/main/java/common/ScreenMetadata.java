package common;

/**
 * A screen's metadata: a value and a flag it reports about itself.
 */
public interface ScreenMetadata {
    String getMetadataValue();

    boolean getMetadataFlag();
}
