/*
 * Reports whether a request's item is a ButtonItem, either directly or as the item wrapped by a
 * WrapperItem; only one level of wrapping is checked.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ViewTypeChecker {
	public static final boolean isWrapped(TargetRequest method) {
		Intrinsics.checkNotNull(method, "");
		ViewItem item = method.getItem();
		return item instanceof ButtonItem ||
				(item instanceof WrapperItem &&
						((WrapperItem) item).getWrapped() instanceof ButtonItem);
	}
}
