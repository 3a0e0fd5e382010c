package o;

import java.util.Map;

/**
 * A request that brings its own HTTP headers.
 */
public interface HeaderProvider {
    Map<String, String> getHeaders();
}
