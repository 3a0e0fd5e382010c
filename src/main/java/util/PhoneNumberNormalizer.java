package util;

/**
 * Brings a phone number into one written form, so numbers from the address book and from the
 * backend compare equal: separators and spaces are dropped and the "00" international prefix
 * becomes "+" ("0041 79 123-45-67" -> "+41791234567").
 */
public final class PhoneNumberNormalizer {

    private PhoneNumberNormalizer() {
    }

    public static String normalize(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder(phoneNumber.length());
        for (int i = 0; i < phoneNumber.length(); i++) {
            char c = phoneNumber.charAt(i);
            if (Character.isDigit(c) || (c == '+' && digits.length() == 0)) {
                digits.append(c);
            }
        }
        if (digits.length() > 2 && digits.charAt(0) == '0' && digits.charAt(1) == '0') {
            digits.replace(0, 2, "+");
        }
        return digits.toString();
    }
}
