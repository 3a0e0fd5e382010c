/*
 * DescriptorNode variant that narrows the parameter and request-method getters and adds a flag,
 * access to a type holder and constants, and substitution that yields another source.
 */
package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface RequestMethodSource extends DescriptorNode {
   @Override
   List<ParameterEntry> getParameters();

   boolean isFlagged();

   RequestMethodSource substitute(TypeSubstitutor substitutor);

   TypeHolder getTypeHolder();

   HintConstants getConstants();

   @Override
   ShareTarget$RequestMethod getRequestMethod();
}
