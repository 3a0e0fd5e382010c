package ch.melrivel.payment.injection.contextscoped.modules;

import ch.melrivel.payment.ui.permissions.management.PermissionCase;

import java.util.Map;

import javax.inject.Provider;

import o.ContactsDialogContent;
import o.Factory;
import o.PermissionDialogContent;

/**
 * Factory for the contacts dialog content map; every get() builds a new single-entry map.
 */
public final class ContextScopedProvidedModule_ProvideDialogContentForContactsFactory implements Factory<Map<PermissionCase, PermissionDialogContent>> {
    private final ContextScopedProvidedModule module;

    private final Provider<ContactsDialogContent> contactsDialogContentProvider;

    public ContextScopedProvidedModule_ProvideDialogContentForContactsFactory(ContextScopedProvidedModule module, Provider<ContactsDialogContent> contactsDialogContentProvider) {
        this.module = module;
        this.contactsDialogContentProvider = contactsDialogContentProvider;
    }

    @Override
    public Map<PermissionCase, PermissionDialogContent> get() {
        // The contacts content is fetched from its provider on each call before the map is built.
        return provideDialogContentForContacts(module, contactsDialogContentProvider.get());
    }

    public static ContextScopedProvidedModule_ProvideDialogContentForContactsFactory create(ContextScopedProvidedModule module, Provider<ContactsDialogContent> contactsDialogContentProvider1) {
        return new ContextScopedProvidedModule_ProvideDialogContentForContactsFactory(module, contactsDialogContentProvider1);
    }

    /**
     * Static entry point so the null check applies both through get() and to direct callers.
     */
    public static Map<PermissionCase, PermissionDialogContent> provideDialogContentForContacts(ContextScopedProvidedModule instance, ContactsDialogContent contactsDialogContent1) {
        Map<PermissionCase, PermissionDialogContent> dialogContent = instance.provideDialogContentForContacts(contactsDialogContent1);
        // A null map from the module fails here with a NullPointerException rather than reaching
        // the builder.
        if (dialogContent == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dialogContent;
    }
}
