package common;

public final class BooleanFilePurpose extends BaseFilePurpose<Boolean> {


    /**
     * Takes the boolean config from the scope and checks it is non-null before the cast.
     */
    @Override
    public final ResolvedConfig getConfig(ConfigModule scope) {
        RuntimeChecks.checkParameterNotNull(scope, "");
        ConfigBase options = scope.getConfigs().getBooleanConfig();
        RuntimeChecks.checkExpressionNotNull((Object) options, "");
        return (ResolvedConfig) options;
    }

    public BooleanFilePurpose(boolean defaultValue) {
        super(Boolean.valueOf(defaultValue));
    }
}
