package o;

/** Gives the skip button of o.UiOptions' screens; no members named. */
public interface SkipButtonProvider {
}
