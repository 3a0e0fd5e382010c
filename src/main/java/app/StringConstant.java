package app;

public final class StringConstant extends Constant<String> {
    public StringConstant(String value) {
        super(value);
        // The value is rejected when null.
        NullChecks.checkParameter(value, "");
    }

    @Override
    public final ValueType getType(DescriptorModule module) {
        NullChecks.checkParameter(module, "");
        // The type is taken from the module's "String" class.
        SimpleValueType type = module.getTypes().findClass("String").getDefaultType();
        if (type == null) {
            // Reports error code 65 when the default type is null; checkValue then enforces
            // non-null.
            ErrorReporter.reportNull(65);
        }
        NullChecks.checkValue(type, "");
        return (ValueType) type;
    }

    @Override
    public final String toString() {
        // Wraps the value in double quotes, e.g. abc renders as "abc", with no escaping.
        return new StringBuilder().append('\"').append(getValue()).append('\"').toString();
    }
}
