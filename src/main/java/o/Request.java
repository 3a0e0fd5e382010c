package o;

/** The request an o.RetryableRequest sends; no members named. */
public interface Request {
}
