/*
 * Contract of three hooks: execute maps a Params array to a Result, alongside cancel and onResult.
 */
package o;

public interface TaskCallback<Params, Result> {

    Result execute(Params[] params);

    void cancel();

    void onResult(final Result message);

}
