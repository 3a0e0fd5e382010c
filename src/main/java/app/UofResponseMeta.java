package app;

/** The meta data of a merchant connection answer (app.ConnectionApi); no members named. */
public interface UofResponseMeta {
}
