package o;

/**
 * An implementation supplies one ValueType through getRequestMethod.
 */
public interface RequestMethodProvider
{
    ValueType getRequestMethod();
}
