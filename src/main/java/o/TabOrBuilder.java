/*
 * Protobuf MessageLiteOrBuilder subtype that declares no accessors of its own.
 */
package o;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TabOrBuilder extends MessageLiteOrBuilder {
}
