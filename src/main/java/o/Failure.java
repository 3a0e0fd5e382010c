package o;

/**
 * A failure collected around a cleanup task (Notifiable.beforeTask/afterTask); no caller calls a
 * member of it.
 */
public interface Failure {
}
