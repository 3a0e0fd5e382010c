/*
 * Reads a built-ins package fragment from a stream. A version header comes first: an int count,
 * then that many ints. If that version is compatible with the current compiler, the rest is parsed
 * as protobuf with the built-ins extensions. Otherwise the fragment is null. The result pairs the
 * fragment with the version, the stream is closed on both the normal and failing paths, and
 * checked exceptions reach the caller unchanged through a generic rethrow.
 */
package o;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

public final class PackageFragmentReader {
    public static final Pair<ProtoBuf.PackageFragment, BuiltInsBinaryVersion> readPackageFragment(InputStream inputStream) {
        try {
            // A null stream fails here with a null-pointer exception before anything is read.
            Intrinsics.checkNotNull(inputStream, "");
            Closeable closeable = (Closeable) inputStream;
            Pair pair;
            try {
                InputStream stream = (InputStream) closeable;
                BuiltInsBinaryVersion.Companion companion = BuiltInsBinaryVersion.Companion;
                Intrinsics.checkNotNull(stream, "");
                // DataInputStream reads big-endian ints and does not buffer ahead, so the protobuf
                // parse below starts right after the header on the same stream.
                DataInputStream dataInputStream = new DataInputStream(stream);
                // The version is stored as a count followed by that many ints
                Iterable<Integer> iterable = (Iterable) new IntRange(1, dataInputStream.readInt());
                Intrinsics.checkNotNull(iterable, "");
                // For a header of 3, 1, 4, 2 the loop reads three ints and yields {1, 4, 2}; a
                // count of zero or below gives an empty range and an empty version.
                Collection<Integer> collection = (Collection) new ArrayList<>(10);
                Iterator<Integer> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ((IntIterator) iterator).nextInt();
                    collection.add(dataInputStream.readInt());
                }
                int[] numbers = CollectionsKt.toIntArray((Collection) (List) collection);
                // The version is built from a fresh copy of the array.
                int[] versionNumbers = Arrays.copyOf(numbers, numbers.length);
                BuiltInsBinaryVersion version = new BuiltInsBinaryVersion(versionNumbers);
                ProtoBuf.PackageFragment packageFragment;
                // On an incompatible version nothing after the header is read, and the caller gets
                // a null fragment alongside the version.
                if (version.isCompatibleWithCurrentCompilerVersion()) {
                    ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
                    // Extensions must be registered before parseFrom, or their fields are not
                    // recognized as extensions.
                    BuiltInsProtoBuf.registerAllExtensions(registry);
                    packageFragment = ProtoBuf.PackageFragment.parseFrom(stream, registry);
                } else {
                    packageFragment = null;
                }
                pair = new Pair<>(packageFragment, version);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // Closes with the failure as cause, so an error from close is attached as
                    // suppressed instead of hiding the original.
                    CloseableKt.closeFinally(closeable, e);
                }
            }
            // The normal path closes with no cause.
            CloseableKt.closeFinally(closeable, null);
            return pair;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable without declaring it, since the generic cast is erased; it never
     * returns, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
