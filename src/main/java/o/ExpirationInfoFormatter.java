package o;

import javax.inject.Inject;

import core.ResourceProvider;

/**
 * The texts a merchant connection row shows about its validity (valid until, processing,
 * cancelled, expired): ConnectionStateBinder reads them from strings.
 */
public class ExpirationInfoFormatter {
    public final ResourceProvider strings;

    @Inject
    public ExpirationInfoFormatter(ResourceProvider strings) {
        this.strings = strings;
    }
}
