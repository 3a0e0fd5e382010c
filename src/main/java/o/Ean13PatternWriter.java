/*
 * Encodes a 13-digit string as the 95 modules of an EAN-13 barcode, with true meaning a bar, on
 * top of ZXing's one-dimensional writer base. encode first checks the length, the digits and the
 * check digit. It then writes the start guard, six left digits whose pattern set is chosen by the
 * leading digit, the center guard, six right digits and the end guard, all through
 * appendGuardedPattern. That method also records every module position drawn by a guard in
 * guardPositions, which accumulates across all encode calls on the same instance.
 */
package o;

import com.google.zxing.FormatException;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import java.util.ArrayList;
import java.util.List;

public final class Ean13PatternWriter extends OneDimensionalCodeWriter {
    private static final int[][] allPatterns;
    private static final int[] centerGuardPattern;
    private static final int[] firstDigitPatterns;
    private static final int[] guardPattern;
    /**
     * Bar and space widths for digits 0 to 9, each summing to 7 modules; digit 0 is 3+2+1+1.
     */
    private static final int[][] digitPatterns = new int[][]{new int[]{3, 2, 1, 1}, new int[]{2, 2, 2, 1}, new int[]{2, 1, 2, 2}, new int[]{1, 4, 1, 1}, new int[]{1, 1, 3, 2}, new int[]{1, 2, 3, 1}, new int[]{1, 1, 1, 4}, new int[]{1, 3, 1, 2}, new int[]{1, 2, 1, 3}, new int[]{3, 1, 1, 2}};
    // Module positions covered by the start, center and end guards
    List<Integer> guardPositions = new ArrayList<>();

    static {
        // One six-bit mask per leading digit; bit 5 governs the first left digit and bit 0 the
        // sixth, and a set bit selects the reversed pattern. Leading 1 gives mask 11, binary
        // 001011, so the third, fifth and sixth left digits use reversed widths.
        firstDigitPatterns = new int[]{0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
        guardPattern = new int[]{1, 1, 1};
        centerGuardPattern = new int[]{1, 1, 1, 1, 1};
        // Slots 0 to 9 share the digitPatterns arrays, and slots 10 to 19 hold the same widths
        // reversed, so allPatterns[d + 10] is the reversed form of digit d; digit 0's {3,2,1,1}
        // becomes {1,1,2,3}.
        allPatterns = new int[20][];
        System.arraycopy(digitPatterns, 0, allPatterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = digitPatterns[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            allPatterns[i] = reversedWidths;
        }
    }

    /**
     * Writes alternating runs starting with startColor from pos and returns how many modules it
     * wrote, which callers add to their running position. Guards are recognised by reference
     * identity with the static guard arrays, so only those exact arrays have their positions
     * recorded.
     */
    private int appendGuardedPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        int length = 0;
        for (int width : pattern) {
            int i = 0;
            while (i < width) {
                if (pattern == guardPattern || pattern == centerGuardPattern) {
                    guardPositions.add(Integer.valueOf(pos));
                }
                target[pos] = startColor;
                i++;
                pos++;
            }
            length += width;
            startColor = !startColor;
        }
        return length;
    }

    @Override
    public final boolean[] encode(String contents) {
        // Exactly 13 characters are required; a 12-digit input is rejected, not completed with a
        // check digit.
        if (contents.length() != 13) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Requested contents should be 13 digits long, but got ");
            stringBuilder.append(contents.length());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        try {
            int length = contents.length();
            boolean checksumValid = false;
            int digit;
            int index;
            if (length != 0) {
                int sum = 0;
                // The first pass weights the characters at indices 11, 9 and so on down to 1 by
                // three, and the second adds indices 12 down to 0 once. For "4006381333931" this
                // gives 23 × 3 + 21 = 90, which divides by 10 and is valid.
                index = length - 2;
                while (index >= 0) {
                    // Subtracting 48 turns '0' to '9' into 0 to 9; any other character raises
                    // FormatException, which the catch below rethrows as IllegalArgumentException.
                    digit = contents.charAt(index) - 48;
                    if (digit < 0 || digit > 9) {
                        throw FormatException.getFormatInstance();
                    }
                    sum += digit;
                    index -= 2;
                }
                sum *= 3;
                for (index = length - 1; index >= 0; index -= 2) {
                    digit = contents.charAt(index) - 48;
                    if (digit < 0 || digit > 9) {
                        throw FormatException.getFormatInstance();
                    }
                    sum += digit;
                }
                if (sum % 10 == 0) {
                    checksumValid = true;
                }
            }
            if (checksumValid) {
                // The leading digit is never drawn; it only selects the parity mask.
                int firstDigit = Integer.parseInt(contents.substring(0, 1));
                int parities = firstDigitPatterns[firstDigit];
                // 3 + 6×7 + 5 + 6×7 + 3 modules make 95.
                boolean[] result = new boolean[95];
                // The start guard runs bar, space, bar, so the left digits begin with a space
                // (false).
                int pos = 0 + appendGuardedPattern(result, 0, guardPattern, true);
                for (index = 1; index <= 6; index++) {
                    digit = Integer.parseInt(contents.substring(index, index + 1));
                    // Index 1 tests bit 5 and index 6 tests bit 0; adding 10 switches to the
                    // reversed widths.
                    if (((parities >> (6 - index)) & 1) == 1) {
                        digit += 10;
                    }
                    pos += appendGuardedPattern(result, pos, allPatterns[digit], false);
                }
                pos += appendGuardedPattern(result, pos, centerGuardPattern, false);
                for (index = 7; index <= 12; index++) {
                    // Right digits use the plain widths but start with a bar, the colour inverse
                    // of the left-side form.
                    pos += appendGuardedPattern(result, pos, digitPatterns[Integer.parseInt(contents.substring(index, index + 1))], true);
                }
                // This length is not added, since pos is already 92 and the guard fills modules 92
                // to 94.
                appendGuardedPattern(result, pos, guardPattern, true);
                return result;
            }
            throw new IllegalArgumentException("Contents do not pass checksum");
        } catch (FormatException e) {
            throw new IllegalArgumentException("Illegal contents", e);
        }
    }
}
