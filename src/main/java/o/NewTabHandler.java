package o;

/**
 * What NewTabFactory makes from its four providers; no caller reads a member of it.
 */
public final class NewTabHandler {
    final OwnerStore owners;
    final ViewModelSource models;
    final StyleableRes res;
    final DestroyHandler destroyHandler;

    public NewTabHandler(OwnerStore owners, ViewModelSource models, StyleableRes res, DestroyHandler destroyHandler) {
        this.owners = owners;
        this.models = models;
        this.res = res;
        this.destroyHandler = destroyHandler;
    }
}
