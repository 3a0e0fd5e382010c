/*
 * Fills marketing message templates by replacing fixed placeholder keys and @name@ variable
 * placeholders with values read from a MarketingItem. substituteAllPlaceholders passes the string
 * through a fixed chain of step methods. Each step asks MarketingDataReader for the item's coupon
 * or message data, and returns the string unchanged when that data is missing or the item type
 * does not apply. Fixed keys go through replacePlaceholder, while the variable lists are applied
 * last with regex replacement, in date, number, string order. Date and number formatting use the
 * instance locale, which starts as the device default and can be replaced by setLocale.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.core.text.HtmlCompat;

import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.scheme.sdk.model.DateValuePlaceholder;
import ch.melrivel.scheme.sdk.model.DateValuePlaceholderDateStyle;
import ch.melrivel.scheme.sdk.model.DateValuePlaceholderTimeStyle;
import ch.melrivel.scheme.sdk.model.JalleriaMessageDataFromSAS;
import ch.melrivel.scheme.sdk.model.MessageDataFromSAS;
import ch.melrivel.scheme.sdk.model.NumberValuePlaceholder;
import ch.melrivel.scheme.sdk.model.NumberValuePlaceholderStyle;
import ch.melrivel.scheme.sdk.model.StringValuePlaceholder;
import ch.melrivel.scheme.sdk.model.VariablePlaceHolders;
import ch.melrivel.scheme.sdk.model.WalletMessageDataFromSAS;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.PlaceHolder;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class PlaceholderSubstituter implements AttributeResolver {
    /**
     * Inputs read by decodeString together with the two tables below. decodeString uses
     * decodeByteTable whenever it is non-null, so decodeShortTable is read only when the byte
     * table is null.
     */
    public static int decodeCharBase = 1704269712;
    public static short[] decodeShortTable;
    /**
     * Static counters shared by every instance and every static method; each assignment stores a
     * value reduced modulo 128.
     */
    private static int flowState = 1;
    private static int flowCounter;
    public static byte[] decodeByteTable = {-4, -9};
    public static int decodeIndexOffset = -782895445;
    public static int decodeLengthOffset = 6;
    /**
     * Used only by replaceP2pPhoneNumber; when it reports itself disabled, the raw stored number
     * is used instead of its format output.
     */
    private final PhoneNumberFormatter phoneNumberFormatter;
    /**
     * Locale for every date and number formatted by the instance methods. setLocale replaces it as
     * a whole, so substitutions that start afterwards use the new one.
     */
    private Locale locale;

    /**
     * The locale is captured once from Locale.getDefault at construction and does not follow later
     * changes to the device default unless setLocale is called.
     */
    public PlaceholderSubstituter(PhoneNumberFormatter formatter) {
        phoneNumberFormatter = formatter;
        locale = Locale.getDefault();
    }

    /**
     * Only the language comes from the caller. The country part of the new Locale is produced by
     * decodeString, not chosen by the caller.
     */
    public final void setLocale(String lang) {
        long uptimeMillis = SystemClock.uptimeMillis();
        int index = 782895446 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        short xorAdd = (short) Color.blue(0);
        byte xorKey = (byte) (View.MeasureSpec.getSize(0) - 14);
        int length = View.combineMeasuredStates(0, 0) - 7;
        int charBase = -1704269646 - TextUtils.indexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        decodeString(index, xorAdd, xorKey, length, charBase, decoded);
        // decodeString leaves its result in the first array slot; intern returns the canonical
        // instance of that string.
        String country = ((String) decoded[0]).intern();
        locale = new Locale(lang, country);
        int next = flowState + 73;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((PlaceholderSubstituter) null).hashCode();
        }
    }

    /**
     * Null or empty input is logged and returned as is, so a null template yields null. Otherwise
     * the nested call runs innermost first: external message id, individual discount, current
     * balance, stamp current, stamp missing, stamp total, P2P phone number, P2P transaction value,
     * message valid date, message text, message create date, and finally the variable lists.
     * Message text is inserted before the create-date and variable steps run. Placeholders inside
     * that text for those later steps are therefore also replaced, while keys belonging to earlier
     * steps are not.
     */
    @Override
    public final String substituteAllPlaceholders(String str, MarketingItem marketingItem) {
        boolean unusable;
        if (str == null) {
            unusable = true;
        } else {
            int next = flowCounter + 79;
            flowState = next % 128;
            boolean empty;
            if (next % 2 == 0) {
                empty = str.isEmpty();
                ((PlaceholderSubstituter) null).hashCode();
            } else {
                empty = str.isEmpty();
            }
            if (empty) {
                unusable = true;
            } else {
                flowState = (flowCounter + 67) % 128;
                unusable = false;
            }
        }
        if (unusable) {
            Logger.log("MobileMarketingModule", "Returning jsonCMSString for substituteAllPlaceholders, it was unusable");
            return str;
        }
        return replaceVariablePlaceholders(replaceMessageCreateDate(replaceMessageText(replaceMessageValidDate(replaceP2pTransactionValue(replaceP2pPhoneNumber(replaceStampTotal(replaceStampMissing(replaceStampCurrent(replaceCurrentBalance(replaceIndividualDiscount(replaceExternalMessageId(str, marketingItem), marketingItem)), marketingItem), marketingItem), marketingItem), marketingItem), marketingItem), marketingItem), marketingItem), marketingItem), marketingItem);
    }

    /**
     * Shared helper for the fixed keys. A null placeholder or null value leaves the text
     * untouched, so the key stays visible; an empty value removes the key. String.replace swaps
     * every literal occurrence without regex, so special characters in the key or value need no
     * escaping.
     */
    private static String replacePlaceholder(String str, PlaceHolder placeHolder, String value) {
        if (placeHolder != null) {
            flowCounter = (flowState + 113) % 128;
            if (value == null) {
                int next = flowState + 67;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    ((PlaceholderSubstituter) null).hashCode();
                }
            } else {
                str = str.replace(placeHolder.getKey(), value);
            }
        }
        return str;
    }

    /**
     * The id is read only for JalleRia and Wallet items. Any other item type reaches
     * replacePlaceholder with a null id and keeps the key, and missing message data returns the
     * text unchanged.
     */
    private static String replaceExternalMessageId(String str, MarketingItem marketingItem) {
        int next = flowState + 29;
        flowCounter = next % 128;
        String externalMessageId = null;
        boolean isJalleRia;
        if (next % 2 != 0) {
            isJalleRia = marketingItem instanceof JalleRiaItem;
            ((PlaceholderSubstituter) null).hashCode();
        } else {
            isJalleRia = marketingItem instanceof JalleRiaItem;
        }
        if (isJalleRia) {
            // Returning early here keeps the key in the text instead of blanking it.
            JalleriaMessageDataFromSAS messageData = MarketingDataReader.getJalleriaMessageData((JalleRiaItem) marketingItem);
            if (messageData == null) {
                flowState = (flowCounter + 115) % 128;
                int next2 = flowState + 9;
                flowCounter = next2 % 128;
                if (next2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return str;
            }
            externalMessageId = messageData.externalMessageId;
        } else if (marketingItem instanceof WalletItem) {
            WalletMessageDataFromSAS messageData = MarketingDataReader.getWalletMessageData((WalletItem) marketingItem);
            if (messageData == null) {
                flowCounter = (flowState + 33) % 128;
                return str;
            }
            externalMessageId = messageData.externalMessageId;
        }
        return replacePlaceholder(str, PlaceHolder.EXT_MSG_ID, externalMessageId);
    }

    /**
     * Marketplace, Wallet and JalleRia items read individualDiscount from their message data;
     * every other item type reads couponDiscount from coupon data. When the data is present but
     * holds no discount, the key is replaced by an empty string.
     */
    private static String replaceIndividualDiscount(String str, MarketingItem marketingItem) {
        String discount = "";
        if (!(marketingItem instanceof MarketplaceItem)) {
            flowState = (flowCounter + 109) % 128;
            // Reached only by items that are none of Marketplace, Wallet or JalleRia; those three
            // fall through to the message data path below.
            if (!(marketingItem instanceof WalletItem) && !(marketingItem instanceof JalleRiaItem)) {
                CouponDataFromSAS coupon = MarketingDataReader.getCouponData(marketingItem);
                if (coupon == null) {
                    flowState = (flowCounter + 9) % 128;
                    return str;
                }
                BigDecimal couponDiscount = coupon.couponDiscount;
                if (couponDiscount == null) {
                    flowCounter = (flowState + 95) % 128;
                    flowState = (flowCounter + 123) % 128;
                } else {
                    // stripTrailingZeros followed by toPlainString drops insignificant zeros
                    // without scientific notation. For example, 15.50 gives "15.5", and 20.00,
                    // which strips to 2E+1, gives "20".
                    discount = couponDiscount.stripTrailingZeros().toPlainString();
                }
                flowCounter = (flowState + 99) % 128;
                return replacePlaceholder(str, PlaceHolder.INDV_DSC, discount);
            }
        }
        // Reached for Marketplace, Wallet and JalleRia items. Here getMessageData takes the
        // general item type, unlike the type-specific readers used in the other steps.
        MessageDataFromSAS messageData = MarketingDataReader.getMessageData(marketingItem);
        if (messageData == null) {
            return str;
        }
        BigDecimal individualDiscount = messageData.individualDiscount;
        if (individualDiscount != null) {
            discount = individualDiscount.stripTrailingZeros().toPlainString();
        }
        return replacePlaceholder(str, PlaceHolder.INDV_DSC, discount);
    }

    /**
     * Substitutes the literal "0" regardless of the item, so the balance key never survives this
     * step.
     */
    private static String replaceCurrentBalance(String str) {
        int next = flowState + 121;
        flowCounter = next % 128;
        String result = replacePlaceholder(str, PlaceHolder.CUR_BAL, "0");
        if (next % 2 != 0) {
            ((PlaceholderSubstituter) null).hashCode();
        }
        return result;
    }

    /**
     * JalleRia and Wallet items read stampCurrent from their own message data, and a null count
     * becomes an empty string. Any other item type passes null to replacePlaceholder, which leaves
     * the key in the text.
     */
    private static String replaceStampCurrent(String str, MarketingItem marketingItem) {
        int next = flowCounter + 105;
        flowState = next % 128;
        String stampCurrent = "";
        boolean isJalleRia;
        if (next % 2 == 0) {
            isJalleRia = marketingItem instanceof JalleRiaItem;
            int length = ((Object[]) null).length;
        } else {
            isJalleRia = marketingItem instanceof JalleRiaItem;
        }
        if (isJalleRia) {
            JalleriaMessageDataFromSAS messageData = MarketingDataReader.getJalleriaMessageData((JalleRiaItem) marketingItem);
            if (messageData == null) {
                flowState = (flowCounter + 65) % 128;
                return str;
            }
            Integer current = messageData.stampCurrent;
            if (current != null) {
                stampCurrent = current.toString();
            } else {
                flowCounter = (flowState + 89) % 128;
            }
            return replacePlaceholder(str, PlaceHolder.STMP_CUR, stampCurrent);
        }
        if (!(marketingItem instanceof WalletItem)) {
            return replacePlaceholder(str, PlaceHolder.STMP_CUR, null);
        }
        WalletMessageDataFromSAS messageData = MarketingDataReader.getWalletMessageData((WalletItem) marketingItem);
        if (messageData == null) {
            int next2 = flowState + 17;
            flowCounter = next2 % 128;
            if (next2 % 2 != 0) {
                ((PlaceholderSubstituter) null).hashCode();
            }
            return str;
        }
        Integer current = messageData.stampCurrent;
        if (current != null) {
            stampCurrent = current.toString();
        } else {
            flowCounter = (flowState + 11) % 128;
        }
        return replacePlaceholder(str, PlaceHolder.STMP_CUR, stampCurrent);
    }

    /**
     * A missing-stamp count is read only for JalleRia items; for every other item the text is
     * returned unchanged. A null count blanks the key.
     */
    private static String replaceStampMissing(String str, MarketingItem marketingItem) {
        int next = flowCounter + 49;
        flowState = next % 128;
        boolean isJalleRia;
        if (next % 2 == 0) {
            isJalleRia = marketingItem instanceof JalleRiaItem;
            int length = ((Object[]) null).length;
        } else {
            isJalleRia = marketingItem instanceof JalleRiaItem;
        }
        if (!isJalleRia) {
            return str;
        }
        JalleriaMessageDataFromSAS messageData = MarketingDataReader.getJalleriaMessageData((JalleRiaItem) marketingItem);
        if (messageData == null) {
            flowCounter = (flowState + 31) % 128;
            return str;
        }
        Integer stampMissing = messageData.stampMissing;
        String value = stampMissing == null ? "" : stampMissing.toString();
        return replacePlaceholder(str, PlaceHolder.STMP_MISS, value);
    }

    /**
     * Unlike the steps around it, this one does not check the item type. It asks for coupon data
     * of any item and, when found, writes the required stamp total, or an empty string for a null
     * total.
     */
    private static String replaceStampTotal(String str, MarketingItem marketingItem) {
        CouponDataFromSAS coupon = MarketingDataReader.getCouponData(marketingItem);
        if (coupon == null) {
            int next = flowState + 91;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return str;
        }
        Integer stampTotalRequired = coupon.stampTotalRequired;
        String value;
        if (stampTotalRequired != null) {
            value = stampTotalRequired.toString();
        } else {
            flowCounter = (flowState + 101) % 128;
            value = "";
        }
        return replacePlaceholder(str, PlaceHolder.STMP_TOT, value);
    }

    /**
     * Applies only to JalleRia items that have message data.
     */
    private String replaceP2pPhoneNumber(String str, MarketingItem marketingItem) {
        if (!(marketingItem instanceof JalleRiaItem)) {
            flowState = (flowCounter + 23) % 128;
            return str;
        }
        JalleriaMessageDataFromSAS messageData = MarketingDataReader.getJalleriaMessageData((JalleRiaItem) marketingItem);
        if (messageData == null) {
            int next = flowState + 7;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 45 / 0;
            }
            return str;
        }
        PlaceHolder placeHolder = PlaceHolder.P2P_PHONE_NO;
        // Skipping early when the key is absent avoids formatting and HTML conversion work that
        // would not be used.
        if (!str.contains(placeHolder.getKey())) {
            return str;
        }
        String phoneNumber = null;
        // With the formatter disabled, the raw stored number is used. HtmlCompat.fromHtml with
        // flag 0 (legacy mode) turns any markup or entities in it into plain text, and a null
        // stored number keeps the key.
        if (!phoneNumberFormatter.isEnabled()) {
            flowState = (flowCounter + 67) % 128;
            String p2pMobilePhoneNumber = messageData.p2pMobilePhoneNumber;
            return replacePlaceholder(str, placeHolder, p2pMobilePhoneNumber != null ? HtmlCompat.fromHtml(p2pMobilePhoneNumber, 0).toString() : phoneNumber);
        }
        // The enabled path formats first and converts afterwards. A null format result keeps the
        // key, because replacePlaceholder ignores null values.
        String formatted = phoneNumberFormatter.format(messageData.p2pMobilePhoneNumber);
        if (formatted == null) {
            flowCounter = (flowState + 91) % 128;
        } else {
            phoneNumber = HtmlCompat.fromHtml(formatted, 0).toString();
            flowCounter = (flowState + 57) % 128;
        }
        return replacePlaceholder(str, placeHolder, phoneNumber);
    }

    /**
     * Applies only to JalleRia items. A null transaction value leaves the key untouched rather
     * than blanking it, and the amount text comes from NumberFormatting.formatAmount.
     */
    private static String replaceP2pTransactionValue(String str, MarketingItem marketingItem) {
        int next = flowCounter + 97;
        flowState = next % 128;
        boolean isJalleRia;
        if (next % 2 == 0) {
            isJalleRia = marketingItem instanceof JalleRiaItem;
            ((PlaceholderSubstituter) null).hashCode();
        } else {
            isJalleRia = marketingItem instanceof JalleRiaItem;
        }
        if (!isJalleRia) {
            return str;
        }
        JalleriaMessageDataFromSAS messageData = MarketingDataReader.getJalleriaMessageData((JalleRiaItem) marketingItem);
        if (messageData == null) {
            return str;
        }
        BigDecimal p2pTransactionValue = messageData.p2pTransactionValue;
        if (p2pTransactionValue != null) {
            flowCounter = (flowState + 99) % 128;
            String formatted = NumberFormatting.formatAmount(p2pTransactionValue);
            str = replacePlaceholder(str, PlaceHolder.P2P_TRX_VAL, formatted);
        }
        return str;
    }

    /**
     * JalleRia only; the date is read from the item's message data, and a null date leaves the key
     * in place.
     */
    private String replaceMessageValidDate(String str, MarketingItem marketingItem) {
        flowCounter = (flowState + 107) % 128;
        if (marketingItem instanceof JalleRiaItem) {
            int next = flowCounter + 73;
            flowState = next % 128;
            MessageDataFromSAS messageData;
            if (next % 2 != 0) {
                messageData = MarketingDataReader.getJalleriaMessageData((JalleRiaItem) marketingItem);
                if (messageData == null) {
                    return str;
                }
            } else {
                messageData = MarketingDataReader.getJalleriaMessageData((JalleRiaItem) marketingItem);
                ((PlaceholderSubstituter) null).hashCode();
                if (messageData == null) {
                    return str;
                }
            }
            LocalDate messageValidDate = messageData.messageValidDate;
            if (messageValidDate != null) {
                // The valid date has no time part, so toDateTimeAtCurrentTime attaches the current
                // time of day in the default zone before formatting. With time style NONE, only
                // the medium-style date in the instance locale appears.
                String formatted = DateFormatting.formatDate(messageValidDate.toDateTimeAtCurrentTime(), DateValuePlaceholderDateStyle.MEDIUM, DateValuePlaceholderTimeStyle.NONE, locale);
                str = replacePlaceholder(str, PlaceHolder.MSG_VALID_DATE, formatted);
            }
        }
        return str;
    }

    /**
     * JalleRia only; a null text blanks the key. Text inserted here is scanned again by the
     * create-date and variable steps that run later in the chain.
     */
    private static String replaceMessageText(String str, MarketingItem marketingItem) {
        int next = flowCounter + 97;
        flowState = next % 128;
        boolean isJalleRia;
        if (next % 2 != 0) {
            isJalleRia = marketingItem instanceof JalleRiaItem;
        } else {
            isJalleRia = marketingItem instanceof JalleRiaItem;
            ((PlaceholderSubstituter) null).hashCode();
        }
        if (!isJalleRia) {
            return str;
        }
        JalleriaMessageDataFromSAS messageData = MarketingDataReader.getJalleriaMessageData((JalleRiaItem) marketingItem);
        if (messageData == null) {
            int next2 = flowCounter + 91;
            flowState = next2 % 128;
            if (next2 % 2 == 0) {
                int trap = 24 / 0;
            }
            return str;
        }
        String msgText = messageData.msgText;
        String text;
        if (msgText == null) {
            text = "";
        } else {
            text = msgText.toString();
            flowCounter = (flowState + 3) % 128;
        }
        str = replacePlaceholder(str, PlaceHolder.MSG_TEXT, text);
        flowCounter = (flowState + 19) % 128;
        return str;
    }

    /**
     * JalleRia only. The stored create date is passed to DateTime as epoch milliseconds and
     * formatted as a medium-style date in the instance locale.
     */
    private String replaceMessageCreateDate(String str, MarketingItem marketingItem) {
        flowState = (flowCounter + 37) % 128;
        if (marketingItem instanceof JalleRiaItem) {
            JalleriaMessageDataFromSAS messageData = MarketingDataReader.getJalleriaMessageData((JalleRiaItem) marketingItem);
            if (messageData == null) {
                flowCounter = (flowState + 79) % 128;
                return str;
            }
            Long messageCreateDate = messageData.messageCreateDate;
            if (messageCreateDate != null) {
                String formatted = DateFormatting.formatDate(new DateTime(messageCreateDate), DateValuePlaceholderDateStyle.MEDIUM, DateValuePlaceholderTimeStyle.NONE, locale);
                // The same formatted text fills both the date and DATE keys, so templates may use
                // either spelling.
                str = replacePlaceholder(replacePlaceholder(str, PlaceHolder.date, formatted), PlaceHolder.DATE, formatted);
            }
        }
        flowState = (flowCounter + 45) % 128;
        return str;
    }

    /**
     * Variable lists are read only for Marketplace, Wallet and JalleRia items. Each of the three
     * lists is optional; a null list is skipped while the others still apply.
     */
    private String replaceVariablePlaceholders(String str, MarketingItem marketingItem) {
        if (!(marketingItem instanceof MarketplaceItem) && !(marketingItem instanceof WalletItem) && !(marketingItem instanceof JalleRiaItem)) {
            return str;
        }
        MessageDataFromSAS messageData = MarketingDataReader.getMessageData(marketingItem);
        if (messageData == null) {
            int next = flowCounter + 93;
            flowState = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return str;
        }
        VariablePlaceHolders variablePlaceHolders = messageData.variablePlaceHolders;
        if (variablePlaceHolders == null) {
            flowCounter = (flowState + 61) % 128;
            return str;
        }
        if (variablePlaceHolders.dateValues != null) {
            flowState = (flowCounter + 79) % 128;
            str = replaceDateValues(str, variablePlaceHolders.dateValues);
        }
        if (variablePlaceHolders.numberValues != null) {
            int next = flowState + 85;
            flowCounter = next % 128;
            str = replaceNumberValues(marketingItem, str, variablePlaceHolders.numberValues);
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        if (variablePlaceHolders.stringValues != null) {
            flowState = (flowCounter + 31) % 128;
            str = replaceStringValues(str, variablePlaceHolders.stringValues);
        }
        return str;
    }

    private String replaceDateValues(String str, List<DateValuePlaceholder> list) {
        int next = flowState + 53;
        flowCounter = next % 128;
        Iterator<DateValuePlaceholder> iterator = list.iterator();
        if (next % 2 != 0) {
            ((PlaceholderSubstituter) null).hashCode();
        }
        flowState = (flowCounter + 29) % 128;
        while (iterator.hasNext()) {
            DateValuePlaceholder placeholder = iterator.next();
            Number value = placeholder.value;
            if (value != null && placeholder.dateStyle != null && placeholder.timeStyle != null) {
                // The value is taken as seconds and converted to milliseconds for DateTime; for
                // example, 90 becomes 90000.
                long millis = TimeUnit.SECONDS.toMillis(value.longValue());
                String formatted = DateFormatting.formatDate(new DateTime(millis), placeholder.dateStyle, placeholder.timeStyle, locale);
                // replaceAll treats the @name@ pattern as a regular expression, while
                // quoteReplacement makes any dollar sign or backslash in the formatted date
                // literal.
                str = str.replaceAll(toPlaceholderName(placeholder.name), Matcher.quoteReplacement(formatted));
            }
        }
        return str;
    }

    /**
     * An entry needs both a value and a style to be used. An entry named LIMIT_PERCENTAGE, in any
     * letter case, is not written into the text. Its value is stored on the item through
     * setLimitPercentage instead, so this step changes the caller's object.
     */
    private String replaceNumberValues(MarketingItem marketingItem, String str, List<NumberValuePlaceholder> list) {
        Iterator<NumberValuePlaceholder> iterator = list.iterator();
        while (iterator.hasNext()) {
            flowState = (flowCounter + 37) % 128;
            NumberValuePlaceholder placeholder = iterator.next();
            if (placeholder.value != null) {
                int next = flowState + 51;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    if (placeholder.style == null) {
                        continue;
                    }
                } else {
                    NumberValuePlaceholderStyle style = placeholder.style;
                    int trap = 15 / 0;
                    if (style == null) {
                        continue;
                    }
                }
                int next2 = flowCounter + 57;
                flowState = next2 % 128;
                if (next2 % 2 == 0) {
                    boolean isLimitPercentage = "LIMIT_PERCENTAGE".equalsIgnoreCase(placeholder.name);
                    int length = ((Object[]) null).length;
                    if (isLimitPercentage) {
                        marketingItem.setLimitPercentage(placeholder.value);
                        continue;
                    }
                } else if ("LIMIT_PERCENTAGE".equalsIgnoreCase(placeholder.name)) {
                    marketingItem.setLimitPercentage(placeholder.value);
                    continue;
                }
                // The fraction digit counts are unboxed here, so every entry that reaches
                // formatting must carry both. The currency code is passed through to
                // NumberFormatting.formatNumber as is.
                String formatted = NumberFormatting.formatNumber(placeholder.value, placeholder.style, locale, placeholder.minimumFractionDigits.intValue(), placeholder.maximumFractionDigits.intValue(), placeholder.currencyCode);
                str = str.replaceAll(toPlaceholderName(placeholder.name), Matcher.quoteReplacement(formatted));
            }
        }
        return str;
    }

    private static String replaceStringValues(String str, List<StringValuePlaceholder> list) {
        int next = flowCounter + 57;
        flowState = next % 128;
        Iterator<StringValuePlaceholder> iterator = list.iterator();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        flowCounter = (flowState + 55) % 128;
        while (iterator.hasNext()) {
            int next2 = flowState + 107;
            flowCounter = next2 % 128;
            StringValuePlaceholder placeholder = iterator.next();
            String value = placeholder.value;
            str = str.replaceAll(toPlaceholderName(placeholder.name), Matcher.quoteReplacement(value.trim()));
            if (next2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        return str;
    }

    private static String toPlaceholderName(String str) {
        String name = new StringBuilder().append('@').append(str).append('@').toString();
        flowState = (flowCounter + 101) % 128;
        return name;
    }

    // Decodes an obfuscated string from the byte or short table into result[0].
    private static void decodeString(int index, short xorAdd, byte xorKey, int length, int charBase, Object[] result) {
        String decoded;
        // The lock serializes use of the static StringDecoderState fields, which carry the
        // position, counter and previous character from one loop pass to the next and are shared
        // by all callers.
        synchronized (StringDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // A sum of -1 means the length is not given by the caller and is read from the table
            // entry at the index instead.
            int count = length + decodeLengthOffset;
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                if (decodeByteTable != null) {
                    count = (byte) (decodeByteTable[decodeIndexOffset + index] + decodeLengthOffset);
                } else {
                    count = (short) (decodeShortTable[decodeIndexOffset + index] + decodeLengthOffset);
                }
            }
            // A non-positive count produces an empty string. Otherwise the first character is
            // charBase plus decodeCharBase. Each later character adds the next table entry, offset
            // by xorAdd and xored with xorKey, to the previous character.
            if (count > 0) {
                // The table is read backwards, count minus one entries in all. When the length
                // came from the table, reading stops just after that length entry.
                StringDecoderState.position = index + count - 2 + decodeIndexOffset + (lengthFromTable ? 1 : 0);
                StringDecoderState.current = (char) (charBase + decodeCharBase);
                builder.append(StringDecoderState.current);
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.counter = 1;
                while (StringDecoderState.counter < count) {
                    if (decodeByteTable != null) {
                        byte value = decodeByteTable[StringDecoderState.position--];
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (value + xorAdd) ^ xorKey));
                    } else {
                        short value = decodeShortTable[StringDecoderState.position--];
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (value + xorAdd) ^ xorKey));
                    }
                    builder.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.counter++;
                }
            }
            decoded = builder.toString();
        }
        // The result is handed back through the array slot after the lock is released.
        result[0] = decoded;
    }
}
