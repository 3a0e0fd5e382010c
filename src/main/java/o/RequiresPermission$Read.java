package o;

/** What the factory o.RestrictTo$Scope makes over the value it is given. */
public final class RequiresPermission$Read {
    public final Object value;

    public RequiresPermission$Read(Object value) {
        this.value = value;
    }
}
