/*
 * Collects a private customer's personal, address and contact data for a request body, and Gson
 * maps each public field to the JSON key of the same name. birthday uses Joda-Time's LocalDate,
 * and agbVersion is a boxed Integer so it can stay null when not set. equals, hashCode and
 * toString all cover the same twelve fields in declaration order. A new field has to be added to
 * all three to keep them consistent.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import org.joda.time.LocalDate;

public class PrivateCustomerRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * A Joda LocalDate holds only year, month and day, with no time of day or zone, so no zone
   * conversion can shift the birthday to another day.
   */
  @SerializedName("birthday")
  public LocalDate birthday = null;

  @SerializedName("city")
  public String city = null;

  @SerializedName("countryCode")
  public String countryCode = null;

  @SerializedName("email")
  public String email = null;

  @SerializedName("firstName")
  public String firstName = null;

  /**
   * Kept as a String, so a value such as 12a is carried unchanged.
   */
  @SerializedName("houseNr")
  public String houseNr = null;

  @SerializedName("language")
  public String language = null;

  @SerializedName("lastName")
  public String lastName = null;

  @SerializedName("nationality")
  public String nationality = null;

  /**
   * A String rather than a number, so leading zeros survive; for example, 0123 is not turned into
   * 123.
   */
  @SerializedName("poCode")
  public String poCode = null;

  @SerializedName("street")
  public String street = null;

  /**
   * Using Integer rather than int lets an unset version stay null, and equals treats null and 0 as
   * different values.
   */
  @SerializedName("agbVersion")
  public Integer agbVersion = null;


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PrivateCustomerRequest privateCustomerRequest = (PrivateCustomerRequest) o;
    return Objects.equals(this.birthday, privateCustomerRequest.birthday) &&
        Objects.equals(this.city, privateCustomerRequest.city) &&
        Objects.equals(this.countryCode, privateCustomerRequest.countryCode) &&
        Objects.equals(this.email, privateCustomerRequest.email) &&
        Objects.equals(this.firstName, privateCustomerRequest.firstName) &&
        Objects.equals(this.houseNr, privateCustomerRequest.houseNr) &&
        Objects.equals(this.language, privateCustomerRequest.language) &&
        Objects.equals(this.lastName, privateCustomerRequest.lastName) &&
        Objects.equals(this.nationality, privateCustomerRequest.nationality) &&
        Objects.equals(this.poCode, privateCustomerRequest.poCode) &&
        Objects.equals(this.street, privateCustomerRequest.street) &&
        Objects.equals(this.agbVersion, privateCustomerRequest.agbVersion);
  }

  @Override
  public int hashCode() {
    // Objects.hash runs over the same twelve fields as equals, which gives equal objects equal
    // hash codes.
    return Objects.hash(birthday, city, countryCode, email, firstName, houseNr, language, lastName, nationality, poCode, street, agbVersion);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PrivateCustomerRequest {\n");
    
    // Joda's LocalDate.toString produces the ISO year-month-day form.
    sb.append("    birthday: ").append(birthday == null ? "null" : birthday.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    city: ").append(city == null ? "null" : city.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    countryCode: ").append(countryCode == null ? "null" : countryCode.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    email: ").append(email == null ? "null" : email.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    firstName: ").append(firstName == null ? "null" : firstName.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    houseNr: ").append(houseNr == null ? "null" : houseNr.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    language: ").append(language == null ? "null" : language.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    lastName: ").append(lastName == null ? "null" : lastName.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    nationality: ").append(nationality == null ? "null" : nationality.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    poCode: ").append(poCode == null ? "null" : poCode.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    street: ").append(street == null ? "null" : street.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    agbVersion: ").append(agbVersion == null ? "null" : agbVersion.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
