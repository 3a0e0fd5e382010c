package o;

/** The HTTP method of an o.RetryableRequest; no members named. */
public interface HttpMethod {
}
