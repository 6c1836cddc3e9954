/*
 * Validates and masks identity-related text with regular expressions: phone numbers, email,
 * passwords, names and identity document numbers. Pattern.matches requires the whole input to
 * match, so an unanchored pattern still has to cover the entire string. Validators without an
 * isEmpty check throw NullPointerException on null input, while the mask methods return null
 * unchanged.
 */
package app.util2;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {

    /**
     * 判断是否是手机号
     */
    public static boolean isPhoneNumber(String phone) {

        // "1" followed by exactly 10 digits, e.g. "13800000000" matches; any other first digit or
        // length fails.
        String regex = "^(1)[0-9]{10}$";

        return Pattern.matches(regex, phone);
    }

    /**
     * 判定email格式是否正确
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) return false;
        String regex = "\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}";
        return Pattern.matches(regex, email);
    }

    /**
     * 密码格式
     *
     * @param psw 数字,英文,特殊字符中至少两种,8-16位字符
     */
    public static boolean isPassword(String psw) {
        if (TextUtils.isEmpty(psw)) return false;
        // Lookaheads reject input made only of digits, only of letters or only of the listed
        // symbols, so at least two kinds must appear; length is 8 to 16 allowed characters, e.g.
        // "abcd1234" passes and "abcdefgh" fails.
        String regex = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![\\\\§₩₽¢‰„”“»«•¥£€><z…¿¡‘’–—|~^*+=_-`?!',.{}#%\\/:;()$&@\"\\[\\]]+$)[\\da-zA-Z\\\\§₩₽¢‰„”“»«•¥£€><z…¿¡‘’–—|~^*+=_-`?!',.{}#%\\/:;()$&@\"\\[\\]]{8,16}$";
        return Pattern.matches(regex, psw);
    }

    /**
     * 判断是否匹配中文名字
     */
    public static boolean isChineseName(String name) {
        // 2 to 20 characters from the CJK ranges, plus the middle dot.
        String regex = "[\\u4E00-\\u9FA5\\uf900-\\ufa2d·]{2,20}$";
        return Pattern.matches(regex, name);
    }

    /**
     * 判断是否匹配身份证
     */
    public static boolean isIdCard(String idCard) {
        // 15 or 18 characters: 14 or 17 digits, then a digit or x/X.
        String regex = "(\\d{14}|\\d{17})(\\d|[xX])$";
        return Pattern.matches(regex, idCard);
    }

    /**
     * 判断是否匹配护照
     */
    public static boolean isPassportNumber(String idCard) {
        // The whole input must be 8 digits, 9 letters or digits, or 18 digits.
        String regex = "^\\d{8}|^[a-zA-Z0-9]{9}|^\\d{18}$";
        return Pattern.matches(regex, idCard);
    }

    /**
     * 判读是否为港澳通行证
     */
    public static boolean isHkMacauPermit(String idCard) {
        // H or M in either case, then 8 or 10 digits, i.e. 9 or 11 characters in all.
        String regex = "[HhMm](\\d{8}|\\d{10})$";

        return Pattern.matches(regex, idCard);
    }

    /**
     * 是否是大陆手机号
     */
    public static boolean isChinaMobile(String mobile) {

        // Checks only the length and the first two characters: "13800000000" passes, while
        // "12800000000" and any 10-character input fail.
        if (TextUtils.isEmpty(mobile)) {
            return false;
        } else {
            if (!mobile.startsWith("1"))
                return false;
            else {
                if (mobile.length() != 11) {
                    return false;
                }

                if (mobile.startsWith("11") || mobile.startsWith("12")) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 判断字符串是否是数字
     *
     * @return 是 true
     */
    public static boolean isNumeric(CharSequence str) {
        // "*" also matches nothing, so "" counts as numeric; only ASCII 0–9 qualify.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches() ? true : false;
    }

    public static String maskIdNumber(String idNumber) {
        if (!TextUtils.isEmpty(idNumber)) {
            if (idNumber.length() > 6) {
                // A character is starred when three word characters precede it and four follow, so
                // "ABCDEFGHIJ" becomes "ABC***GHIJ".
                return idNumber.replaceAll("(?<=\\w{3})\\w(?=\\w{4})", "*");
            } else if (idNumber.length() > 3 && idNumber.length() <= 6) {
                // Stars all but the last three, e.g. "12345" becomes "**345"; three or fewer
                // characters come back unchanged.
                return idNumber.replaceAll("\\w(?=\\w{3})", "*");
            }
        }

        return idNumber;
    }

    /**
     * 隐藏手机中间位数
     */
    public static String maskPhoneNumber(String phoneNumber) {

        // Keeps the first three and last four word characters and puts exactly four stars between
        // them, e.g. "13812345678" becomes "138****5678" and "1234567" becomes "123****4567";
        // shorter input is returned as is.
        return !TextUtils.isEmpty(phoneNumber)
                ? phoneNumber.replaceAll("(\\w{3})\\w*(\\w{4})", "$1****$2")
                : phoneNumber;
    }

    /**
     * @param idNumber 按顺序  最长隐藏中间位数，其次隐藏前部分，再其次全加*号
     */
    public static String maskSensitiveText(String idNumber) {
        if (!TextUtils.isEmpty(idNumber)) {
            if (idNumber.length() > 7) {
                // Greedy (.*) leaves the last seven characters, and the first four of those are
                // starred: "ABCDEFGHIJ" becomes "ABC****HIJ".
                String reg = "(.*)(.{4})(.{3})";
                return idNumber.replaceAll(reg, "$1****$3");
            } else if (idNumber.length() <= 4) {
                // Four or fewer characters: every word character becomes "*".
                return idNumber.replaceAll("\\w", "*");
            } else {
                String reg = "(.{4})(.*)";
                // 5 to 7 characters: the first four are replaced, e.g. "ABCDEF" becomes "****EF".
                return idNumber.replaceAll(reg, "****$2");
            }
        }
        return idNumber;
    }
}
