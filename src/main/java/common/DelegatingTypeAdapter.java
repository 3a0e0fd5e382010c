package common;

import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;

/**
 * Gson's SerializationDelegatingTypeAdapter under the name TypeAdapterResolver checks for.
 */
public abstract class DelegatingTypeAdapter<T> extends SerializationDelegatingTypeAdapter<T> {
}
