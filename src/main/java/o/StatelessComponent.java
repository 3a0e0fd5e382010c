package o;

/** What o.StatelessComponentFactory makes; holds no state, no members named. */
public final class StatelessComponent {
}
