package o;

public interface ClassDeclarationOwner extends DeclarationOwner {
    ClassDeclaration getClassDeclaration();
}
