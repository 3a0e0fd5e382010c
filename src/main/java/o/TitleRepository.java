package o;

/** The titles' store that o.TitleService is made over; no members named. */
public interface TitleRepository {
}
