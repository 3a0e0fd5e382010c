/*
 * Message contract built on MessageLiteOrBuilder. A message reports its serialized size, writes
 * itself to a CodedOutputStream, exposes a Parser for its type, and hands out builders, either new
 * ones or ones copied from itself. The nested Builder reads fields from a CodedInputStream with an
 * extension registry and then builds the message.
 */
package o;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public interface ServiceCallbacks extends MessageLiteOrBuilder {

    Builder createBuilder();

    int getSize();

    void writeTo(CodedOutputStream output) throws IOException;

    Parser<? extends ServiceCallbacks> getParser();

    Builder copyToBuilder();

    public interface Builder extends Cloneable, MessageLiteOrBuilder {

        Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException;

        ServiceCallbacks build();
    }
}
