/*
 * Component container that exposes a Session, a DescriptorModule and a ContentSource.
 */
package app;

public interface ModuleComponents extends ComponentContainer {
    Session getSession();

    DescriptorModule getModule();

    ContentSource read();
}
