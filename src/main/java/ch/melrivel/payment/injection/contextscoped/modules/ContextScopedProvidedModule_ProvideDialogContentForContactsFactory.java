/*
 * Supplies the contacts permission-text map. get reads one ContactsPermissionTexts from its
 * provider and hands it to ContextScopedProvidedModule.provideDialogContentForContacts, which
 * returns a new one-entry HashMap keyed by DENIED_ALWAYS. A null ContactsPermissionTexts is not
 * rejected here; the map simply stores null under DENIED_ALWAYS, since HashMap allows null values.
 */
package ch.melrivel.payment.injection.contextscoped.modules;

import ch.melrivel.payment.ui.permissions.management.PermissionCase;

import java.util.Map;

import javax.inject.Provider;

import o.ContactsPermissionTexts;
import dagger.internal.Factory;
import o.PermissionTexts;

public final class ContextScopedProvidedModule_ProvideDialogContentForContactsFactory implements Factory<Map<PermissionCase, PermissionTexts>> {
    private final ContextScopedProvidedModule module;

    private final Provider<ContactsPermissionTexts> contactsDialogContentProvider;

    public ContextScopedProvidedModule_ProvideDialogContentForContactsFactory(ContextScopedProvidedModule module, Provider<ContactsPermissionTexts> contactsDialogContentProvider) {
        this.module = module;
        this.contactsDialogContentProvider = contactsDialogContentProvider;
    }

    @Override
    public Map<PermissionCase, PermissionTexts> get() {
        // The provider is read first, then the module builds the map; no map is reused between
        // calls.
        return provideDialogContentForContacts(module, contactsDialogContentProvider.get());
    }

    public static ContextScopedProvidedModule_ProvideDialogContentForContactsFactory create(ContextScopedProvidedModule module, Provider<ContactsPermissionTexts> contactsDialogContentProvider1) {
        return new ContextScopedProvidedModule_ProvideDialogContentForContactsFactory(module, contactsDialogContentProvider1);
    }

    public static Map<PermissionCase, PermissionTexts> provideDialogContentForContacts(ContextScopedProvidedModule instance, ContactsPermissionTexts contactsDialogContent1) {
        Map<PermissionCase, PermissionTexts> dialogContent = instance.provideDialogContentForContacts(contactsDialogContent1);
        if (dialogContent == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dialogContent;
    }
}
