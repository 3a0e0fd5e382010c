package o;

/** What o.StatelessServiceFactory makes; holds no state, no members named. */
public final class StatelessService {
}
