/*
 * Application-scoped holder, created by injection, for a first-in-first-out queue of Intents and a
 * public active flag that starts false.
 */
package o;

import android.content.Intent;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

@ApplicationScoped
public final class PendingIntentQueue {
    Queue<Intent> intents = new LinkedList<>();
    public boolean active = false;

    @Inject
    public PendingIntentQueue(OptionsRepository options) {}
}
