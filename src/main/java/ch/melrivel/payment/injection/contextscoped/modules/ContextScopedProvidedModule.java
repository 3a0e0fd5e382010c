/*
 * Assembles permission rationale dialogs for camera and contacts. The content methods build a map
 * keyed by PermissionCase. The builder methods pass such a map, together with a RationaleMode and
 * RationaleLabels, into a new RationaleDialogBuilder. The camera and contacts builder methods have
 * identical bodies.
 */
package ch.melrivel.payment.injection.contextscoped.modules;

import ch.melrivel.payment.ui.permissions.management.PermissionCase;

import java.util.HashMap;
import java.util.Map;

import o.CameraDialogContent;
import o.ContactsPermissionTexts;
import o.PermissionTexts;
import o.RationaleDialogBuilder;
import o.RationaleLabels;
import o.RationaleMode;

public class ContextScopedProvidedModule {

    public RationaleDialogBuilder provideRationaleDialogBuilderForCamera(Map<PermissionCase, PermissionTexts> contents, RationaleMode rationaleMode, RationaleLabels labels) {
        return new RationaleDialogBuilder(contents, rationaleMode, labels);
    }

    public RationaleDialogBuilder provideRationaleDialogBuilderForContacts(Map<PermissionCase, PermissionTexts> contents,
                                                                    RationaleMode rationaleMode, RationaleLabels labels) {
        return new RationaleDialogBuilder(contents, rationaleMode, labels);
    }

    public Map<PermissionCase, PermissionTexts> provideDialogContentForCamera(CameraDialogContent cameraDialogContent) {
        // Each call creates a new mutable HashMap holding only DENIED_ALWAYS; looking up any other
        // PermissionCase in it returns null.
        Map<PermissionCase, PermissionTexts> dialogContent = new HashMap<>();
        dialogContent.put(PermissionCase.DENIED_ALWAYS, cameraDialogContent);
        return dialogContent;
    }

    public Map<PermissionCase, PermissionTexts> provideDialogContentForContacts(ContactsPermissionTexts contactsDialogContent) {
        Map<PermissionCase, PermissionTexts> dialogContent = new HashMap<>();
        // Same single-key shape as the camera map, with the contacts texts stored as
        // PermissionTexts.
        dialogContent.put(PermissionCase.DENIED_ALWAYS, contactsDialogContent);
        return dialogContent;
    }
}
