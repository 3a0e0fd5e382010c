/*
 * Enumerates five order document types and binds them to Gson through the nested Adapter, which
 * writes a constant as its value string and reads a string back through fromValue. An unknown name
 * therefore deserializes to null, so code reading a document type must handle null.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Document types of an order.
 */
@JsonAdapter(OrderDocType.Adapter.class)
public enum OrderDocType {
    
    ESR_SLIP_PDF("ESR_SLIP_PDF"),
    
    DD_AUTHORIZATION_LSV("DD_AUTHORIZATION_LSV"),
    
    AUTHORIZATION_PDF_LSV_LIGHT("AUTHORIZATION_PDF_LSV_LIGHT"),
    
    MASTER_DATA_PDF_LSV_LIGHT("MASTER_DATA_PDF_LSV_LIGHT"),
    
    P2P_PICTURE("P2P_PICTURE");

    /**
     * Wire text; for every constant it is identical to the constant's name.
     */
    private String value;

    OrderDocType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Case-sensitive equals against each constant's value, returning the first match;
     * "P2P_PICTURE" gives P2P_PICTURE, while "p2p_picture" or null gives null.
     */
    public static OrderDocType fromValue(String text) {
        for (OrderDocType b : OrderDocType.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
    
    public static class Adapter extends TypeAdapter<OrderDocType> {
        @Override
        public void write(final JsonWriter jsonWriter, final OrderDocType enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public OrderDocType read(final JsonReader jsonReader) throws IOException {
            String value = jsonReader.nextString();
            return OrderDocType.fromValue(String.valueOf(value));
        }
    }
}
