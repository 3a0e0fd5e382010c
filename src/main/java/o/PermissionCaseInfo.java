package o;

/** What the dialog of a permission case shows, and the analytics event tracked when it shows. */
public class PermissionCaseInfo {
    public String trackingEvent;
    public String title;
    public String message;
    public String positiveButtonText;
    public String negativeButtonText;
}
