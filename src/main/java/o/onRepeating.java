/*
 * Abstract builder-style base whose setters return onRepeating for chaining, while
 * onRelationshipValidationResult returns the same instance.
 */
package o;

public abstract class onRepeating extends ShareTarget$RequestMethod {
    /**
     * The byte argument is ignored; construction always passes 0 to the superclass through the
     * private constructor.
     */
    public onRepeating(byte b) {
        this();
    }

    private onRepeating() {
        super((byte) 0);
    }

    public abstract onRepeating ICustomTabsCallback(boolean z);

    public abstract onRepeating onNavigationEvent(addRequestOption addrequestoption);

    public abstract onRepeating onNavigationEvent(getSessionCaptureCallback getsessioncapturecallback);

    @Override
    public final onRepeating onRelationshipValidationResult() {
        return this;
    }
}
