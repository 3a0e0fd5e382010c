/*
 * Turns an HttpCookie into a lowercase hex string and back by Java serialization of this wrapper.
 * encode puts the cookie in the instance field and serializes the wrapper, whose private
 * writeObject writes the cookie's attributes. decode turns the hex into bytes and deserializes a
 * new wrapper, whose readObject rebuilds a fresh cookie. The httpOnly flag goes through reflection
 * on a field named httpOnly.
 */
package ch.melrivel.payment.business.securitylibrary.network.cookie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.HttpCookie;

public class SerializableHttpCookie implements Serializable {

    /**
     * Strings encoded earlier decode only while this value stays the same; otherwise
     * deserialization throws and decode returns null.
     */
    private static final long serialVersionUID = -8256165401782910078L;

    // The object that is wrapped
    private transient HttpCookie cookie;
    private Field httpOnlyField;

    /**
     * Encode the cookie into a String representation.
     *
     * @param cookie the wanted cookie to encode
     * @return A String representing the Cookie
     */
    public String encode(HttpCookie cookie) {
        // Must be set before writeObject(this), since the custom writeObject reads every attribute
        // from this field.
        this.cookie = cookie;

        // Serialize cookie
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(baos);
            out.writeObject(this);
        } catch (IOException e) {
            // A serialization failure gives null, not an exception, so callers must handle a null
            // result.
            return null;
        }

        return byteArrayToHexString(baos.toByteArray());
    }

    /**
     * Decode a previously encoded cookie. The returned cookie will not be
     * equal but equivalent to the original cookie.
     *
     * @param encodedCookie the encoded cookie
     * @return the new HttpCookie
     */
    public HttpCookie decode(String encodedCookie) {
        // Decode bytes from the String
        int len = encodedCookie.length();
        // Expects an even-length hex string as encode produces: each two characters form one byte,
        // high digit first, so "0a" gives (0 << 4) + 10 = 10.
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(encodedCookie.charAt(i), 16) << 4)
                    + Character.digit(encodedCookie.charAt(i + 1), 16));
        }

        // Deserialize the cookie
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        HttpCookie returnCookie = null;
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The result comes from the new instance built by readObject; this object's own cookie
            // field is left untouched.
            SerializableHttpCookie serializableHttpCookie = (SerializableHttpCookie) ois.readObject();
            returnCookie = serializableHttpCookie.cookie;
        } catch (IOException | ClassNotFoundException e) {
            return returnCookie;
        }

        return returnCookie;
    }

    /**
     * Check if a cookie is marked as HTTPOnly
     */
    private boolean isHttpOnly() {
        boolean httpOnly;

        try {
            // Looks only at a field declared on the cookie's runtime class; if it is missing or
            // cannot be accessed, the catch reports false.
            httpOnlyField = cookie.getClass().getDeclaredField("httpOnly");
            httpOnlyField.setAccessible(true);

            httpOnly = (boolean) httpOnlyField.get(cookie);
        } catch (Exception e) {
            httpOnly = false;
        }

        return httpOnly;
    }

    /**
     * Customize the serialization of the cookie object
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Without a defaultWriteObject call the stream holds only these twelve values, so
        // readObject must read them in this exact order and with the same types, long for max age
        // and int for version.
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
        out.writeBoolean(isHttpOnly());
    }

    /**
     * Customize the deserialization of the HttpCookie object
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();

        cookie = new HttpCookie(name, value);
        cookie.setComment((String) in.readObject());
        cookie.setCommentURL((String) in.readObject());
        cookie.setDomain((String) in.readObject());
        cookie.setMaxAge(in.readLong());
        cookie.setPath((String) in.readObject());
        cookie.setPortlist((String) in.readObject());
        cookie.setVersion(in.readInt());
        cookie.setSecure(in.readBoolean());
        cookie.setDiscard(in.readBoolean());

        boolean httpOnly = in.readBoolean();
        try {
            httpOnlyField = cookie.getClass().getDeclaredField("httpOnly");
            httpOnlyField.setAccessible(true);

            // If this fails the flag is dropped and the cookie keeps whatever httpOnly value its
            // constructor gave it.
            httpOnlyField.set(cookie, httpOnly);
        } catch (Exception e) {
            // Do nothing
        }
    }

    private static String byteArrayToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte element : b) {
            // Masking gives 0 to 255 and values below 16 get a leading zero, so each byte takes
            // exactly two characters: -1 becomes "ff" and 10 becomes "0a".
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }
}
