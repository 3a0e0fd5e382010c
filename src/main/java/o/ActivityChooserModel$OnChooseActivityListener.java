package o;

/**
 * A listener that MandatoryUpdateRoute's constructor takes and does not keep; no member is called.
 */
public interface ActivityChooserModel$OnChooseActivityListener {
}
