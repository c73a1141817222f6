/*
 * Holds the cause of an `IllegalStateException` in its own field and returns it from `getCause`.
 * The message-only constructor leaves that field null.
 */
package util.asn1;

public final class ChainedIllegalStateException extends IllegalStateException {
   private static int guardCount;
   private static int guardSeed = 1;
   /**
    * Set only by the two-argument constructor; `super(message)` is never given the cause.
    */
   private Throwable cause;

   public ChainedIllegalStateException(String message) {
      super(message);
   }

   public ChainedIllegalStateException(String message, Throwable cause) {
      super(message);
      this.cause = cause;
   }

   @Override
   public Throwable getCause() {
      int count = guardCount;
      int step = ((count | 0x5f) << 1) - (count ^ 0x5f);
      guardSeed = step % 128;
      Throwable result = this.cause;
      int next = (count ^ 0x23) + ((count & 0x23) << 1);
      guardSeed = next % 128;
      return result;
   }
}
