/*
 * Converts CouponDataFromSAS objects to and from JSON objects for Gson. write emits one member for
 * each of the ten fields. It names each member through the FieldNameWriter and encodes the value
 * with an adapter from AdapterResolver. read accepts members in any order, turns each name into an
 * int id with FieldIdReader, and fills the matching field using Gson's adapter for that field's
 * class. The numbers passed to the writer and the case labels matched on read are different sets
 * (contentId is 52 when written and 11 when read), so each side's numbering has to agree with its
 * own mapper. A top-level JSON null maps to a null object in both directions.
 */
package o;

import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The superclass is the raw TypeAdapter, so write takes an Object and casts it, and read returns
 * an Object that callers must cast to CouponDataFromSAS.
 */
public final class CouponDataTypeAdapter
        extends TypeAdapter
        implements TypeAdapterMarker
{

    /**
     * The Gson instance that supplies per-type adapters: write passes it to AdapterResolver, and
     * read asks it directly through getAdapter.
     */
    private Gson gson;
    /**
     * Turns each member name read from the JSON into the int id that the switch in read dispatches
     * on.
     */
    private FieldIdReader fieldIdReader;
    /**
     * Writes the member name for an int id; the ids used in write are the ones this writer maps,
     * not the ones read switches on.
     */
    private FieldNameWriter fieldNameWriter;

    /**
     * Stores the three collaborators as given, with no null check here, so a null one fails only
     * when it is first used.
     */
    public CouponDataTypeAdapter(final Gson gson, final FieldIdReader fieldIdReader, final FieldNameWriter fieldNameWriter)
    {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(final JsonWriter out, final Object modelObject) throws IOException
    {
        final CouponDataFromSAS value;
        // A null model becomes a JSON null, and no object is opened.
        if (modelObject == null)
        {
            out.nullValue();
            return;
        }
        else
        {
            // The cast throws ClassCastException if this adapter is handed any other type, since
            // the raw TypeAdapter accepts any Object.
            value = (CouponDataFromSAS) modelObject;
        }

        FieldNameWriter writer;
//---------------------------------- Beginning of the serialization ------------------------------------------------.
        {
            // the model object is never the same reference as one of its fields, so every field is written, null or not
            writer = this.fieldNameWriter;
            out.beginObject();
            if ((Object) value != value.contentId)
            {
                writer.writeFieldName(out, 52);
                // The resolver receives the current value along with the declared class, and a
                // null field still goes through this path, so the returned adapter decides how
                // null is encoded.
                TypeAdapter<java.util.UUID> typeAdapterContentIdX = AdapterResolver.resolve(gson, java.util.UUID.class, value.contentId);
                typeAdapterContentIdX.write(out, value.contentId);
            }
            if ((Object) value != value.couponDiscount)
            {
                writer.writeFieldName(out, 111);
                TypeAdapter<java.math.BigDecimal> typeAdapterCouponDiscountX = AdapterResolver.resolve(gson, java.math.BigDecimal.class, value.couponDiscount);
                typeAdapterCouponDiscountX.write(out, value.couponDiscount);
            }
            if ((Object) value != value.individualDiscount)
            {
                writer.writeFieldName(out, 166);
                TypeAdapter<java.math.BigDecimal> typeAdapterIndividualDiscountX = AdapterResolver.resolve(gson, java.math.BigDecimal.class, value.individualDiscount);
                typeAdapterIndividualDiscountX.write(out, value.individualDiscount);
            }
            if ((Object) value != value.messageId)
            {
                writer.writeFieldName(out, 126);
                TypeAdapter<java.util.UUID> typeAdapterMessageIdX = AdapterResolver.resolve(gson, java.util.UUID.class, value.messageId);
                typeAdapterMessageIdX.write(out, value.messageId);
            }
            if ((Object) value != value.messageType)
            {
                writer.writeFieldName(out, 68);
                TypeAdapter<ch.melrivel.scheme.sdk.model.SASMessageType> typeAdapterMessageTypeX = AdapterResolver.resolve(gson, ch.melrivel.scheme.sdk.model.SASMessageType.class, value.messageType);
                typeAdapterMessageTypeX.write(out, value.messageType);
            }
            if ((Object) value != value.messageTypeId)
            {
                writer.writeFieldName(out, 103);
                TypeAdapter<java.lang.String> typeAdapterMessageTypeIdX = AdapterResolver.resolve(gson, java.lang.String.class, value.messageTypeId);
                typeAdapterMessageTypeIdX.write(out, value.messageTypeId);
            }
            if ((Object) value != value.messageValidDate)
            {
                writer.writeFieldName(out, 143);
                // Gson has no built-in adapter for this Joda-Time type, so the output depends on
                // whatever adapter the resolver finds for it.
                TypeAdapter<org.joda.time.LocalDate> typeAdapterMessageValidDateX = AdapterResolver.resolve(gson, org.joda.time.LocalDate.class, value.messageValidDate);
                typeAdapterMessageValidDateX.write(out, value.messageValidDate);
            }
            if ((Object) value != value.stampCollectedInTransaction)
            {
                writer.writeFieldName(out, 130);
                TypeAdapter<java.lang.Integer> typeAdapterStampCollectedInTransactionX = AdapterResolver.resolve(gson, java.lang.Integer.class, value.stampCollectedInTransaction);
                typeAdapterStampCollectedInTransactionX.write(out, value.stampCollectedInTransaction);
            }
            if ((Object) value != value.stampCurrent)
            {
                writer.writeFieldName(out, 13);
                // The stamp counts are written as independent Integers; nothing here checks one
                // against another.
                TypeAdapter<java.lang.Integer> typeAdapterStampCurrentX = AdapterResolver.resolve(gson, java.lang.Integer.class, value.stampCurrent);
                typeAdapterStampCurrentX.write(out, value.stampCurrent);
            }
            if ((Object) value != value.stampTotalRequired)
            {
                writer.writeFieldName(out, 4);
                TypeAdapter<java.lang.Integer> typeAdapterStampTotalRequiredX = AdapterResolver.resolve(gson, java.lang.Integer.class, value.stampTotalRequired);
                typeAdapterStampTotalRequiredX.write(out, value.stampTotalRequired);
            }
            // The output's member order is fixed by the order of these blocks; read does not
            // depend on that order.
            out.endObject();
        }
//---------------------------------- End of the serialization ------------------------------------------------.

    }

    @Override
    public final Object read(final JsonReader reader) throws IOException
    {
        // skipValue consumes the null token, so the caller's reader is positioned after it.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        //create the model class which will be filled and returned
        final CouponDataFromSAS modelObject = new CouponDataFromSAS();

//---------------------------------- Beginning of the deserialization ------------------------------------------------.
        {
            // Holds whichever raw adapter the current case fetched, so each result is cast to the
            // field's type.
            TypeAdapter tmpTypeAdapter;
            FieldIdReader fieldIdReader;
            // member names are mapped to numeric field ids
            fieldIdReader = this.fieldIdReader;
            // Any member may be absent; an absent member leaves the field at whatever the
            // no-argument constructor set.
            reader.beginObject();
            while (reader.hasNext()) 
            {
                // nextFieldId has to consume the member name and leave the reader on its value,
                // because the peek below and every case act on that value.
                final int fieldId = fieldIdReader.nextFieldId(reader);
                final boolean isFieldSet;
                // Only a literal JSON null counts as unset; an empty string, 0 or false is passed
                // to the field's adapter as a real value.
                if (reader.peek() == JsonToken.NULL)
                {
                    isFieldSet = false;
                }
                else
                {
                    isFieldSet = true;
                }
                // A member that appears twice is read twice, and the later value overwrites the
                // earlier one.
                switch (fieldId)
                {
//---------------------------------- Beginning of the switch statement ------------------------------------------------.
                    
                    case 11:
                        // Every case has this shape: a present value is decoded with Gson's
                        // adapter for the field's class, while a null sets the field to null and
                        // consumes the token with nextNull; without that call the loop would sit
                        // on the value instead of the next name.
                        if (isFieldSet)
                        {
                            // Reading calls gson.getAdapter directly, unlike write, which goes
                            // through AdapterResolver with the value, so here the adapter is
                            // whatever this Gson has for the class.
                            tmpTypeAdapter = gson.getAdapter(java.util.UUID.class);
                            modelObject.contentId = (java.util.UUID) tmpTypeAdapter.read(reader);
                        }
                        else
                        {
                            modelObject.contentId = null;
                            reader.nextNull();
                        }
                        break;
                    case 143:
                        if (isFieldSet)
                        {
                            tmpTypeAdapter = gson.getAdapter(java.math.BigDecimal.class);
                            modelObject.couponDiscount = (java.math.BigDecimal) tmpTypeAdapter.read(reader);
                        }
                        else
                        {
                            modelObject.couponDiscount = null;
                            reader.nextNull();
                        }
                        break;
                    case 101:
                        if (isFieldSet)
                        {
                            tmpTypeAdapter = gson.getAdapter(java.math.BigDecimal.class);
                            modelObject.individualDiscount = (java.math.BigDecimal) tmpTypeAdapter.read(reader);
                        }
                        else
                        {
                            modelObject.individualDiscount = null;
                            reader.nextNull();
                        }
                        break;
                    case 81:
                        if (isFieldSet)
                        {
                            tmpTypeAdapter = gson.getAdapter(java.util.UUID.class);
                            modelObject.messageId = (java.util.UUID) tmpTypeAdapter.read(reader);
                        }
                        else
                        {
                            modelObject.messageId = null;
                            reader.nextNull();
                        }
                        break;
                    case 155:
                        if (isFieldSet)
                        {
                            tmpTypeAdapter = gson.getAdapter(ch.melrivel.scheme.sdk.model.SASMessageType.class);
                            modelObject.messageType = (ch.melrivel.scheme.sdk.model.SASMessageType) tmpTypeAdapter.read(reader);
                        }
                        else
                        {
                            modelObject.messageType = null;
                            reader.nextNull();
                        }
                        break;
                    case 177:
                        if (isFieldSet)
                        {
                            tmpTypeAdapter = gson.getAdapter(java.lang.String.class);
                            modelObject.messageTypeId = (java.lang.String) tmpTypeAdapter.read(reader);
                        }
                        else
                        {
                            modelObject.messageTypeId = null;
                            reader.nextNull();
                        }
                        break;
                    case 79:
                        if (isFieldSet)
                        {
                            tmpTypeAdapter = gson.getAdapter(org.joda.time.LocalDate.class);
                            // As on write, decoding depends on the adapter this Gson instance has
                            // for the Joda-Time class.
                            modelObject.messageValidDate = (org.joda.time.LocalDate) tmpTypeAdapter.read(reader);
                        }
                        else
                        {
                            modelObject.messageValidDate = null;
                            reader.nextNull();
                        }
                        break;
                    case 74:
                        if (isFieldSet)
                        {
                            tmpTypeAdapter = gson.getAdapter(java.lang.Integer.class);
                            // Counts are boxed Integers, so an explicit null or a missing member
                            // leaves null here rather than 0, and Gson's Integer adapter throws on
                            // a non-integer number such as 2.5.
                            modelObject.stampCollectedInTransaction = (java.lang.Integer) tmpTypeAdapter.read(reader);
                        }
                        else
                        {
                            modelObject.stampCollectedInTransaction = null;
                            reader.nextNull();
                        }
                        break;
                    case 57:
                        if (isFieldSet)
                        {
                            tmpTypeAdapter = gson.getAdapter(java.lang.Integer.class);
                            modelObject.stampCurrent = (java.lang.Integer) tmpTypeAdapter.read(reader);
                        }
                        else
                        {
                            modelObject.stampCurrent = null;
                            reader.nextNull();
                        }
                        break;
                    case 50:
                        if (isFieldSet)
                        {
                            tmpTypeAdapter = gson.getAdapter(java.lang.Integer.class);
                            modelObject.stampTotalRequired = (java.lang.Integer) tmpTypeAdapter.read(reader);
                        }
                        else
                        {
                            modelObject.stampTotalRequired = null;
                            reader.nextNull();
                        }
                        break;
                    // Members with no known id are skipped whole, including nested objects and
                    // arrays, so extra members don't break parsing; as the last branch it needs no
                    // break.
                    default :
                        reader.skipValue();
//---------------------------------- End of the switch statement ------------------------------------------------.

                }
            }

            // endObject requires the loop to have stopped at the closing brace; the model is
            // returned with every field absent from the JSON left untouched.
            reader.endObject();
        }
//---------------------------------- End of the deserialization ------------------------------------------------.
        return modelObject;
    }
}
