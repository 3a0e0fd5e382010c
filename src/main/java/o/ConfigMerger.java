/*
 * Builds a copy of a configuration in which each non-invariant item is replaced by a node tied to
 * the given CaptureStatus, or returns null when there is nothing to replace. merge treats the
 * configuration as a ConfigHolder and calls mergeItems. A non-null item list is then combined with
 * the holder's metadata, descriptor and nullability through ConfigFactory. mergeItems works in two
 * passes, with a TypeSubstitutor built between them.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;

public final class ConfigMerger {
    public static final CameraConfig merge(CameraConfig configuration, CaptureStatus status) {
        Intrinsics.checkNotNullParameter(configuration, "");
        Intrinsics.checkNotNullParameter(status, "");
        ConfigHolder holder = (ConfigHolder) configuration;
        List<ConfigItem> items = mergeItems(holder, status);
        if (items != null) {
            return ConfigFactory.create(holder.getMetadata(), holder.getDescriptor(), items, holder.isNullable());
        }
        return null;
    }

    private static final List<ConfigItem> mergeItems(ConfigHolder holder, CaptureStatus status) {
        // Items and descriptor values must pair one to one by index; a count mismatch yields null,
        // which merge also returns.
        if (holder.getItems().size() != holder.getDescriptor().getValues().size()) {
            return null;
        }
        List<ConfigItem> configItems = holder.getItems();
        Iterable<ConfigItem> iterable = configItems;
        // Nothing to merge when every item is invariant
        boolean allInvariant = true;
        // An empty item list skips the scan and stays all-invariant, so it yields null as well.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (ConfigItem item : iterable) {
                if (item.getVariance() != Variance.INVARIANT) {
                    allInvariant = false;
                    break;
                }
            }
        }
        if (allInvariant) {
            return null;
        }
        List<ConfigValue> list = holder.getDescriptor().getValues();
        Intrinsics.checkNotNullExpressionValue(list, "");
        Iterable pairs = (Iterable) CollectionUtils.zip(iterable, (Iterable) list);
        Intrinsics.checkNotNullParameter(pairs, "");
        int pairCount = ((Collection) pairs).size();
        Collection destination = (Collection) new ArrayList<>(pairCount);
        for (Pair pair : (Iterable<Pair>) pairs) {
            ConfigItem original = (ConfigItem) pair.getFirst();
            ConfigValue value = (ConfigValue) pair.getSecond();
            if (original.getVariance() != Variance.INVARIANT) {
                // Only a non-star IN_VARIANCE item passes its resolved option to the node.
                // Example: items [INVARIANT, IN_VARIANCE] keep the first unchanged and wrap the
                // second.
                ConfigHolder configuration = !original.isStar() && original.getVariance() == Variance.IN_VARIANCE
                        ? original.getOption().resolve() : null;
                Intrinsics.checkNotNullExpressionValue(value, "");
                ConfigOption method2 = (ConfigOption) new ConfigNode(status, configuration, original, value);
                Intrinsics.checkNotNullParameter(method2, "");
                original = (ConfigItem) new ConfigWrapper(method2);
            }
            destination.add(original);
        }
        List items = (List) destination;
        // Built from the complete new list, so it covers every node made above; the second loop
        // needs it, which is why the two loops stay separate.
        TypeSubstitutor substitutor = TypeSubstitutor.ICustomTabsCallback(ConfigSubstitutions.Companion.create(holder.getDescriptor(), items));
        Intrinsics.checkNotNullExpressionValue(substitutor, "");
        int index = 0;
        int size = configItems.size();
        for (; index < size; index++) {
            ConfigItem baseRequest2 = configItems.get(index);
            ConfigItem optional = (ConfigItem) items.get(index);
            if (baseRequest2.getVariance() != Variance.INVARIANT) {
                // Each option of the matching value is mapped through the substitutor as
                // INVARIANT, resolved and converted; the list goes to the state's supplier.
                List<ConfigOption> options = holder.getDescriptor().getValues().get(index).getOptions();
                Intrinsics.checkNotNullExpressionValue(options, "");
                Collection convertedOptions = (Collection) new ArrayList<>();
                for (ConfigOption option : options) {
                    convertedOptions.add(ConfigConverters.Defaults.INSTANCE.convert((ConfigImpl) substitutor.onNavigationEvent(option,
                            Variance.INVARIANT).resolve()));
                }
                List converted = (List) convertedOptions;
                // Mirrors the first pass: only a non-star OUT_VARIANCE item gets a bound; all
                // others get null.
                ConfigHolder aliasFor = !baseRequest2.isStar() && baseRequest2.getVariance() == Variance.OUT_VARIANCE
                        ? ConfigConverters.Defaults.INSTANCE.convert((ConfigImpl) baseRequest2.getOption().resolve()) : null;
                ConfigOption method4 = optional.getOption();
                Intrinsics.checkNotNull(method4);
                // Expects each replaced item's option to be a ConfigNode; any other type fails
                // with ClassCastException.
                ConfigState state = ((ConfigNode) method4).state;
                Intrinsics.checkNotNullParameter(converted, "");
                state.bound = aliasFor;
                state.supplier = (Function0) new ConfigState$3(converted);
            }
        }
        return items;
    }
}
