package o;

/** Shows short messages and dialogs (o.UiOptions, o.PermissionDialogHandler); no members named here. */
public interface Toaster {
}
