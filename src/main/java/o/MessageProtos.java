/*
 * Protocol Buffers lite message holding one double, three strings, two unsigned 64-bit integers
 * and two byte strings, with its builder. The builder edits its instance through copyOnWrite, and
 * the runtime drives construction, merging, parsing and parser lookup through dynamicMethod.
 * writeTo and getSerializedSize emit a field only when it differs from its default (0, empty
 * string or empty bytes). Both walk fields 1 to 8 in the same order with the same guards, so the
 * computed size matches the bytes written. The size is cached in memoizedSerializedSize after the
 * first computation.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MessageProtos {

    public static final class Payload extends GeneratedMessageLite<Payload, Payload.Builder>
            implements PayloadOrBuilder {
        /**
         * Each setter calls copyOnWrite before assigning, so changes go to the builder's own copy
         * rather than to a message already built from it.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Payload, Builder>
                implements PayloadOrBuilder {
            /**
             * Seeds the builder with the shared default instance as its prototype.
             */
            private Builder() {
                super(Payload.DEFAULT_INSTANCE);
            }

            // The byte parameter only distinguishes this package-visible constructor.
            Builder(byte ignored) {
                this();
            }

            /**
             * The value is stored as given with no null check. A null would make the isEmpty calls
             * in writeTo and getSerializedSize throw NullPointerException.
             */
            public final Builder setBytesField1(ByteString value) {
                copyOnWrite();
                ((Payload) this.instance).bytesField1_ = value;
                return this;
            }

            public final Builder setBytesField2(ByteString value) {
                copyOnWrite();
                ((Payload) this.instance).bytesField2_ = value;
                return this;
            }

            public final Builder setDoubleField(double value) {
                copyOnWrite();
                ((Payload) this.instance).doubleField_ = value;
                return this;
            }

            public final Builder setStringField1(String value) {
                copyOnWrite();
                ((Payload) this.instance).stringField1_ = value;
                return this;
            }

            public final Builder setStringField2(String value) {
                copyOnWrite();
                ((Payload) this.instance).stringField2_ = value;
                return this;
            }

            public final Builder setStringField3(String value) {
                copyOnWrite();
                ((Payload) this.instance).stringField3_ = value;
                return this;
            }

            /**
             * The long is encoded as unsigned, so a negative value becomes a large uint64 that
             * takes ten varint bytes on the wire.
             */
            public final Builder setUint64Field1(long value) {
                copyOnWrite();
                ((Payload) this.instance).uint64Field1_ = value;
                return this;
            }

            public final Builder setUint64Field2(long value) {
                copyOnWrite();
                ((Payload) this.instance).uint64Field2_ = value;
                return this;
            }
        }

        /**
         * Created lazily in GET_PARSER under double-checked locking. volatile makes the published
         * parser visible to other threads.
         */
        private static volatile Parser<Payload> PARSER;
        /**
         * Shared all-default message, made immutable in the static block and returned for
         * GET_DEFAULT_INSTANCE and by newBuilder's starting point.
         */
        private static final Payload DEFAULT_INSTANCE = new Payload();
        private double doubleField_;
        private String stringField1_;
        private String stringField2_;
        private long uint64Field1_;
        private long uint64Field2_;
        private String stringField3_;
        private ByteString bytesField1_;
        private ByteString bytesField2_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Strings and bytes start empty rather than null, so the isEmpty and EMPTY checks in
         * VISIT, writeTo and getSerializedSize work on a fresh instance.
         */
        private Payload() {
            this.stringField1_ = "";
            this.stringField2_ = "";
            this.stringField3_ = "";
            this.bytesField1_ = ByteString.EMPTY;
            this.bytesField2_ = ByteString.EMPTY;
        }

        /**
         * Because it goes through the default instance, the builder starts with every field at its
         * default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg,
                                          Object secondArg) {
            // Loop flag used only by MERGE_FROM_STREAM.
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Payload();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder((byte) 0);
                // Processes each field in turn. The visitor receives whether this message and the
                // other have a non-default value, plus both values, and its result replaces this
                // field. A field explicitly set to 0 or to empty counts as unset.
                case VISIT:
                    Visitor visitor = (Visitor) firstArg;
                    Payload payload = (Payload) secondArg;
                    boolean thisSet = this.doubleField_ != 0.0;
                    double thisDouble = this.doubleField_;
                    boolean otherDoubleSet = payload.doubleField_ != 0.0;
                    this.doubleField_ = visitor.visitDouble(thisSet, thisDouble, otherDoubleSet, payload.doubleField_);
                    this.stringField1_ = visitor.visitString(!this.stringField1_.isEmpty(), this.stringField1_,
                            !payload.stringField1_.isEmpty(), payload.stringField1_);
                    this.stringField2_ = visitor.visitString(!this.stringField2_.isEmpty(), this.stringField2_,
                            !payload.stringField2_.isEmpty(), payload.stringField2_);
                    thisSet = this.uint64Field1_ != 0;
                    long thisLong = this.uint64Field1_;
                    boolean otherSet = payload.uint64Field1_ != 0;
                    this.uint64Field1_ = visitor.visitLong(thisSet, thisLong, otherSet, payload.uint64Field1_);
                    thisSet = this.uint64Field2_ != 0;
                    thisLong = this.uint64Field2_;
                    otherSet = payload.uint64Field2_ != 0;
                    this.uint64Field2_ = visitor.visitLong(thisSet, thisLong, otherSet, payload.uint64Field2_);
                    this.stringField3_ = visitor.visitString(!this.stringField3_.isEmpty(), this.stringField3_,
                            !payload.stringField3_.isEmpty(), payload.stringField3_);
                    // Byte fields are tested by identity with ByteString.EMPTY, unlike writeTo's
                    // isEmpty, so an empty but distinct ByteString counts as set here.
                    thisSet = this.bytesField1_ != ByteString.EMPTY;
                    ByteString byteString = this.bytesField1_;
                    ByteString otherBytes = payload.bytesField1_;
                    otherSet = otherBytes != ByteString.EMPTY;
                    this.bytesField1_ = visitor.visitByteString(thisSet, byteString, otherSet, otherBytes);
                    thisSet = this.bytesField2_ != ByteString.EMPTY;
                    byteString = this.bytesField2_;
                    otherBytes = payload.bytesField2_;
                    otherSet = otherBytes != ByteString.EMPTY;
                    this.bytesField2_ = visitor.visitByteString(thisSet, byteString, otherSet, otherBytes);
                    com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Reads tagged fields until the input ends. Each tag is the field number shifted
                // left by 3 plus the wire type, so 9 is field 1 as fixed 64-bit, 18 is field 2
                // length-delimited and 32 is field 4 as a varint.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) firstArg;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            // readTag returns 0 at the end of input.
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 9) {
                                this.doubleField_ = codedInputStream.readDouble();
                            } else if (readTag == 18) {
                                this.stringField1_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 26) {
                                this.stringField2_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 32) {
                                this.uint64Field1_ = codedInputStream.readUInt64();
                            } else if (readTag == 40) {
                                this.uint64Field2_ = codedInputStream.readUInt64();
                            } else if (readTag == 50) {
                                this.stringField3_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 58) {
                                this.bytesField1_ = codedInputStream.readBytes();
                            } else if (readTag == 66) {
                                this.bytesField2_ = codedInputStream.readBytes();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are rethrown inside a RuntimeException that carries
                            // this partly filled message. Plain IOExceptions are first wrapped in
                            // InvalidProtocolBufferException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(
                                            this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // The unsynchronized check avoids locking once the parser exists, and the
                    // second check inside the lock stops two threads from each creating one.
                    if (PARSER == null) {
                        synchronized (Payload.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Field numbers here must match the tags read in MERGE_FROM_STREAM. -0.0 compares
            // equal to 0.0, so it is skipped as well.
            if (this.doubleField_ != 0.0d) {
                codedOutputStream.writeDouble(1, this.doubleField_);
            }
            if (!this.stringField1_.isEmpty()) {
                codedOutputStream.writeString(2, this.stringField1_);
            }
            if (!this.stringField2_.isEmpty()) {
                codedOutputStream.writeString(3, this.stringField2_);
            }
            if (this.uint64Field1_ != 0) {
                codedOutputStream.writeUInt64(4, this.uint64Field1_);
            }
            if (this.uint64Field2_ != 0) {
                codedOutputStream.writeUInt64(5, this.uint64Field2_);
            }
            if (!this.stringField3_.isEmpty()) {
                codedOutputStream.writeString(6, this.stringField3_);
            }
            if (!this.bytesField1_.isEmpty()) {
                codedOutputStream.writeBytes(7, this.bytesField1_);
            }
            if (!this.bytesField2_.isEmpty()) {
                codedOutputStream.writeBytes(8, this.bytesField2_);
            }
        }

        @Override
        public final int getSerializedSize() {
            // -1 marks a size not yet computed; any other cached value is returned directly.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.doubleField_ != 0.0d) {
                // Example: with only doubleField_ set to 1.5, the size is 1 tag byte plus 8 data
                // bytes, 9 in total.
                size = (0) + CodedOutputStream.computeDoubleSize(1, this.doubleField_);
            }
            if (!this.stringField1_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, this.stringField1_);
            }
            if (!this.stringField2_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, this.stringField2_);
            }
            if (this.uint64Field1_ != 0) {
                // Varint sizing: uint64Field1_ = 300 costs 1 tag byte plus 2 data bytes, 3 in
                // total.
                size += CodedOutputStream.computeUInt64Size(4, this.uint64Field1_);
            }
            if (this.uint64Field2_ != 0) {
                size += CodedOutputStream.computeUInt64Size(5, this.uint64Field2_);
            }
            if (!this.stringField3_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, this.stringField3_);
            }
            if (!this.bytesField1_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(7, this.bytesField1_);
            }
            if (!this.bytesField2_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(8, this.bytesField2_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }
    }

}
