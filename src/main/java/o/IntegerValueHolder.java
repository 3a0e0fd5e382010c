package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * A type descriptor for an integer value, with no parameters and no provider.
 */
public final class IntegerValueHolder implements TypeDescriptor
{
    private BiometricFragment fragment;
    private long value;
    public ArrayList<ShareTarget$RequestMethod> items;
    
    @Override
    public final List<ParameterItem> getParameterItems() {
        return (List)EmptyList.INSTANCE;
    }
    
    @Override
    public final Collection<ShareTarget$RequestMethod> getRequestMethods() {
        return (Collection<ShareTarget$RequestMethod>)this.items;
    }
    
    @Override
    public final SafeIterableMap$IteratorWithAdditions getIteratorWithAdditions() {
        return this.fragment.iteratorWithAdditions();
    }
    
    /**
     * The option is ignored and the same descriptor is returned unchanged.
     */
    @Override
    public final TypeDescriptor applyOption(final RequestOption requestOption) {
        NullChecks.checkNotNullParam(requestOption, "");
        return (TypeDescriptor)this;
    }
    
    @Override
    public final boolean hasFlag() {
        return false;
    }
    
    @Override
    public final AuthenticationCallbackProvider getProvider() {
        return null;
    }
    
    /**
     * For example, value 42 prints as "IntegerValueType(42)".
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("IntegerValueType(");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
