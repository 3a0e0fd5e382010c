/*
 * Component that exposes its current text and an update method defined by implementations.
 */
package o;

public interface TextSource extends Component, ComponentExtension {
    String getText();

    void update();
}
