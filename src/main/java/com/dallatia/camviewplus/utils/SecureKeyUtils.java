/*
 * Builds client and encryption key strings from UUIDs made of string hash codes, converts data to
 * and from a URL-safe Base64 form, and tidies whitespace in text. createClientToken calls
 * createUniqueKey, which interleaves the device id with a reversed UUID through mixUniqueKey and
 * then cuts out a fixed window.
 */
package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecureKeyUtils {

/*

* 创建app与服务器之间的认证字串
* @return 认证字串
*/
    public static String createClientToken() {
        String sku = "YOUR_CLIENT_TOKEN_SEED";
        int length = 16;
        return createUniqueKey(sku, length);
    }

    public static String createEncryptKey(String sid, String vendor) {
        // A negative hashCode sign-extends to a long, so its half of the UUID starts with eight f
        // digits. Removing the four hyphens leaves exactly 32 hex digits, and all of them are
        // kept.
        UUID identifier = new UUID(sid.hashCode(), vendor.hashCode());
        return identifier.toString().replaceAll("-", "").substring(0, 32);
    }

    private static String createUniqueKey(String seed, int outlen) {
        String vendor = "additives";
        String deviceid = com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId();
        UUID identifier = new UUID(vendor.hashCode(), seed.hashCode());
        String diff = identifier.toString().replaceAll("-", "");
        deviceid = deviceid.replace("-", "");
        diff = StringUtils.reverse(diff);
        String token = mixUniqueKey(deviceid, diff);
        int start = 0;
        int end = outlen;
        // For the client token's length of 16, this takes characters 6 to 21. The mixed token must
        // be at least end characters long, or substring throws.
        if (end <= 48) {
            start = 6;
            end = start + outlen;
        } else if (end <= 64) {
            start = 0;
        } else {
            throw new IllegalArgumentException("createUniqueKey, length should short than 64.");
        }
        token = token.substring(start, end);
        return token;
    }

    public static String encodeSafeBase64(byte[] data) {
        String result = "";
        try {
            result = Base64Utils.encodeBytes(data, 16);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Drops the padding and swaps + and / for - and _, which gives the URL-safe alphabet.
        result = result.replace("=", "");
        result = result.replace("+", "-");
        result = result.replace("/", "_");
        return result;
    }

    public static String encodeSafeBase64(String data) {
        byte[] bytes = data.getBytes(Charset.forName("UTF-8"));
        return encodeSafeBase64(bytes);
    }

    /*

    * 解析安全的Base 64编码数据
    * @param data Base 64 数据字串
    * @return 解码后的原始数据。
    */
    public static String decodeSafeBase64(String data) {
        data = data.replace('-', '+');
        data = data.replace('_', '/');
        // Restores the padding that encodeSafeBase64 removed; e.g. a length of 6 gets "==" to
        // reach 8. A length leaving remainder 1 is passed on unchanged.
        switch (data.length() % 4) {
            case 2:
                data += "==";
                break;
            case 0:
                break;
            case 3:
                data += "=";
                break;
        }
        try {
            return new String(Base64Utils.decode(data));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getStringByResId(int resId) {
        return Utils.getApp().getResources().getString(resId);
    }

    private static String mixUniqueKey(String s1, String s2) {
        StringBuilder sb = new StringBuilder();
        // For "abc" and "12345", the loop gives "a1b2c3" and then the tail "45" is appended.
        String tmp = s1.length() > s2.length() ? s1.substring(s2.length()) : s2.substring(s1.length());
        for (int i = 0; i < s1.length() && i < s2.length(); i++) {
            sb.append(s1.charAt(i)).append(s2.charAt(i));
        }
        sb.append(tmp);
        return sb.toString();
    }

    public static String replaceAllBlank(String str) {
        String repl = "";
        if (str != null) {
            // \s* already covers tabs and line breaks, so every whitespace character is removed;
            // e.g. "a b\tc" becomes "abc". Null gives an empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            repl = m.replaceAll("");
        }
        return repl;
    }

    public static String replaceBlankLeaveOne(String str) {
        String repl = "";
        if (str != null) {
            // Runs of two or more whitespace characters, and any lone tab or line break, become
            // one space, while a lone space stays.
            Pattern p = Pattern.compile("\\s{2,}|\t|\r|\n");
            Matcher m = p.matcher(str);
            repl = m.replaceAll(" ");
        }
        return repl;
    }
}
