package o;

/** What o.SessionFactory makes over the network client, message handler and settings it is given. */
public final class ClientSession {
    public final SmartphoneNetworkClient client;
    public final MessageHandler messageHandler;
    public final ClientConfig config;

    public ClientSession(SmartphoneNetworkClient client, MessageHandler messageHandler, ClientConfig config) {
        this.client = client;
        this.messageHandler = messageHandler;
        this.config = config;
    }
}
