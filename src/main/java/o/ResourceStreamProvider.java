/*
 * Finds Kotlin classes by loading them through the given ClassLoader, and serves built-ins
 * metadata streams from a BuiltInsResourceLoader. Both findKotlinClassOrContent overloads turn
 * their input into a class name and pass it to loadClass, which yields a KotlinClass result or
 * null. findBuiltInsData answers only for names under the built-ins package.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader;

public final class ResourceStreamProvider implements KotlinClassFinder
{
    private final ClassLoader classLoader;
    /**
     * Loads the built-ins metadata resources used by findBuiltInsData.
     */
    private final BuiltInsResourceLoader lock;
    
    public ResourceStreamProvider(final ClassLoader classLoader) {
        Intrinsics.checkNotNullParameter(classLoader, "");
        this.classLoader = classLoader;
        this.lock = new BuiltInsResourceLoader();
    }
    
    private final KotlinClassFinder.Result loadClass(final String s) {
        // Null when the class cannot be loaded. A loaded class that the factory rejects also
        // yields null, so callers see a single not-found result for both cases.
        final Class foundClass = ReflectJavaClassFinderKt.tryLoadClass(this.classLoader, s);
        KotlinClassFinder.Result.KotlinClass found;
        if (foundClass != null) {
            final ReflectKotlinClass.Factory factory = ReflectKotlinClass.Factory;
            final ReflectKotlinClass loaded = factory.create(foundClass);
            if (loaded != null) {
                found = new KotlinClassFinder.Result.KotlinClass(loaded, null);
            }
            else {
                found = null;
            }
        }
        else {
            found = null;
        }
        return (KotlinClassFinder.Result)found;
    }
    
    @Override
    public final KotlinClassFinder.Result findKotlinClassOrContent(final ClassId location, final MetadataVersion metadataVersion) {
        Intrinsics.checkNotNullParameter(location, "");
        final FqName relativeName = location.getRelativeClassName();
        final String name = relativeName.asString();
        Intrinsics.checkNotNullExpressionValue(name, "");
        Intrinsics.checkNotNullParameter(name, "");
        // Nested classes use '$' in binary names, so dots in the relative name are replaced;
        // Map.Entry becomes Map$Entry.
        String s = name.replace('.', '$');
        Intrinsics.checkNotNullExpressionValue(s, "");
        final FqName packageName = location.getPackageFqName();
        // The root package has an empty name and gets no prefix. Package kotlin.collections with
        // Map.Entry gives kotlin.collections.Map$Entry, while Foo.Bar in the root package gives
        // Foo$Bar.
        if (!packageName.asString().isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            final FqName packageName2 = location.getPackageFqName();
            sb.append(packageName2);
            sb.append('.');
            sb.append(s);
            s = sb.toString();
        }
        return this.loadClass(s);
    }
    
    @Override
    public final KotlinClassFinder.Result findKotlinClassOrContent(final JavaClass reference, final MetadataVersion metadataVersion) {
        Intrinsics.checkNotNullParameter(reference, "");
        final FqName qualifiedName = reference.getFqName();
        // A Java class without a qualified name cannot be looked up, so it yields null.
        if (qualifiedName == null) {
            return null;
        }
        final String name = qualifiedName.asString();
        if (name == null) {
            return null;
        }
        // The qualified name is used as it is, with no '$' rewriting, unlike the ClassId overload.
        return this.loadClass(name);
    }
    
    @Override
    public final InputStream findBuiltInsData(final FqName browserServiceFileProvider$FileSaveTask) {
        Intrinsics.checkNotNullParameter(browserServiceFileProvider$FileSaveTask, "");
        final Name basePackage = StandardNames.BUILT_INS_PACKAGE_NAME;
        // Any name outside the built-ins package yields null without touching the resource loader.
        if (!browserServiceFileProvider$FileSaveTask.startsWith(basePackage)) {
            return null;
        }
        // The loader's Java 9 build declares IOException, which this interface's Kotlin callers never saw
        try {
            // The built-ins file path is derived from the requested package name. The caller gets
            // the loader's stream directly and is responsible for closing it.
            return this.lock.loadResource(BuiltInSerializerProtocol.INSTANCE.getBuiltInsFilePath(browserServiceFileProvider$FileSaveTask));
        } catch (IOException e) {
            // A failed read surfaces as an UncheckedIOException carrying the original IOException
            // as its cause.
            throw new UncheckedIOException(e);
        }
    }
}
