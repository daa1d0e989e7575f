/*
 * Converts Chinese text to Pinyin with pinyin4j, without tones, always taking the first reading of
 * a character that has several. The two upper-case methods share one algorithm and keep only the
 * initial letter of each syllable, while toLowerPinyin keeps whole lower-case syllables.
 * Characters with no Pinyin are copied unchanged. Each call builds its own output format, so the
 * methods share no state.
 */
package remote.irlib;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;


public class PinyinConverter {

  /**
   * Builds the initials, so "中a" becomes "Za"; a null src throws NullPointerException at
   * toCharArray.
   */
  public static String toUpperPinyin(String src) {
    char[] t1 = src.toCharArray();
    String[] t2 = null;

    HanyuPinyinOutputFormat t3 = new HanyuPinyinOutputFormat();
    t3.setCaseType(HanyuPinyinCaseType.UPPERCASE);
    t3.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    String t4 = "";
    int t0 = t1.length;
    for (int i = 0; i < t0; i++) {
      // 判断是否为汉字字符

      if (t1[i] > 128) {
        try {

        t2 = PinyinHelper.toHanyuPinyinStringArray(t1[i], t3);// 将汉字的几种全拼都存到t2数组中

                    // Chars above 128 that have no Pinyin, such as accented Latin letters, get a
                    // null array and are copied as they are.
                    if (t2 != null && t2.length > 0) {
                        t4 += t2[0].charAt(0);// 取出该汉字全拼的第一种读音并连接到字符串t4后
                    } else {
                        t4 += t1[i];
                    }
        } catch (BadHanyuPinyinOutputFormatCombination e1) {
          // On a format error the character is left out of the output and the loop goes on with
          // the next one.
          e1.printStackTrace();
        }

      } else {// 如果不是汉字

                  t4 += t1[i];// 连接非汉字字符
      }
    }
    return t4;
  }

  
  /**
   * Returns full syllables with ü written as v; for example, " 中 " is trimmed and becomes "zhong".
   */
  public static String toLowerPinyin(String src) {
    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    format.setVCharType(HanyuPinyinVCharType.WITH_V);
  
    // Null, empty or the literal text "null" yields "*" instead of a conversion.
    if (src != null && src.length() > 0 && !"null".equals(src)) {
      char[] t1 = src.trim().toCharArray();
      String[] t2 = null;
      String t4 = "";
      int t0 = t1.length;
      try {
        for (int i = 0; i < t0; i++) {
          // Only the basic CJK range U+4E00 to U+9FA5 is converted; everything else, including
          // chars above that range, is appended unchanged.
          if (Character.toString(t1[i]).matches("[\\u4E00-\\u9FA5]+")) {
            // 是汉字，则转化为拼音
            t2 = PinyinHelper.toHanyuPinyinStringArray(t1[i], format);
            // 多音字只取第一个
            t4 += t2[0];
          }else{
            t4 += Character.toString(t1[i]);
            
          }
        }
        return t4;
      } catch (BadHanyuPinyinOutputFormatCombination e1) {
        e1.printStackTrace();
      }
      // Reached only after a format error, and returns whatever was built before it.
      return t4;
    } else {
      return "*";
    }
  }

  /**
   * Uses the same steps as toUpperPinyin, so it gives the same result for every input.
   */
  public static String toUpperPinyinCopy(String mText) {
    char[] chars = mText.toCharArray();
    HanyuPinyinOutputFormat f = new HanyuPinyinOutputFormat();
    f.setCaseType(HanyuPinyinCaseType.UPPERCASE);
    f.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

    String strPinyin = "";
    for (int i = 0; i < chars.length; i++) {
      if (chars[i] > 128) {
        try {
          String[] strs = PinyinHelper.toHanyuPinyinStringArray(chars[i], f);
          if (strs != null && strs.length > 0) {
            strPinyin += strs[0].charAt(0);
          } else {
            strPinyin += chars[i];
          }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
          e.printStackTrace();
        }
      } else {
        strPinyin += chars[i];
      }
    }

    return strPinyin;
  }
}
