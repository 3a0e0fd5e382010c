/*
 * Combines the tooltip and display-option contracts into one interface and adds no members.
 */
package o;

public interface AccessibilityHelper extends TooltipSupport, DisplayOptionsDetector {
}
