/*
 * Reports a name lookup to a LookupTracker. recordLookup records a classifier-scope lookup in a
 * class descriptor's package, and recordLookupWithModel records a package-scope lookup in a
 * LookupSource's package. Both record nothing when the tracker is the DO_NOTHING instance or the
 * context has no location. Both throw through Intrinsics when an argument, the package name or the
 * identifier is null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.incremental.components.Position;
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind;

public final class LookupRecorder {
    public static final void recordLookup(LookupTracker recordLookup, LookupContext lookupContext, ClassDescriptor calleeDescriptor, Name name) {
        Intrinsics.checkNotNullParameter(recordLookup, "");
        Intrinsics.checkNotNullParameter(lookupContext, "");
        Intrinsics.checkNotNullParameter(calleeDescriptor, "");
        Intrinsics.checkNotNullParameter(name, "");
        // The no-op tracker is detected by identity before the location or package is looked up,
        // so nothing is computed for it.
        if (recordLookup == LookupTracker.DO_NOTHING.INSTANCE) {
            return;
        }
        final LookupLocation location = lookupContext.getLocation();
        if (location == null) {
            return;
        }
        final Position.onMessageChannelReady positionDefaults = Position.extraCallbackWithResult;
        // The recorded position comes from Position.extraCallback(), not from the location; only
        // the file path comes from the location.
        final Position create = Position.extraCallback();
        final String filePath = location.getFilePath();
        final String packageName = PackageResolver.packageOf((Declaration)calleeDescriptor).packageName;
        if (packageName == null) {
            // ArgumentErrors.fail runs first on a null package name, and the check below throws if
            // execution gets past it.
            ArgumentErrors.fail(4);
        }
        Intrinsics.checkNotNullExpressionValue(packageName, "");
        // Marks a lookup inside a classifier, unlike the PACKAGE scope used by
        // recordLookupWithModel.
        final ScopeKind classifier = ScopeKind.CLASSIFIER;
        final String identifier = name.identifier;
        if (identifier == null) {
            Name.reportNull(1);
        }
        Intrinsics.checkNotNullExpressionValue(identifier, "");
        recordLookup.record(filePath, create, packageName, classifier, identifier);
    }

    public static final void recordLookupWithModel(LookupTracker recordLookupWithModel, LookupContext lookupContext, LookupSource packageFqName, Name name) {
        Intrinsics.checkNotNullParameter(recordLookupWithModel, "");
        Intrinsics.checkNotNullParameter(lookupContext, "");
        Intrinsics.checkNotNullParameter(packageFqName, "");
        Intrinsics.checkNotNullParameter(name, "");
        // Despite its name, this local holds the package name of the source's fqName; it is
        // recorded as the scope, while the real file path comes from the location.
        final String filePath = packageFqName.getSource().fqName.packageName;
        if (filePath == null) {
            ArgumentErrors.fail(4);
        }
        if (filePath == null) {
            ClassId.reportNull(4);
        }
        Intrinsics.checkNotNullExpressionValue(filePath, "");
        final String identifier = name.identifier;
        if (identifier == null) {
            Name.reportNull(1);
        }
        Intrinsics.checkNotNullExpressionValue(identifier, "");
        Intrinsics.checkNotNullParameter(recordLookupWithModel, "");
        Intrinsics.checkNotNullParameter(lookupContext, "");
        Intrinsics.checkNotNullParameter(filePath, "");
        Intrinsics.checkNotNullParameter(identifier, "");
        lookup: {
            // Unlike recordLookup, the no-op check comes after the package and identifier are
            // checked, so a null there throws even for the DO_NOTHING tracker.
            if (recordLookupWithModel != LookupTracker.DO_NOTHING.INSTANCE) {
                final LookupLocation location = lookupContext.getLocation();
                if (location == null) {
                    // Leaving the labelled block ends the method without recording, the same as
                    // the return below.
                    break lookup;
                }
                final Position.onMessageChannelReady positionDefaults = Position.extraCallbackWithResult;
                final Position create = Position.extraCallback();
                recordLookupWithModel.record(location.getFilePath(), create, filePath, ScopeKind.PACKAGE, identifier);
            }
            return;
        }
    }
}
