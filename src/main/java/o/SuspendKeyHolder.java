package o;

/**
 * Holds the qualified name kotlin.suspend as a shared constant.
 */
public final class SuspendKeyHolder {
   public static final QualifiedName SUSPEND = new QualifiedName("kotlin.suspend");

   static {
      QualifiedName packageName = BuiltInNames.PACKAGE;
      SimpleName suspendName = SimpleName.identifier("suspend");
      NullChecks.checkNotNullExpression(suspendName, "");
      new MemberIdentifier(packageName, suspendName);
   }
}
