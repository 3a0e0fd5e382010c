/*
 * Holds a city name and its postal code as one value that Gson maps to and from the JSON keys city
 * and poCode. Equality, hashing and the text form all use both fields together, so two instances
 * match only when both city and code match, with two nulls counting as equal.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The city and PoCode (postal Code).
 */
public class CityWithPoCode implements Serializable {
    /**
     * City
     */
    @SerializedName("city")
    public String city = null;
    /**
     * Postal Code
     */
    @SerializedName("poCode")
    private String poCode = null;
    private static final long serialVersionUID = 1L;

    /**
     * Rejects subclasses through the exact getClass test, then compares city first and checks
     * poCode only when the cities match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            if (getClass() != o.getClass()) {
                return false;
            }
        } else {
            return false;
        }
        ch.melrivel.issuing.walletapp.model.CityWithPoCode cityWithPoCode = (ch.melrivel.issuing.walletapp.model.CityWithPoCode) o;
        if (Objects.equals(this.city, cityWithPoCode.city)) {
            return !Objects.equals(this.poCode, cityWithPoCode.poCode) ? false : true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.city, this.poCode);
    }

    @Override
    public String toString() {
        // Each line break inside a value is followed by four spaces, so multi-line values stay
        // indented under their label.
        StringBuilder sb = new StringBuilder();
        sb.append("class CityWithPoCode {\n");
        sb.append("    city: ");

        Object obj = this.city;
        sb.append(obj == null ? "null" : obj.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    poCode: ");

        Object obj2 = this.poCode;
        sb.append(obj2 != null ? obj2.toString().replace("\n", "\n    ") : "null");
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
