/*
 * Converts PaymentResponse to and from a JSON object for Gson, covering eight fields. Each field
 * name goes through the injected name writer or reader as an integer id. Writing emits the fields
 * in a fixed order and hands each value to the Gson adapter for its type. Reading starts from an
 * empty PaymentResponse and fills fields as their ids arrive, in any order. A null top-level value
 * maps to null both ways.
 */
package app;

import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.scheme.sdk.model.OrderType;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponseState;
import ch.melrivel.scheme.sdk.model.PaymentResponse;
import ch.melrivel.scheme.sdk.model.StartingOrigin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

public final class PaymentResponseTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    /**
     * Supplies the adapter every field value is delegated to.
     */
    private Gson gson;
    /**
     * Turns each incoming JSON name into the integer id that read switches on.
     */
    private JsonFieldNameReader fieldNameReader;
    /**
     * Writes each field name from the integer id passed to it in write.
     */
    private JsonFieldNameWriter fieldNameWriter;

    public PaymentResponseTypeAdapter(Gson gson, JsonFieldNameReader fieldNameReader, JsonFieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldNameReader = fieldNameReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    // Field names are written and read as numeric ids.
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        PaymentResponse paymentResponse = (PaymentResponse) obj;
        Gson gson = this.gson;
        JsonFieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // Order and ids written: amount 83, confirmationNeeded 176, couponsPossible 46,
        // couponsToBeRedeemed 164, currency 100, orderType 5, startingOrigin 163, status 31; this
        // order is the JSON field order.
        if ((Object) paymentResponse != paymentResponse.amount) {
            fieldNameWriter.writeFieldName(jsonWriter, 83);
            TypeAdapterLookup.forClass(gson, BigDecimal.class, paymentResponse.amount).write(jsonWriter, paymentResponse.amount);
        }
        if ((Object) paymentResponse != paymentResponse.confirmationNeeded) {
            fieldNameWriter.writeFieldName(jsonWriter, 176);
            TypeAdapterLookup.forClass(gson, Boolean.class, paymentResponse.confirmationNeeded).write(jsonWriter, paymentResponse.confirmationNeeded);
        }
        if ((Object) paymentResponse != paymentResponse.couponsPossible) {
            fieldNameWriter.writeFieldName(jsonWriter, 46);
            TypeAdapterLookup.forClass(gson, Boolean.class, paymentResponse.couponsPossible).write(jsonWriter, paymentResponse.couponsPossible);
        }
        if ((Object) paymentResponse != paymentResponse.couponsToBeRedeemed) {
            fieldNameWriter.writeFieldName(jsonWriter, 164);
            // CouponListTypeToken is a type token, so Gson gets the list type with its element
            // type, which a plain List class would lose.
            TypeAdapterLookup.forTypeToken(gson, new CouponListTypeToken(), paymentResponse.couponsToBeRedeemed).write(jsonWriter, paymentResponse.couponsToBeRedeemed);
        }
        if ((Object) paymentResponse != paymentResponse.currency) {
            fieldNameWriter.writeFieldName(jsonWriter, 100);
            TypeAdapterLookup.forClass(gson, String.class, paymentResponse.currency).write(jsonWriter, paymentResponse.currency);
        }
        if ((Object) paymentResponse != paymentResponse.orderType) {
            fieldNameWriter.writeFieldName(jsonWriter, 5);
            TypeAdapterLookup.forClass(gson, OrderType.class, paymentResponse.orderType).write(jsonWriter, paymentResponse.orderType);
        }
        if ((Object) paymentResponse != paymentResponse.startingOrigin) {
            fieldNameWriter.writeFieldName(jsonWriter, 163);
            TypeAdapterLookup.forClass(gson, StartingOrigin.class, paymentResponse.startingOrigin).write(jsonWriter, paymentResponse.startingOrigin);
        }
        if ((Object) paymentResponse != paymentResponse.status) {
            fieldNameWriter.writeFieldName(jsonWriter, 31);
            TypeAdapterLookup.forClass(gson, PaymentInformationResponseState.class, paymentResponse.status).write(jsonWriter, paymentResponse.status);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed so the reader moves past it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        PaymentResponse paymentResponse = new PaymentResponse();
        Gson gson = this.gson;
        JsonFieldNameReader fieldNameReader = this.fieldNameReader;
        jsonReader.beginObject();
        // A repeated field overwrites the earlier value, since each id only assigns.
        while (jsonReader.hasNext()) {
            // The value is peeked, not consumed, so a JSON null can be told apart from a real
            // value.
            int fieldId = fieldNameReader.readFieldId(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Read ids: 18 confirmationNeeded, 29 amount, 43 couponsToBeRedeemed, 56
            // startingOrigin, 59 couponsPossible, 89 currency, 105 status, 144 orderType; these
            // are not the ids used in write.
            if (fieldId != 18) {
                if (fieldId != 29) {
                    if (fieldId != 43) {
                        if (fieldId != 56) {
                            if (fieldId != 59) {
                                if (fieldId != 89) {
                                    if (fieldId != 105) {
                                        if (fieldId != 144) {
                                            // An unknown id skips its whole value, nested objects
                                            // included, and reading goes on.
                                            jsonReader.skipValue();
                                            continue;
                                        } else if (hasValue) {
                                            // A present value is read by its type's adapter, and
                                            // continue skips the nextNull below.
                                            paymentResponse.orderType = (OrderType) gson.getAdapter(OrderType.class).read(jsonReader);
                                            continue;
                                        } else {
                                            // A null value clears the field and falls through to
                                            // nextNull.
                                            paymentResponse.orderType = null;
                                        }
                                    } else if (hasValue) {
                                        paymentResponse.status = (PaymentInformationResponseState) gson.getAdapter(PaymentInformationResponseState.class).read(jsonReader);
                                        continue;
                                    } else {
                                        paymentResponse.status = null;
                                    }
                                } else if (hasValue) {
                                    paymentResponse.currency = (String) gson.getAdapter(String.class).read(jsonReader);
                                    continue;
                                } else {
                                    paymentResponse.currency = null;
                                }
                            } else if (hasValue) {
                                paymentResponse.couponsPossible = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                                continue;
                            } else {
                                paymentResponse.couponsPossible = null;
                            }
                        } else if (hasValue) {
                            paymentResponse.startingOrigin = (StartingOrigin) gson.getAdapter(StartingOrigin.class).read(jsonReader);
                            continue;
                        } else {
                            paymentResponse.startingOrigin = null;
                        }
                    } else if (hasValue) {
                        paymentResponse.couponsToBeRedeemed = (List) gson.getAdapter(new CouponListTypeToken()).read(jsonReader);
                        continue;
                    } else {
                        paymentResponse.couponsToBeRedeemed = null;
                    }
                } else if (hasValue) {
                    paymentResponse.amount = (BigDecimal) gson.getAdapter(BigDecimal.class).read(jsonReader);
                    continue;
                } else {
                    paymentResponse.amount = null;
                }
            } else if (hasValue) {
                paymentResponse.confirmationNeeded = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                continue;
            } else {
                paymentResponse.confirmationNeeded = null;
            }
            // Reached only for null values; it consumes the null token so the next loop step
            // starts at a field name.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return paymentResponse;
    }
}
