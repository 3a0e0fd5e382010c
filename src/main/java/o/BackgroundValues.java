/*
 * Exposes the flag and the two double values inherited from BackgroundValuesBase through the
 * BackgroundSpec getters, returning the stored fields unchanged.
 */
package o;

public final class BackgroundValues extends BackgroundValuesBase implements BackgroundSpec {
   @Override
   public final Boolean getFlag() {
      return this.flag;
   }

   @Override
   public final double getFirstValue() {
      return this.firstValue;
   }

   @Override
   public final double getSecondValue() {
      return this.secondValue;
   }
}
