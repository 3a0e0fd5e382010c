/*
 * Contracts for reading indexed values with a size and close, and for writing strings and integers
 * with a flush; Writer also takes result and cancel callbacks.
 */
package o;

public interface Storage
{
    public interface Reader<U> extends ViewCallbacks.BaseCallback
    {
        void close();
        
        U get(final int index);
        
        int size();
    }
    
    public interface Writer extends ViewCallbacks.ResultCallback, ViewCallbacks.CancelCallback
    {
        void flush();
        
        void write(final String value);
        
        void writeInt(final int value);
    }
}
