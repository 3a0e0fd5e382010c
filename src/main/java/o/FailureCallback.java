/*
 * Component whose factory method is narrowed so it produces FailureCallback instances rather than
 * any Component.
 */
package o;

public interface FailureCallback extends Component {
    @Override
    Component.Factory<? extends FailureCallback> factory();
}
