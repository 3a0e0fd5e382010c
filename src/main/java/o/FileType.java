package o;

/**
 * A kind of file, told apart by its code.
 */
final class FileType {
    final int code;

    FileType(int code) {
        this.code = code;
    }
}
