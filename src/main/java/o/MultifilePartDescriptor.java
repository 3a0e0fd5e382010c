/*
 * Describes the package part that a binary class was loaded from, for deserialized Kotlin
 * declarations. The public constructor computes the class name from the binary class identifier.
 * For a multifile class part it also takes the facade name from the header, then hands both names
 * and the binary class to the private constructor. presentableString and toString depend on
 * className. The incompatibility data and the pre-release flag never reach the private
 * constructor.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability;
import kotlin.text.StringsKt;

public final class MultifilePartDescriptor implements ContainerSource {
    /**
     * Internal, slash-separated name of this part's class; the private constructor rejects null.
     */
    public final InternalClassName className;
    /**
     * Internal name of the multifile facade, or null for any other kind of class or when the
     * header names no facade.
     */
    public final InternalClassName facadeName;
    public final BinaryClass authPrompt;

    /**
     * Only the two names and the binary class are kept in fields. facadeName is the one parameter
     * that is allowed to be null.
     */
    private MultifilePartDescriptor(InternalClassName className, InternalClassName facadeName, ProtoBuf.Package packageProto, StringTable strings, DeserializedContainerAbiStability abiStability, BinaryClass authPrompt) {
        super();
        Intrinsics.checkNotNullParameter(className, "");
        Intrinsics.checkNotNullParameter(packageProto, "");
        Intrinsics.checkNotNullParameter(strings, "");
        Intrinsics.checkNotNullParameter(abiStability, "");
        this.className = className;
        this.facadeName = facadeName;
        this.authPrompt = authPrompt;

        GeneratedMessageLite.GeneratedExtension extension = JvmProtoBuf.ICustomTabsCallback$Default;
        Intrinsics.checkNotNullExpressionValue(extension, "");
        Integer nameIndex = (Integer)ProtoExtensions.getExtensionOrNull((GeneratedMessageLite.ExtendableMessage)packageProto, extension);
        if (nameIndex != null) {
            int index = nameIndex;
            strings.lookup(index);
        }

    }

    public MultifilePartDescriptor(BinaryClass authPrompt, ProtoBuf.Package packageProto, StringTable strings, IncompatibleVersionData<MetadataVersion> incompatibility, boolean preReleaseInvisible, DeserializedContainerAbiStability abiStability) {
        // Both names must be computed in static helpers, because Java requires the this call to be
        // the first statement.
        this(classNameOf(authPrompt, packageProto, strings, abiStability), facadeNameOf(authPrompt), packageProto, strings, abiStability, authPrompt);
    }

    private static InternalClassName classNameOf(BinaryClass authPrompt, ProtoBuf.Package packageProto, StringTable strings, DeserializedContainerAbiStability abiStability) {
        Intrinsics.checkNotNullParameter(authPrompt, "");
        Intrinsics.checkNotNullParameter(packageProto, "");
        Intrinsics.checkNotNullParameter(strings, "");
        Intrinsics.checkNotNullParameter(abiStability, "");
        // The other three parameters are only checked for null here.
        InternalClassName className = InternalClassName.fromClassIdentifier(authPrompt.classIdentifier());
        Intrinsics.checkNotNullExpressionValue(className, "");
        return className;
    }

    // only a non-empty name of a multifile class part yields a facade name
    private static InternalClassName facadeNameOf(BinaryClass authPrompt) {
        KotlinClassHeader header = authPrompt.header();
        String facade = header.extraCallbackWithResult;
        if (header.kind != KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) {
            facade = null;
        }

        InternalClassName facadeName;
        if (facade != null && facade.length() > 0) {
            if (facade == null) {
                InternalClassName.reportNull(0);
            }

            // For example, a part whose header names the facade a/b/UtilsKt gets that internal
            // name, while a plain class gets no facade.
            facadeName = new InternalClassName(facade);
        } else {
            facadeName = null;
        }
        return facadeName;
    }

    public final String presentableString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Class '");
        InternalClassName name = this.className;
        // The qualified name is rebuilt from className's package and the simple name that
        // fileCleanupTask returns.
        String qualified = new ClassIdentifier(name.packageName(), this.fileCleanupTask()).asQualifiedName().unsafeName.value;
        if (qualified == null) {
            UnsafeQualifiedName.reportNull(4);
        }
        if (qualified == null) {
            QualifiedName.reportNull(4);
        }
        builder.append(qualified);
        builder.append('\'');
        return builder.toString();
    }

    public final SourceFileInfo sourceFile() {
        // The result is always NONE, whichever binary class this descriptor holds.
        SourceFileInfo source = SourceFileInfo.NONE;
        Intrinsics.checkNotNullExpressionValue(source, "");
        return source;
    }

    public final SimpleName fileCleanupTask() {
        InternalClassName name = this.className;
        String internalName = name.internalName;
        if (internalName == null) {
            InternalClassName.reportNull(8);
        }

        Intrinsics.checkNotNullExpressionValue(internalName, "");
        // substringAfterLast returns the text after the last slash, or the whole string when there
        // is none, so a/b/FooKt gives FooKt and FooKt stays FooKt.
        SimpleName simpleName = SimpleName.identifier(StringsKt.substringAfterLast(internalName, '/', internalName));
        Intrinsics.checkNotNullExpressionValue(simpleName, "");
        return simpleName;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(": ");
        // className is appended through its own toString.
        builder.append(this.className);
        return builder.toString();
    }
}
