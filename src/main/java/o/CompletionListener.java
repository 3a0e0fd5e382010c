package o;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/**
 * Told once when a marketing operation without a result value has finished: done, or its module
 * error (the form of the tree's o/ResultCallback.3.java, a second copy under a name another version
 * holds).
 */
public interface CompletionListener {
    void onComplete();

    void onError(ModuleError moduleError);
}
