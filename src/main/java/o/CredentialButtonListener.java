/*
 * Declaration with an access level, whose original narrows to MemberDeclaration.
 */
package o;

public interface CredentialButtonListener extends Declaration {

    AccessLevel getAccessLevel();

    @Override
    MemberDeclaration getOriginal();
}
