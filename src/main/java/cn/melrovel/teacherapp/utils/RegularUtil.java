/*
 * Checks user input against fixed regular expressions and character scans, and builds a
 * course-detail URL from stored user values. Each validator compiles its pattern on every call and
 * needs a non-null string, since matching null throws NullPointerException.
 */
package cn.melrovel.teacherapp.utils;

import com.blankj.utilcode.util.Utils;
import com.common.module.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * <p>
 * Description：正则表达式工具类.
 * </p>
 *
 */

public class RegularUtil {

    /**
     * 检测手机号码是否符合国内手机号码段
     *
     * @param mobiles 输入的手机号
     * @return 返回true为成功 false为失败
     * @throws PatternSyntaxException
     */
    public static boolean isChinaPhoneLegal(String mobiles)
            throws PatternSyntaxException {
        // Matches exactly 11 digits whose first two are 13 through 19; ten digits, or a start such
        // as 12, fail.
        String regExp = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 验证用户名
     * 说明:限制中英文、数字、减号或者下划线
     *
     * @param userName	需要检查的用户名
     * @return	true:成功 false:失败
     */
    public static boolean validateUserName(String userName) {
        // Allows the CJK ideographs in the given range, ASCII letters, digits, underscore, hyphen
        // and full-width hyphen; the + makes an empty string fail.
        Pattern pattern = Pattern.compile("^[\u4E00-\u9FA5A-Za-z0-9_\\-－]+$");
        Matcher matcher = pattern.matcher(userName);
        return matcher.matches();
    }

    /**
     * 是否不包含星号(*)、斜杠(/)、反斜杠(\)
     * 说明:除去上面符号，其他字符均可以通过
     *
     * @param str	需要检测的字符串
     * @return	true:成功 false:失败
     */
    public static boolean validateContent(String str) {
        // The * allows zero characters, so an empty string passes.
        Pattern pattern = Pattern.compile("^[^\\*\\\\/]*$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 是否为空字符串
     *
     * @param str	需要检测的字符串
     * @return	true:成功 false:失败
     */
    public static boolean isWhiteSpace(String str) {
        // True for an empty string or a string made only of whitespace.
        String regExp = "^\\s*$";
        return str.matches(regExp);
    }

    /**
     * 判断是否是字母＋数字
     *
     * @param str	需要检测的字符串
     * @return	true:成功 false:失败
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        // The scan also counts non-ASCII letters and digits, but the ASCII-only regex that follows
        // rejects those. The result is true only for ASCII letters and digits with at least one of
        // each: "abc1" is true, while "abc" and "" are false.
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {     //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return isRight;
    }

    /**
     * 拼接课程详情页URL
     */
    public static String createCourseDetailUrl(String taskId,String courseId,int class_tag) {
        // HashMap gives no set iteration order, so the parameter order in the URL may vary. Values
        // are added without URL encoding, and a null value appears as the text "null".
        Map<String, String> params = new HashMap<>();
        params.put("key", UserUtil.getEtonKey(Utils.getApp()));
        params.put("userName", UserUtil.getUserPhone(Utils.getApp()));
        params.put("trainplanId", taskId);
        params.put("courseId", courseId);
        params.put("ifDrag", "1");
        String url = "https://web.chinahrt.com/course/course_detail_page?";
        Set<String> keys = params.keySet();
        for (String key : keys) {
            url += (key + "=" + params.get(key) + "&");
        }
        // The map always has five entries, so there is always a trailing "&" to remove.
        String finalUrl = url.substring(0, url.length() - 1);
        return finalUrl;
    }

}
