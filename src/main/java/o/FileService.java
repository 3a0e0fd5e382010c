package o;

/**
 * The identification image upload as the screens inject it (o.DocumentUploader uploads through
 * the backend); the navigation screens hold it for their identification steps.
 */
public interface FileService {
}
