/*
 * Contract for a class-like declaration: its kind, modality, source, container, type info, type
 * arguments, parameters, members and related classes, plus several scopes for looking members up.
 * It combines the typed-declaration and member-declaration contracts and narrows some of their
 * return types through the overriding methods.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public interface ClassDeclaration extends Declarations$TypedDeclaration, MemberDeclaration {
    ClassDeclaration getCompanionClass();

    /**
     * Unlike getMemberScope, getStaticScope and getOuterScope, this scope is chosen by a
     * ScopeArgument, so different arguments may yield different scopes.
     */
    DeclarationScope getScope(ScopeArgument argument);

    ClassKind getKind();

    Collection<ClassDeclaration> getRelatedClasses();

    ClassMember getPrimaryMember();

    boolean isNestedType();

    ClassParameter getMainParameter();

    DeclarationScope getStaticScope();

    @Override
    ClassTypeInfo getClassTypeInfo();

    @Override
    List<TypeArgumentInfo> getTypeArgumentInfos();

    boolean isRecordType();

    ValueHolder<ClassTypeInfo> getClassTypeInfoHolder();

    @Override
    Classifier$Source getSource();

    boolean isWrapperType();

    Collection<ClassMember> getMembers();

    @Override
    Declaration getContainer();

    @Override
    Modality getModality();

    DeclarationScope getMemberScope();

    boolean isSingletonType();

    boolean isCallableType();

    List<ClassParameter> getParameters();

    ClassDeclaration getBaseClass();

    DeclarationScope getOuterScope();
}
