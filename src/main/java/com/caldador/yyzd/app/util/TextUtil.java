/*
 * Static text helpers: an emptiness check, lenient number parsing with defaults, decimal rounding
 * and formatting, date reformatting, and regex checks for passwords and six-digit codes.
 */
package com.caldador.yyzd.app.util;

import android.annotation.SuppressLint;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TextUtil {

    public static boolean isEmpty(String value) {
        return value == null || "".equals(value) || value.length() == 0;
    }

    /**
     * @param scale 结果的小数位数
     */
    public static String getScaleValue(float ft, int scale) {
        // Going through String.valueOf uses the float's short decimal text, so 2.675f rounds
        // HALF_UP to "2.68" at scale 2.
        BigDecimal bd = new BigDecimal(String.valueOf(ft));
        bd = bd.setScale(scale, RoundingMode.HALF_UP);
        return bd.toString();

    }


    /**
     * 字符串转为浮点型
     *
     * @param def   默认值
     */
    public static float toFloat(String value, float def) {
        if (value != null) {
            try {
                // Any parse failure leaves def as the result, so null or non-numeric text returns
                // def.
                def = Float.valueOf(value);
            } catch (Exception e) {
            }
        }
        return def;
    }

    /**
     * 字符串转整型
     */
    public static int toInt(String value, int def) {
        if (value != null) {
            try {
                def = Integer.valueOf(value);
            } catch (Exception e) {
            }
        }
        return def;
    }

    /**
     * 字符串转日期
     *
     * @param f    格式
     */
    public static String toDate(String f, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        try {
            Date d = sdf.parse(date);
            // Parsing and then formatting with the same pattern normalises the text; if parsing
            // fails, the input is returned unchanged.
            date = sdf.format(d);
        } catch (Exception e) {

        }
        return date;
    }

    public static String fomat(Object obj) {
        // The "#" pattern drops all decimals using DecimalFormat's default HALF_EVEN rounding, so
        // 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat df = new DecimalFormat("#");
        return df.format(obj);
    }

    public static boolean isCheckPwd(String pwd) {
        // Accepts 6 to 20 ASCII letters or digits that are neither all digits nor all letters:
        // "abc123" passes, "123456" fails.
        String rex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        if (pwd == null) {
            return false;
        } else {
            return pwd.matches(rex);
        }
    }

    public static boolean isCheckACode(String acode) {
        if (acode == null) {
            return false;
        } else {
            // matches must cover the whole string, so only exactly six digits pass.
            String rex = "[0-9]{6}";
            return acode.matches(rex);
        }

    }
}
