package o;

import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Set;

import kotlin.text.Regex;

/**
 * Holds the operator and convention function names as Name constants. Every field is set once in
 * the static initializer below, so the names and sets are fixed when the class loads.
 */
public final class OperatorNames {

    public static final Name GET_VALUE;
    public static final Name SET_VALUE;
    public static final Name PROVIDE_DELEGATE;
    public static final Name EQUALS;
    public static final Name COMPARE_TO;
    public static final Name CONTAINS;
    public static final Name INVOKE;
    public static final Name ITERATOR;
    public static final Name GET;
    public static final Name SET;
    public static final Name NEXT;
    public static final Name HAS_NEXT;
    public static final Regex COMPONENT_REGEX;
    public static final Name INC;
    public static final Name DEC;
    public static final Name RANGE_TO;
    public static final Set<Name> UNARY_OPERATOR_NAMES;
    public static final Set<Name> BINARY_OPERATOR_NAMES;
    public static final Set<Name> ASSIGNMENT_OPERATOR_NAMES;

    static {
        Name name = Name.identifier("getValue");
        Checks.checkExpressionValueIsNotNull(name, "");
        GET_VALUE = name;
        name = Name.identifier("setValue");
        Checks.checkExpressionValueIsNotNull(name, "");
        SET_VALUE = name;
        name = Name.identifier("provideDelegate");
        Checks.checkExpressionValueIsNotNull(name, "");
        PROVIDE_DELEGATE = name;
        name = Name.identifier("equals");
        Checks.checkExpressionValueIsNotNull(name, "");
        EQUALS = name;
        Checks.checkExpressionValueIsNotNull(Name.identifier("hashCode"), "");
        name = Name.identifier("compareTo");
        Checks.checkExpressionValueIsNotNull(name, "");
        COMPARE_TO = name;
        name = Name.identifier("contains");
        Checks.checkExpressionValueIsNotNull(name, "");
        CONTAINS = name;
        name = Name.identifier("invoke");
        Checks.checkExpressionValueIsNotNull(name, "");
        INVOKE = name;
        name = Name.identifier("iterator");
        Checks.checkExpressionValueIsNotNull(name, "");
        ITERATOR = name;
        name = Name.identifier("get");
        Checks.checkExpressionValueIsNotNull(name, "");
        GET = name;
        name = Name.identifier("set");
        Checks.checkExpressionValueIsNotNull(name, "");
        SET = name;
        name = Name.identifier("next");
        Checks.checkExpressionValueIsNotNull(name, "");
        NEXT = name;
        name = Name.identifier("hasNext");
        Checks.checkExpressionValueIsNotNull(name, "");
        HAS_NEXT = name;
        Checks.checkExpressionValueIsNotNull(Name.identifier("toString"), "");
        // The pattern needs at least one digit after "component", so "component1" and
        // "component12" fit it but a bare "component" does not.
        COMPONENT_REGEX = new Regex("component\\d+");
        Checks.checkExpressionValueIsNotNull(Name.identifier("and"), "");
        Checks.checkExpressionValueIsNotNull(Name.identifier("or"), "");
        Checks.checkExpressionValueIsNotNull(Name.identifier("xor"), "");
        Name inv = Name.identifier("inv");
        Checks.checkExpressionValueIsNotNull(inv, "");
        Checks.checkExpressionValueIsNotNull(Name.identifier("shl"), "");
        Checks.checkExpressionValueIsNotNull(Name.identifier("shr"), "");
        Checks.checkExpressionValueIsNotNull(Name.identifier("ushr"), "");
        name = Name.identifier("inc");
        Checks.checkExpressionValueIsNotNull(name, "");
        INC = name;
        name = Name.identifier("dec");
        Checks.checkExpressionValueIsNotNull(name, "");
        DEC = name;
        Name plus = Name.identifier("plus");
        Checks.checkExpressionValueIsNotNull(plus, "");
        Name minus = Name.identifier("minus");
        Checks.checkExpressionValueIsNotNull(minus, "");
        Name not = Name.identifier("not");
        Checks.checkExpressionValueIsNotNull(not, "");
        Name unaryMinus = Name.identifier("unaryMinus");
        Checks.checkExpressionValueIsNotNull(unaryMinus, "");
        Name unaryPlus = Name.identifier("unaryPlus");
        Checks.checkExpressionValueIsNotNull(unaryPlus, "");
        Name times = Name.identifier("times");
        Checks.checkExpressionValueIsNotNull(times, "");
        Name div = Name.identifier("div");
        Checks.checkExpressionValueIsNotNull(div, "");
        Name mod = Name.identifier("mod");
        Checks.checkExpressionValueIsNotNull(mod, "");
        Name rem = Name.identifier("rem");
        Checks.checkExpressionValueIsNotNull(rem, "");
        name = Name.identifier("rangeTo");
        Checks.checkExpressionValueIsNotNull(name, "");
        RANGE_TO = name;
        Name timesAssign = Name.identifier("timesAssign");
        Checks.checkExpressionValueIsNotNull(timesAssign, "");
        Name divAssign = Name.identifier("divAssign");
        Checks.checkExpressionValueIsNotNull(divAssign, "");
        Name modAssign = Name.identifier("modAssign");
        Checks.checkExpressionValueIsNotNull(modAssign, "");
        Name remAssign = Name.identifier("remAssign");
        Checks.checkExpressionValueIsNotNull(remAssign, "");
        Name plusAssign = Name.identifier("plusAssign");
        Checks.checkExpressionValueIsNotNull(plusAssign, "");
        Name minusAssign = Name.identifier("minusAssign");
        Checks.checkExpressionValueIsNotNull(minusAssign, "");
        // The arrays read INC, DEC, RANGE_TO, GET_VALUE, SET_VALUE and PROVIDE_DELEGATE, so the
        // assignments of those fields must stay above the arrays.
        Name[] simpleUnary = {INC, DEC, unaryPlus, unaryMinus, not, inv};
        Checks.checkParameterIsNotNull(simpleUnary, "");
        SetFactory.setOf(simpleUnary);
        // UNARY_OPERATOR_NAMES leaves out inc and dec, so increment and decrement are never
        // counted as unary operators here.
        Name[] unary = {unaryPlus, unaryMinus, not, inv};
        Checks.checkParameterIsNotNull(unary, "");
        UNARY_OPERATOR_NAMES = SetFactory.setOf(unary);
        // The binary set holds both mod and rem, and it includes rangeTo. The assignment set has
        // no rangeTo counterpart.
        Name[] binary = {times, plus, minus, div, mod, rem, RANGE_TO};
        Checks.checkParameterIsNotNull(binary, "");
        BINARY_OPERATOR_NAMES = SetFactory.setOf(binary);
        Name[] assignment = {timesAssign, divAssign, modAssign, remAssign, plusAssign, minusAssign};
        Checks.checkParameterIsNotNull(assignment, "");
        ASSIGNMENT_OPERATOR_NAMES = SetFactory.setOf(assignment);
        Name[] delegated = {GET_VALUE, SET_VALUE, PROVIDE_DELEGATE};
        Checks.checkParameterIsNotNull(delegated, "");
        SetFactory.setOf(delegated);
    }
}
