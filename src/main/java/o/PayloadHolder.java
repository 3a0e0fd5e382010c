/*
 * Identifiable item that exposes a payload and yields a holder rewritten by a type substitutor.
 */
package o;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface PayloadHolder extends Identifiable
{
    Payload getPayload();
    
    PayloadHolder substitute(final TypeSubstitutor substitutor);
}
