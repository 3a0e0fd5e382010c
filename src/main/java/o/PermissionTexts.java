/*
 * Public mutable text fields that subclass constructors fill, as ContactsPermissionTexts does.
 */
package o;

public abstract class PermissionTexts {

    public String title;
    public String message;
    public String route;
    public String positiveButton;
    public String negativeButton;
}
