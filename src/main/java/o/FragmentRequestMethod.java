package o;

public final class FragmentRequestMethod extends ValueProperty<Integer> {
    public FragmentRequestMethod(int i) {
        super(Integer.valueOf(i));
    }

    /**
     * Returns the owner's config cast to RequestMethod; the cast fails if the config does not
     * implement it.
     */
    @Override
    public final RequestMethod resolve(Container container) {
        NullChecks.checkParameter((Object) container, "");
        ConfigProvider configProvider = container.getOwner().getConfig();
        NullChecks.checkValue((Object) configProvider, "");
        return (RequestMethod) configProvider;
    }
}
