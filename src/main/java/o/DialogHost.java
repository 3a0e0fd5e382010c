/*
 * A dialog delegate that other delegates can attach to and detach from.
 */
package o;

public interface DialogHost extends DialogDelegate
{
    void attach(final DialogDelegate delegate);
    
    void detach(final DialogDelegate delegate);
}
