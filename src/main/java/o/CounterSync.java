/*
 * Contract for loading and saving a persisted counter value.
 */
package o;

public interface CounterSync
{
    void load();
    
    void save();
}
