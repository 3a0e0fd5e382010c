package o;

/**
 * Dagger's generated-factory type (dagger.internal.Factory) under the name AppDialogFragmentFactory implements.
 */
public interface ServiceFactory<T> extends dagger.internal.Factory<T> {
}
