/*
 * Single-method callback that receives a changed value as a plain int.
 */
package o;

public interface ValueChangeListener{

    void onValueChanged(int Integer);

}
