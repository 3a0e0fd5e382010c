/*
 * Config element exposing variance, type and a flag, refinable through a ConfigRefiner.
 */
package o;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public interface MutableConfig extends ConfigElement
{
    Variance getVariance();
    
    ConfigType getConfigType();
    
    boolean isFlagged();
    
    MutableConfig refine(ConfigRefiner refiner);
}
