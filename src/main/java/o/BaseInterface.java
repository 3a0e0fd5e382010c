/*
 * Declares accessors for names, tags, messages, a code and a default flag, and redeclares the
 * inherited onTransact as a no-argument boolean method.
 */
package o;

public interface BaseInterface extends MediaBrowserCompat {
    String getBinderName();

    int getCode();

    String getDefaultName();

    String getDefaultValue();

    String getInterfaceName();

    String getMessage();

    String getName();

    String getPostMessage();

    String getResultTag();

    String getStubName();

    String getTag();

    String getValidationResult();

    boolean isDefault();

    @Override
    boolean onTransact();
}
