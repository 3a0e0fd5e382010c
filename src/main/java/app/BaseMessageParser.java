/*
 * Turns bytes into messages of the parser's type. The input can be a ByteData, a whole InputStream
 * or a length-prefixed stream. Each public method first parses partially through readFrom over a
 * CodedInput. It then passes the result to checkMessageInitialized, which rejects a message with
 * missing required content and attaches the partial message to the exception. The delimited
 * variant reads a varint length and limits the parse to that many bytes. The static initializer
 * calls ParseExtensions.ensureLoaded when the class loads, before any parse can run.
 */
package app;

import java.io.IOException;
import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public abstract class BaseMessageParser<MessageType extends ProtoMessage>
        implements MessageParser {
    static {
        ParseExtensions.ensureLoaded();
    }

    /**
     * Null passes through unchanged, which is how a delimited read at end of stream returns null.
     * An uninitialized message is thrown as the exception's unfinishedMessage, so a caller can
     * still inspect what was read.
     */
    private static ProtoMessage checkMessageInitialized(
            ProtoMessage message)
            throws InvalidProtocolBufferException {
        if (message != null && !message.isInitialized()) {
            Throwable cause = message instanceof BaseProtoMessage
                    ? new UninitializedMessageException()
                    : new UninitializedMessageException();
            InvalidProtocolBufferException e = new InvalidProtocolBufferException(cause.getMessage());
            e.unfinishedMessage = message;
            throw e;
        }
        return message;
    }

    private MessageType parsePartialFrom(
            ByteData input, ParseExtensions extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            CodedInput wrapper = input.newCodedInput();
            ProtoMessage result = (ProtoMessage) readFrom(wrapper, extensionRegistry);
            try {
                // After readFrom, the reader's last tag must be 0. Any other value fails the
                // parse, and the catch below attaches the already built result to that exception.
                if (wrapper.lastTag != 0) {
                    throw InvalidProtocolBufferException.extraCallback();
                }
                return (MessageType) result;
            } catch (InvalidProtocolBufferException e) {
                e.unfinishedMessage = result;
                throw e;
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        }
    }

    private MessageType parsePartialFrom(
            InputStream input, ParseExtensions extensionRegistry)
            throws InvalidProtocolBufferException {
        // Same flow as the ByteData overload, but the CodedInput reads straight from the stream.
        CodedInput wrapper = new CodedInput(input);
        ProtoMessage result = (ProtoMessage) readFrom(wrapper, extensionRegistry);
        try {
            if (wrapper.lastTag != 0) {
                throw InvalidProtocolBufferException.extraCallback();
            }
            return (MessageType) result;
        } catch (InvalidProtocolBufferException e) {
            e.unfinishedMessage = result;
            throw e;
        }
    }

    private MessageType parsePartialDelimitedFrom(
            InputStream input, ParseExtensions extensionRegistry)
            throws InvalidProtocolBufferException {
        int size;
        try {
            size = input.read();
            // A stream that ends before the first length byte is a clean end and yields null
            // rather than an error.
            if (size == -1) {
                return null;
            }
            // varint length prefix; bytes beyond the first 32 bits are read and discarded
            if ((size & 0x80) != 0) {
                size &= 0x7f;
                int shift = 7;
                readSize:
                while (true) {
                    if (shift >= 32) {
                        // Reading continues up to shift 63, at most five more bytes. A byte
                        // without the high bit ends the length; if none comes, the length is
                        // rejected as too long.
                        for (; shift < 64; shift += 7) {
                            int nextByte = input.read();
                            if (nextByte == -1) {
                                throw InvalidProtocolBufferException.ICustomTabsCallback$Stub();
                            }
                            if ((nextByte & 0x80) == 0) {
                                break readSize;
                            }
                        }
                        throw InvalidProtocolBufferException.onMessageChannelReady();
                    }
                    int nextByte = input.read();
                    // A stream that ends in the middle of the length prefix is an error, not a
                    // clean end.
                    if (nextByte == -1) {
                        throw InvalidProtocolBufferException.ICustomTabsCallback$Stub();
                    }
                    // Each byte adds its low seven bits at the next seven-bit position: bytes 0xAC
                    // then 0x02 give 0x2C | (0x02 << 7) = 44 + 256 = 300.
                    size |= (nextByte & 0x7f) << shift;
                    if ((nextByte & 0x80) == 0) {
                        break;
                    }
                    shift += 7;
                }
            }
        } catch (IOException e) {
            // I/O failures while reading the prefix surface as a parse exception carrying the same
            // message.
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        // The bounded stream limits the parse to size bytes of input, which marks where this
        // message ends.
        return parsePartialFrom(new BaseProtoMessage.Builder.BoundedInputStream(
                input, size), extensionRegistry);
    }

    @Override
    public final Object parseDelimitedFrom(InputStream input,
                                           ParseExtensions extensionRegistry)
            throws InvalidProtocolBufferException {
        return checkMessageInitialized(parsePartialDelimitedFrom(input, extensionRegistry));
    }

    @Override
    public final Object parseFrom(InputStream input,
                                  ParseExtensions extensionRegistry)
            throws InvalidProtocolBufferException {
        return checkMessageInitialized(parsePartialFrom(input, extensionRegistry));
    }

    @Override
    public final Object parseFrom(ByteData input,
                                  ParseExtensions extensionRegistry)
            throws InvalidProtocolBufferException {
        return checkMessageInitialized(parsePartialFrom(input, extensionRegistry));
    }
}
