/*
 * Joins CallbackHolder.Callback and a raw Operation, adding no members of its own.
 */
package o;

public interface SpinnerTarget extends CallbackHolder.Callback, Operation {
}
