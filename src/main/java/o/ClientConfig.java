package o;

/** The settings of an o.ClientSession (o.SessionFactory); no members named. */
public interface ClientConfig {
}
