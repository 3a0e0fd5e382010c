package o;

/**
 * A component that names the factory it is made by (FailureCallback narrows the factory to its own
 * type); no caller calls a member of the factory.
 */
public interface Component {
    Factory<? extends Component> factory();

    interface Factory<T extends Component> {
    }
}
