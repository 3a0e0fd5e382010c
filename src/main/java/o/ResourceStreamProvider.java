package o;

import java.io.InputStream;

/**
 * Finds classes and resources through the given class loader.
 */
public final class ResourceStreamProvider implements CoroutineAuthPromptCallback
{
    private final ClassLoader classLoader;
    private final TrustedWebActivityDisplayMode lock;
    
    public ResourceStreamProvider(final ClassLoader classLoader) {
        NullChecks.checkNotNullParam(classLoader, "");
        this.classLoader = classLoader;
        this.lock = new TrustedWebActivityDisplayMode();
    }
    
    /**
     * Returns null when no class of that name is found, and also when no loaded wrapper is
     * produced.
     */
    private final CoroutineAuthPromptCallback.Result loadClass(final String s) {
        final Class foundClass = BiometricPrompt$ResetCallbackObserver.tryLoadClass(this.classLoader, s);
        CoroutineAuthPromptCallback.Result.Found found;
        if (foundClass != null) {
            final LoadedClass.Factory factory = LoadedClass.FACTORY;
            final LoadedClass loaded = ((LoadedClass.Factory) null).create(foundClass);
            if (loaded != null) {
                found = new CoroutineAuthPromptCallback.Result.Found((Class3BiometricOrCredentialAuthExtensionsKt$authenticate$2$authPrompt$1)loaded);
            }
            else {
                found = null;
            }
        }
        else {
            found = null;
        }
        return (CoroutineAuthPromptCallback.Result)found;
    }
    
    @Override
    public final CoroutineAuthPromptCallback.Result findByLocation(final ClassLocation location) {
        NullChecks.checkNotNullParam(location, "");
        final BrowserServiceFileProvider$FileSaveTask relativeName = location.relativeName;
        if (relativeName == null) {
            ClassLocation.reportNullPart(6);
        }
        final String name = relativeName.path.text;
        if (name == null) {
            NameChecks.reportNullName(4);
        }
        if (name == null) {
            BrowserServiceFileProvider$FileSaveTask.reportNullText(4);
        }
        NullChecks.checkNotNullValue(name, "");
        NullChecks.checkNotNullParam(name, "");
        String s = name.replace('.', '$');
        NullChecks.checkNotNullValue(s, "");
        final BrowserServiceFileProvider$FileSaveTask packageName = location.packageName;
        if (packageName == null) {
            ClassLocation.reportNullPart(5);
        }
        // An empty package adds no prefix, so the name is not given a leading dot.
        if (!packageName.path.text.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            final BrowserServiceFileProvider$FileSaveTask packageName2 = location.packageName;
            if (packageName2 == null) {
                ClassLocation.reportNullPart(5);
            }
            sb.append(packageName2);
            sb.append('.');
            sb.append(s);
            s = sb.toString();
        }
        return this.loadClass(s);
    }
    
    @Override
    public final CoroutineAuthPromptCallback.Result findByReference(final ClassReference reference) {
        NullChecks.checkNotNullParam(reference, "");
        final BrowserServiceFileProvider$FileSaveTask qualifiedName = reference.getQualifiedName();
        if (qualifiedName == null) {
            return null;
        }
        final String name = qualifiedName.path.text;
        if (name == null) {
            NameChecks.reportNullName(4);
        }
        if (name == null) {
            BrowserServiceFileProvider$FileSaveTask.reportNullText(4);
        }
        if (name == null) {
            return null;
        }
        return this.loadClass(name);
    }
    
    @Override
    public final InputStream openResource(final BrowserServiceFileProvider$FileSaveTask browserServiceFileProvider$FileSaveTask) {
        NullChecks.checkNotNullParam(browserServiceFileProvider$FileSaveTask, "");
        final BrowserServiceFileProvider$FileCleanupTask basePackage = KnownPackages.BASE;
        if (basePackage == null) {
            BrowserServiceFileProvider$FileSaveTask.reportNullText(12);
        }
        if (!browserServiceFileProvider$FileSaveTask.path.startsWith(basePackage)) {
            return null;
        }
        return this.lock.loadResource(ResourcePaths.Defaults.pathOf(browserServiceFileProvider$FileSaveTask));
    }
}
