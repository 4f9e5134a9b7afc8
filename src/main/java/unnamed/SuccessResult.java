/*
 * Success result whose output data is set to OutputData.EMPTY at construction. Equality needs
 * exactly this class and equal output data. The hash adds the output data's hash to 31 times the
 * hash of the class name, in line with that equality.
 */
package unnamed;

public final class SuccessResult extends ResultBase {
   public final OutputData outputData;

   public SuccessResult() {
      super();
      this.outputData = OutputData.EMPTY;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && SuccessResult.class == other.getClass()) {
         SuccessResult result = (SuccessResult) other;
         return this.outputData.equals(result.outputData);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int classHash = SuccessResult.class.getName().hashCode() * 31;
      return this.outputData.hashCode() + classHash;
   }

   @Override
   public final String toString() {
      return "Success {mOutputData=" + this.outputData + '}';
   }
}
