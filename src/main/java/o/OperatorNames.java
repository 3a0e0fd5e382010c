/*
 * Builds Kotlin Name constants for operator-convention function names when the class loads, and
 * groups the unary, binary and compound-assignment names into sets. Each value is checked for null
 * by Intrinsics as it is created, so a null name makes class initialization fail at once rather
 * than later. Fields are filled one after another in the static block, and the sets near its end
 * read fields assigned earlier in the same block.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Set;

import kotlin.text.Regex;

public final class OperatorNames {

    /**
     * Each public field is assigned exactly once in the static block below.
     */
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
    /**
     * Matches "component" followed by one or more digits, for example component1 or component12.
     */
    public static final Regex COMPONENT_REGEX;
    public static final Name INC;
    public static final Name DEC;
    public static final Name RANGE_TO;
    /**
     * Holds unaryPlus, unaryMinus, not and inv; inc and dec are not in this set.
     */
    public static final Set<Name> UNARY_OPERATOR_NAMES;
    /**
     * Holds times, plus, minus, div, mod and rem, plus rangeTo.
     */
    public static final Set<Name> BINARY_OPERATOR_NAMES;
    /**
     * Holds the six compound-assignment names, timesAssign through minusAssign.
     */
    public static final Set<Name> ASSIGNMENT_OPERATOR_NAMES;

    static {
        // checkNotNullExpressionValue throws NullPointerException if the value is null, which
        // would abort class initialization.
        Name name = Name.identifier("getValue");
        Intrinsics.checkNotNullExpressionValue(name, "");
        GET_VALUE = name;
        name = Name.identifier("setValue");
        Intrinsics.checkNotNullExpressionValue(name, "");
        SET_VALUE = name;
        name = Name.identifier("provideDelegate");
        Intrinsics.checkNotNullExpressionValue(name, "");
        PROVIDE_DELEGATE = name;
        name = Name.identifier("equals");
        Intrinsics.checkNotNullExpressionValue(name, "");
        EQUALS = name;
        Intrinsics.checkNotNullExpressionValue(Name.identifier("hashCode"), "");
        name = Name.identifier("compareTo");
        Intrinsics.checkNotNullExpressionValue(name, "");
        COMPARE_TO = name;
        name = Name.identifier("contains");
        Intrinsics.checkNotNullExpressionValue(name, "");
        CONTAINS = name;
        name = Name.identifier("invoke");
        Intrinsics.checkNotNullExpressionValue(name, "");
        INVOKE = name;
        name = Name.identifier("iterator");
        Intrinsics.checkNotNullExpressionValue(name, "");
        ITERATOR = name;
        name = Name.identifier("get");
        Intrinsics.checkNotNullExpressionValue(name, "");
        GET = name;
        name = Name.identifier("set");
        Intrinsics.checkNotNullExpressionValue(name, "");
        SET = name;
        name = Name.identifier("next");
        Intrinsics.checkNotNullExpressionValue(name, "");
        NEXT = name;
        name = Name.identifier("hasNext");
        Intrinsics.checkNotNullExpressionValue(name, "");
        HAS_NEXT = name;
        Intrinsics.checkNotNullExpressionValue(Name.identifier("toString"), "");
        // Kept as a pattern instead of a Name because numbered component functions have no fixed
        // upper bound.
        COMPONENT_REGEX = new Regex("component\\d+");
        Intrinsics.checkNotNullExpressionValue(Name.identifier("and"), "");
        Intrinsics.checkNotNullExpressionValue(Name.identifier("or"), "");
        Intrinsics.checkNotNullExpressionValue(Name.identifier("xor"), "");
        Name inv = Name.identifier("inv");
        Intrinsics.checkNotNullExpressionValue(inv, "");
        Intrinsics.checkNotNullExpressionValue(Name.identifier("shl"), "");
        Intrinsics.checkNotNullExpressionValue(Name.identifier("shr"), "");
        Intrinsics.checkNotNullExpressionValue(Name.identifier("ushr"), "");
        name = Name.identifier("inc");
        Intrinsics.checkNotNullExpressionValue(name, "");
        INC = name;
        name = Name.identifier("dec");
        Intrinsics.checkNotNullExpressionValue(name, "");
        DEC = name;
        // Names used only to build the sets below are kept in locals, not exposed as fields.
        Name plus = Name.identifier("plus");
        Intrinsics.checkNotNullExpressionValue(plus, "");
        Name minus = Name.identifier("minus");
        Intrinsics.checkNotNullExpressionValue(minus, "");
        Name not = Name.identifier("not");
        Intrinsics.checkNotNullExpressionValue(not, "");
        Name unaryMinus = Name.identifier("unaryMinus");
        Intrinsics.checkNotNullExpressionValue(unaryMinus, "");
        Name unaryPlus = Name.identifier("unaryPlus");
        Intrinsics.checkNotNullExpressionValue(unaryPlus, "");
        Name times = Name.identifier("times");
        Intrinsics.checkNotNullExpressionValue(times, "");
        Name div = Name.identifier("div");
        Intrinsics.checkNotNullExpressionValue(div, "");
        Name mod = Name.identifier("mod");
        Intrinsics.checkNotNullExpressionValue(mod, "");
        Name rem = Name.identifier("rem");
        Intrinsics.checkNotNullExpressionValue(rem, "");
        // RANGE_TO must be assigned before the binary array is built below, because the array
        // reads the field and would otherwise hold null.
        name = Name.identifier("rangeTo");
        Intrinsics.checkNotNullExpressionValue(name, "");
        RANGE_TO = name;
        Name timesAssign = Name.identifier("timesAssign");
        Intrinsics.checkNotNullExpressionValue(timesAssign, "");
        Name divAssign = Name.identifier("divAssign");
        Intrinsics.checkNotNullExpressionValue(divAssign, "");
        Name modAssign = Name.identifier("modAssign");
        Intrinsics.checkNotNullExpressionValue(modAssign, "");
        Name remAssign = Name.identifier("remAssign");
        Intrinsics.checkNotNullExpressionValue(remAssign, "");
        Name plusAssign = Name.identifier("plusAssign");
        Intrinsics.checkNotNullExpressionValue(plusAssign, "");
        Name minusAssign = Name.identifier("minusAssign");
        Intrinsics.checkNotNullExpressionValue(minusAssign, "");
        // INC and DEC are read here, so their assignments above must come first.
        Name[] simpleUnary = {INC, DEC, unaryPlus, unaryMinus, not, inv};
        Intrinsics.checkNotNullParameter(simpleUnary, "");
        SetFactory.setOf(simpleUnary);
        Name[] unary = {unaryPlus, unaryMinus, not, inv};
        Intrinsics.checkNotNullParameter(unary, "");
        UNARY_OPERATOR_NAMES = SetFactory.setOf(unary);
        // Arrays are turned into sets through SetFactory.setOf; the order of elements in each
        // array follows the declaration order above.
        Name[] binary = {times, plus, minus, div, mod, rem, RANGE_TO};
        Intrinsics.checkNotNullParameter(binary, "");
        BINARY_OPERATOR_NAMES = SetFactory.setOf(binary);
        Name[] assignment = {timesAssign, divAssign, modAssign, remAssign, plusAssign, minusAssign};
        Intrinsics.checkNotNullParameter(assignment, "");
        ASSIGNMENT_OPERATOR_NAMES = SetFactory.setOf(assignment);
        Name[] delegated = {GET_VALUE, SET_VALUE, PROVIDE_DELEGATE};
        Intrinsics.checkNotNullParameter(delegated, "");
        SetFactory.setOf(delegated);
    }
}
