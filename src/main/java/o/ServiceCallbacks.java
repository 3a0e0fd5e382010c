package o;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

/**
 * Message that reports its size, writes itself to a coded stream, and converts to and from a
 * builder.
 */
public interface ServiceCallbacks extends MessageBase {

    Builder createBuilder();

    int getSize();

    void writeTo(CodedOutputStream output) throws IOException;

    MessageParser<? extends ServiceCallbacks> getParser();

    Builder copyToBuilder();

    public interface Builder extends Cloneable, MessageBase {

        Builder readFrom(CodedInput input, ExtensionLookup extensions) throws IOException;

        ServiceCallbacks build();
    }
}
