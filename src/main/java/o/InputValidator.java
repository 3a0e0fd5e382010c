/*
 * Checks user input: IBAN length and mod-97 checksum, phone numbers through libphonenumber, e-mail
 * format, a minimum of twelve, and optional message text. All methods are static except
 * isIbanLengthValid, so callers can use the injected application-scoped instance or the class
 * directly. The static initializer fills the tables that decryptString reads. Both phone checks
 * first decode a default-region string through decryptString, which guards the shared
 * DecryptionState under one lock.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import javax.inject.Inject;

@ApplicationScoped
public class InputValidator {
    public static int decryptCharOffset;
    public static byte[] encryptedBytes;
    public static int decryptIndexOffset;
    public static short[] encryptedShorts;
    public static int decryptLengthOffset;
    // country calling codes for which hasUnlistedCountryCode returns false
    private static final ArrayList<Integer> COUNTRY_CODES;
    public static final Pattern EMAIL_PATTERN;

    static {
        initDecryptionKeys();
        COUNTRY_CODES = new ArrayList<>(Arrays.asList(43, 385, 39, 49, 423));
        EMAIL_PATTERN = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,15}$");
    }

    @Inject
    public InputValidator() {
    }

    /**
     * A null input returns "". Only the plain space character is removed, so tabs and non-breaking
     * spaces stay; for example "AB12 34" gives "AB1234".
     */
    public static String removeSpaces(String str) {
        if (!(str != null)) {
            return "";
        }
        String replace = str.replace(" ", "");
        return replace;
    }

    /**
     * True only when exactly 21 characters remain after spaces are removed; a null input becomes
     * "" and fails.
     */
    private static boolean hasIbanLength(String str) {
        boolean valid;
        if (removeSpaces(str).length() == 21) {
            valid = true;
        } else {
            valid = false;
        }
        return valid;
    }

    public final boolean isIbanLengthValid(String str) {
        boolean hasIbanLength = hasIbanLength(str);
        return hasIbanLength;
    }

    /**
     * Moves the first four characters to the end and reads each character as 0 to 35 with
     * Character.getNumericValue: digits count as themselves, and A or a through Z or z count as 10
     * to 35. Each value is appended in decimal to a running number kept modulo 97, and the input
     * is valid when that number is 1 mod 97. Fewer than five characters, or any character such as
     * '-' (value -1), gives false.
     */
    public static boolean isIbanChecksumValid(String str) {
        String withoutSpaces = removeSpaces(str);
        if (withoutSpaces.length() >= 5) {
            StringBuilder sb = new StringBuilder();
            sb.append(withoutSpaces.substring(4));
            sb.append(withoutSpaces.substring(0, 4));
            String rearranged = sb.toString();
            long remainder = 0;
            for (int i = 0; i < rearranged.length(); i++) {
                int numericValue = Character.getNumericValue(rearranged.charAt(i));
                if (numericValue < 0 || numericValue > 35) {
                    return false;
                }
                // A letter adds two decimal digits and a digit adds one, so the shift is 100 or
                // 10; for example, remainder 1 followed by 'A' gives 1*100+10 = 110.
                remainder = ((long) (numericValue >= 10 ? 100 : 10)) * remainder;
                remainder += (long) numericValue;
                // Reducing once the value passes nine digits keeps the next product near 10^11,
                // well inside long, and does not change the final result mod 97.
                if (remainder > 999999999) {
                    remainder %= 97;
                }
            }
            return ((int) (remainder % 97)) == 1;
        }
        return false;
    }

    /**
     * Parses with libphonenumber, using the decoded string as the default region for numbers
     * written without a leading plus, then asks isValidNumber; a NumberParseException leaves the
     * result false.
     */
    public static boolean isValidPhoneNumber(String str) {
        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = null;
        boolean valid = false;
        try {
            int offset = Color.rgb(0, 0, 0) - 2101735442;
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)) - 76;
            short longPressTimeout = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 110);
            int firstChar = 1290965171 - TextUtils.indexOf("", '0', 0);
            byte tapTimeout = (byte) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] objArr = new Object[1];
            // decryptString returns nothing, so the decoded text comes back through objArr[0].
            decryptString(offset, length, longPressTimeout, firstChar, tapTimeout, objArr);
            phoneNumber = instance.parse(str, ((String) objArr[0]).intern());
            valid = instance.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            // an unparsable number counts as invalid
        }
        if (!valid && phoneNumber != null) {
            new StringBuilder().append("; parsed=").append(phoneNumber).toString();
        }
        return valid;
    }

    /**
     * True only for a number that isValidPhoneNumber accepts and whose country calling code is not
     * in COUNTRY_CODES; invalid numbers, parse failures and listed codes all give false. The
     * number is parsed twice, once inside the validity check and once here, each time against a
     * region decoded by decryptString.
     */
    public static boolean hasUnlistedCountryCode(String str) {
        if (isValidPhoneNumber(str) ^ true) {
            return false;
        }
        boolean contains;
        try {
            PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
            int offset = Color.alpha(0) - 2118512658;
            int length = -75 - (ViewConfiguration.getTouchSlop() >> 8);
            float maxVolume = AudioTrack.getMaxVolume();
            short shortKey = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 109);
            int firstChar = TextUtils.indexOf("", "", 0, 0) + 1290965172;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            byte xorKey = (byte) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] objArr = new Object[1];
            decryptString(offset, length, shortKey, firstChar, xorKey, objArr);
            Phonenumber.PhoneNumber phoneNumber = instance.parse(str, ((String) objArr[0]).intern());
            // getCountryCode gives an int, which is boxed to Integer, so contains compares by
            // value; a number with calling code 49 makes contains true and the method false.
            contains = COUNTRY_CODES.contains(phoneNumber.getCountryCode());
        } catch (NumberParseException e) {
            // A parse failure is logged and answered with false, the same answer as for a listed
            // code.
            AppLogger.warn("business", "Was not able to parse phone number");
            return false;
        }
        return !contains;
    }

    public static boolean isValidEmail(String str) {
        boolean valid = str != null && !str.isEmpty() && EMAIL_PATTERN.matcher(str).matches();
        return valid;
    }

    /**
     * Runs first in the static initializer, so the tables hold values before any phone check can
     * call decryptString. encryptedShorts is not set here and is read only when encryptedBytes is
     * null.
     */
    static void initDecryptionKeys() {
        decryptCharOffset = -1290965105;
        encryptedBytes = new byte[]{-105, 0};
        decryptIndexOffset = 2118512658;
        decryptLengthOffset = 77;
    }

    // Decodes a string stored in the encrypted tables above.
    private static void decryptString(int offset, int length, short shortKey, int firstChar, byte xorKey, Object[] result) {
        String str;
        int lengthFromData;
        // DecryptionState fields are shared static state; holding the lock keeps two decodes from
        // interleaving index, previous and count.
        synchronized (DecryptionState.lock) {
            StringBuilder sb = new StringBuilder();
            int count = length + decryptLengthOffset;
            // A computed length of -1 means the length is stored in the table itself, at entry
            // decryptIndexOffset + offset.
            if (count == -1) {
                lengthFromData = 1;
            } else {
                lengthFromData = 0;
            }
            if (lengthFromData != 0) {
                if (encryptedBytes != null) {
                    count = (byte) (encryptedBytes[decryptIndexOffset + offset] + decryptLengthOffset);
                } else {
                    count = (short) (encryptedShorts[decryptIndexOffset + offset] + decryptLengthOffset);
                }
            }
            // A count of zero or below yields an empty result.
            if (count > 0) {
                DecryptionState.index = ((offset + count) - 2) + decryptIndexOffset + lengthFromData;
                // The first character comes from firstChar + decryptCharOffset. Each later
                // character is the previous one plus (table entry + shortKey) XOR xorKey, reading
                // the table from index downwards.
                DecryptionState.current = (char) (firstChar + decryptCharOffset);
                sb.append(DecryptionState.current);
                DecryptionState.previous = DecryptionState.current;
                DecryptionState.count = 1;
                while (DecryptionState.count < count) {
                    if (encryptedBytes != null) {
                        DecryptionState.current = (char) (DecryptionState.previous + ((byte) (encryptedBytes[DecryptionState.index] + shortKey) ^ xorKey));
                        DecryptionState.index--;
                    } else {
                        DecryptionState.current = (char) (DecryptionState.previous + ((short) (encryptedShorts[DecryptionState.index] + shortKey) ^ xorKey));
                        DecryptionState.index--;
                    }
                    sb.append(DecryptionState.current);
                    DecryptionState.previous = DecryptionState.current;
                    DecryptionState.count++;
                }
            }
            str = sb.toString();
        }
        result[0] = str;
    }

    /**
     * True for 12 and above; 11 gives false and 12 gives true.
     */
    public static boolean isAtLeastTwelve(int i) {
        boolean valid = true;
        if (!(i >= 12)) {
            valid = false;
        }
        return valid;
    }

    /**
     * The P2P message is optional: an empty message is valid, one of blanks only is not.
     */
    public static boolean isValidMessage(String str) {
        // str must be non-null because isEmpty is called on it directly. trim also strips tabs and
        // other control characters, so "\t" fails while "hi " passes.
        return str.isEmpty() || !str.trim().isEmpty();
    }
}
