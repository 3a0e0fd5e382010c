/*
 * Immutable pair of an implementation object and a prompt-info builder, held in public final
 * fields; outside code can create one only through the public constructor that takes an extra
 * byte.
 */
package o;

public final class AuthenticationHelpMessage {
   public static final Companion MARKER = new Companion((byte)0);
   public final PackageIdentityUtils$Pre28Implementation implementation;
   public final BiometricPrompt$PromptInfo$Builder builder;

   private AuthenticationHelpMessage(PackageIdentityUtils$Pre28Implementation implementation, BiometricPrompt$PromptInfo$Builder builder) {
      this.implementation = implementation;
      this.builder = builder;
   }

   /**
    * The byte is ignored; it only gives this public constructor a signature distinct from the
    * private two-argument one it delegates to.
    */
   public AuthenticationHelpMessage(PackageIdentityUtils$Pre28Implementation implementation, BiometricPrompt$PromptInfo$Builder builder, byte marker) {
      this(implementation, builder);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The byte is ignored here too; it only separates this constructor from the private
       * no-argument one.
       */
      public Companion(byte marker) {
         this();
      }
   }
}
