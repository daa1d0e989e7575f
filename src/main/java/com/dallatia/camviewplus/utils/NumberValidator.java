/*
 * Checks that text is a plain decimal integer within a fixed range, with no sign, space or leading
 * zero, by matching the whole input against one regex per range.
 */
package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.RegexUtils;

public class NumberValidator {
    /**
     * This pattern has no upper bound: any digit string not starting with 0 passes, e.g. "123456",
     * while "007" fails.
     */
    private static final String REGEX_0_1000_NUMBER = "[0-9]|[1-9]\\d+";
    private static final String REGEX_0_100_NUMBER = "[0-9]|([1-9][0-9])|100";
    /**
     * Three-digit values are split by hundreds, so "199" and "255" pass but "256" fails.
     */
    private static final String REGEX_0_255_NUMBER = "[0-9]|([1-9][0-9])|([1][0-9][0-9])|([2][0-4][0-9])|(25[0-5])";
    private static final String REGEX_0_999_NUMBER = "[0-9]|([1-9][0-9]{1,2})";
    private static final String REGEX_0_9999_NUMBER = "[0-9]|([1-9][0-9]{1,3})";

    public static boolean isNumber(CharSequence charSequence) {
        return RegexUtils.isMatch(REGEX_0_1000_NUMBER, charSequence);
    }

    public static boolean isZeroTo100(CharSequence charSequence) {
        return RegexUtils.isMatch(REGEX_0_100_NUMBER, charSequence);
    }

    public static boolean isZeroTo255(CharSequence charSequence) {
        return RegexUtils.isMatch(REGEX_0_255_NUMBER, charSequence);
    }

    public static boolean isZeroTo999(CharSequence charSequence) {
        return RegexUtils.isMatch(REGEX_0_999_NUMBER, charSequence);
    }

    public static boolean isZeroTo9999(CharSequence charSequence) {
        return RegexUtils.isMatch(REGEX_0_9999_NUMBER, charSequence);
    }
}
