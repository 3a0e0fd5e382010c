/*
 * Contract for a gated step: validate a response, post a Task with run and cancel hooks, and
 * report or reset the pending state.
 */
package o;

import ch.melrivel.issuing.walletapp.model.AuthenticationResponse;

public interface UiRunner
{
    boolean isPending();
    
    void post(final Task task);
    
    void reset();
    
    boolean validate(final AuthenticationResponse response);
    
    public interface Task
    {
        void onCancel();
        
        void onRun();
    }
}
