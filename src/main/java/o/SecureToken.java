package o;

/**
 * Abstract package fragment that requires its qualified name, storage and module to be non-null.
 */
public abstract class SecureToken extends PackageFragmentBase
{
    public abstract void initialize(final DeserializationParts components);
    
    public abstract ClassDataLookup getClassDataLookup();
    
    public SecureToken(final QualifiedName qualifiedName, final StorageProvider storage, final ModuleRef module) {
        // The check helper returns the module so the checks run inside the super(...) call, before
        // any superclass code.
        super(checkArguments(qualifiedName, storage, module), qualifiedName);
    }
    
    // Runs the argument checks before the superclass constructor.
    private static ModuleRef checkArguments(final QualifiedName qualifiedName, final StorageProvider storage, final ModuleRef module) {
        Checks.checkParameterNotNull(qualifiedName, "");
        Checks.checkParameterNotNull(storage, "");
        Checks.checkParameterNotNull(module, "");
        return module;
    }
}
