/*
 * Base type carrying an enabled flag; Value adds a ConfigRefiner field.
 */
package o;

public abstract class BaseModel
{
    public boolean enabled;
    
    public static final class Value extends BaseModel
    {
        public ConfigRefiner value;
    }
}
