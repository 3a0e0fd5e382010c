/*
 * Holds seven shared FileType instances, each built from a distinct integer from 0 to 6, and hands
 * them out through static getters so every caller compares against the same objects.
 */
package o;

public abstract class FileTypes {
    final static FileType IMAGE = new FileType(0);
    final static FileType VIDEO = new FileType(1);
    final static FileType AUDIO = new FileType(2);
    final static FileType DOCUMENT = new FileType(3);
    /**
     * UNKNOWN, TEXT and OTHER are private, so outside this class they are reachable only through
     * their getters, while the first four can also be read directly within the package.
     */
    private static FileType UNKNOWN = new FileType(4);
    private static FileType TEXT = new FileType(5);

    private static FileType OTHER = new FileType(6);

    public static FileType getOther() {
        return OTHER;
    }

    public static FileType getUnknown() {
        return UNKNOWN;
    }

    public static FileType getImage() {
        return IMAGE;
    }

    public static FileType getVideo() {
        return VIDEO;
    }

    public static FileType getText() {
        return TEXT;
    }

    public static FileType getAudio() {
        return AUDIO;
    }

    public static FileType getDocument() {
        return DOCUMENT;
    }
}
