/*
 * Rewrites image URLs. It can swap one of two known host prefixes for an origin host, or append
 * image-processing query text that resizes to a dp size converted to pixels and re-encodes as JPG.
 * The nested Action and Format interfaces hold segment names, of which only Action.RESIZE and
 * Format.JPG are read in this file.
 */
package cn.melrovel.teacherapp.utils;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

public class OssUtil {

    private static final String OSS_PROCESS = "?x-oss-process=image";

    /**
     * 替换图片域名
     * @param url 图片URL
     */
    public static String formateImgUrl(String url) {
        // The prefixes are checked in order and only the first match is replaced; a null or empty
        // url is returned unchanged.
        if (!StringUtils.isEmpty(url)) {
            if (url.contains("https://assets.demo-edu.example/")) {
                url = url.replace("https://assets.demo-edu.example/", "https://assets-origin.demo-edu.example/");

            } else if (url.contains("https://photos.demo-edu.example/")) {
                url = url.replace("https://photos.demo-edu.example/", "https://photos-origin.demo-edu.example/");
            }
        }
        return url;
    }

    /**
     * 宽度缩放-保持比例
     *
     * @param url 图片URL
     * @param dpW dp宽度
     */
    public static String resizeW(String url, int dpW) {
        if (!StringUtils.isEmpty(url)) {
            // Passing 0 for the height leaves out the h_ parameter, so only w_ is sent.
            return resize(url, dpW, 0);
        } else {
            return url;
        }
    }

    /**
     * 高度缩放-保持比例
     *
     * @param url 图片URL
     * @param dpH dp高度
     */
    public static String resizeH(String url, int dpH) {
        if (!StringUtils.isEmpty(url)) {
            // Passing 0 for the width leaves out the w_ parameter, so only h_ is sent.
            return resize(url, 0, dpH);
        } else {
            return url;
        }
    }


    /**
     * 尺寸缩放
     *
     * @param url 图片URL
     * @param dpW dp宽度
     * @param dpH dp高度
     */
    public static String resize(String url, int dpW, int dpH) {
        // url must not be null, because the StringBuffer constructor throws on null. Example:
        // resize("a.png", 100, 0) on a density-2.0 device gives
        // "a.png?x-oss-process=image/resize,w_200/format,jpg".
        StringBuffer buffer = new StringBuffer(url);
        // If the marker is already present, the new steps go after the existing ones instead of
        // repeating the marker.
        if (buffer.indexOf(OSS_PROCESS) == -1) {
            buffer = buffer.append(OSS_PROCESS);
        }
        buffer = buffer.append(Action.RESIZE);

        // If both sizes are 0 or less, "/resize" is emitted with no parameters.
        if (dpW > 0) {
            buffer = buffer.append(",");
            buffer = buffer.append("w_");
            buffer = buffer.append(String.valueOf(SizeUtils.dp2px(dpW)));
        }
        if (dpH > 0) {
            buffer = buffer.append(",");
            buffer = buffer.append("h_");
            buffer = buffer.append(String.valueOf(SizeUtils.dp2px(dpH)));
        }
        buffer = buffer.append("/format");
        buffer = buffer.append(",");
        buffer = buffer.append(Format.JPG);
        return buffer.toString();
    }

    /**
     * Names of processing steps written after the query marker.
     */
    interface Action {
        //格式化 /format 指定目标图片的格式。如jpg、png、webp等
        String FORMAT = "/format";

        //缩放 /resize
        String RESIZE = "/resize";
        //裁剪 /crop
        String CROP = "/crop";
        //旋转 /rotate
        String ROTATE = "/rotate";
        //圆角 /rounded-corners
        String ROUNDED_CORNERS = "/rounded-corners";
        //圆角 /circle
        String CIRCLE = "/circle";
        //模糊 /blur
        String BLUR = "/blur";
    }

    /**
     * Target format names written after "/format,".
     */
    interface Format {
        //bmp
        String BMP = "bmp";
        //gif
        String GIF = "gif";
        //jpg
        String JPG = "jpg";
        //tiff
        String TIFF = "tiff";
        //png
        String PNG = "png";
        //webp
        String WEBP = "webp";
    }
}
