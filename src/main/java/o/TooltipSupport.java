package o;

/**
 * Support of tooltips; it declares no members of its own.
 */
public interface TooltipSupport {
}
