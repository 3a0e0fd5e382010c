/*
 * Wraps a list of RequestTemplate items and rejects a null list at construction.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AfModeHolder
{
    public final List<RequestTemplate> items;
    
    public AfModeHolder(final List<? extends RequestTemplate> list) {
        Intrinsics.checkNotNullParameter(list, "");
        this.items = (List<RequestTemplate>)list;
    }
}
