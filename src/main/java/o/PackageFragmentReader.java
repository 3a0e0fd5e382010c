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
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class PackageFragmentReader {
    public static final Pair<ProtoBuf.PackageFragment, PackageVersion> readPackageFragment(InputStream inputStream) {
        try {
            NullChecks.checkNotNull(inputStream, "");
            Closeable closeable = (Closeable) inputStream;
            Pair pair;
            try {
                InputStream stream = (InputStream) closeable;
                PackageVersion.Companion companion = PackageVersion.Companion;
                NullChecks.checkNotNull(stream, "");
                DataInputStream dataInputStream = new DataInputStream(stream);
                // The version is stored as a count followed by that many ints
                Iterable<Integer> iterable = (Iterable) new IndexRange(1, dataInputStream.readInt());
                NullChecks.checkNotNull(iterable, "");
                Collection<Integer> collection = (Collection) new ArrayList<>(10);
                Iterator<Integer> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ((IndexIterator) iterator).nextInt();
                    collection.add(dataInputStream.readInt());
                }
                int[] numbers = CollectionConversions.toIntArray((Collection) (List) collection);
                int[] versionNumbers = Arrays.copyOf(numbers, numbers.length);
                PackageVersion version = new PackageVersion(versionNumbers);
                ProtoBuf.PackageFragment packageFragment;
                if (version.isCompatible()) {
                    ProtoExtensionRegistry registry = ProtoExtensionRegistry.newInstance();
                    ExtensionLoader.registerAllExtensions(registry);
                    packageFragment = ProtoBuf.PackageFragment.extraCallbackWithResult(stream, registry);
                } else {
                    packageFragment = null;
                }
                pair = new Pair<>(packageFragment, version);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableSupport.closeFinally(closeable, e);
                }
            }
            CloseableSupport.closeFinally(closeable, null);
            return pair;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
