/*
 * Maps a file URL to a local cache file, and pulls plain text out of Word, PowerPoint and text
 * documents. getCacheFile builds the cache name with getFileName, which joins the MD5 hex digest
 * of the whole URL to the extension found by getFileType, so the same URL always leads to the same
 * cache path. getDocumentTextByType takes one of the FILE_TYPE_ codes and hands the file to one of
 * five readers: four use Apache POI and one is a line reader that picks a charset from the first
 * bytes. The is*File predicates sort those same codes into picture, audio/video, office and PDF
 * groups, and no state is kept between calls.
 */
package cn.melrovel.teacherapp.utils;

import android.text.TextUtils;

import cn.melrovel.teacherapp.manager.LocalFileManager;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.poi.hslf.HSLFSlideShow;
import org.apache.poi.hslf.model.Slide;
import org.apache.poi.hslf.model.TextRun;
import org.apache.poi.hslf.usermodel.SlideShow;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.xslf.extractor.XSLFPowerPointExtractor;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * <p>
 * Description：文件工具类，主要用于文件类型的判断和文件名的获取等操作.
 * </p>
 *
 */

public class FileUtil {
    /**************** 文件类型常量****************/
    public static final int FILE_TYPE_TXT = 1;
    public static final int FILE_TYPE_DOC = 2;
    public static final int FILE_TYPE_DOCX = 3;
    public static final int FILE_TYPE_PPT = 4;
    public static final int FILE_TYPE_PPTX = 5;
    public static final int FILE_TYPE_XLS = 6;
    public static final int FILE_TYPE_XLSX = 7;
    public static final int FILE_TYPE_MP3 = 8;

    /**
     * Codes 8 to 16 are the set isAudioVideoFile accepts, and codes 17 to 21 below are the set
     * isPicFile accepts, so a new code has to be added to the matching predicate as well.
     */
    public static final int FILE_TYPE_WMA = 9;
    public static final int FILE_TYPE_MV = 10;
    public static final int FILE_TYPE_MP4 = 11;
    public static final int FILE_TYPE_MKV = 12;
    public static final int FILE_TYPE_MPEG = 13;
    public static final int FILE_TYPE_MPG = 14;
    public static final int FILE_TYPE_THREEGP = 15;
    public static final int FILE_TYPE_MOV = 16;

    public static final int FILE_TYPE_JPG = 17;
    public static final int FILE_TYPE_JPEG = 18;
    public static final int FILE_TYPE_PNG = 19;
    public static final int FILE_TYPE_GIF = 20;
    public static final int FILE_TYPE_BMP = 21;

    /**
     * PDF has no text reader in getDocumentTextByType; in this file only isPDFFile tests this
     * code.
     */
    public static final int FILE_TYPE_PDF = 22;

    /**
     * 根据 文件地址 得到 缓存地址
     *
     * @param filePath 文件地址的发布路径
     * @return 文件的缓存路径
     */
    public static File getCacheFile(String filePath) {
        // The cache file sits directly in the cache directory under the hashed name, so slashes
        // and query text from the original path never reach the file system.
        String filePathCacheURL = LocalFileManager.getFileCachePath() + File.separator + getFileName(filePath);
        // Asks the library to create an empty file if none exists, so the caller can get a File
        // before any content is written; the boolean result is not checked.
        FileUtils.createOrExistsFile(filePathCacheURL);
        return FileUtils.getFileByPath(filePathCacheURL);
    }

    /**
     * 根据给定的文件URL，以URL的MD5值加上后缀名作为文件的名称.
     *
     * @param url 需要获取名称的文件URL
     * @return 得到的 URL文件的名称
     */
    public static String getFileName(String url) {
        // Example: "a/b.docx" becomes the 32-character MD5 hex of the whole string plus ".docx"; a
        // URL with no dot ends in a bare "." because the extension is empty.
        return EncryptUtils.encryptMD5ToString(url) + "." + getFileType(url);
    }

    /**
     * 通过文件地址判断文件的后缀
     *
     * @param url 文件的地址
     * @return 返回文件的类型
     */
    public static String getFileType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The last dot anywhere in the string is used, so "x.png?v=1" gives "png?v=1" and
        // "dir.v2/file" gives "v2/file".
        int index = url.lastIndexOf('.');
        if (index > -1) {
            return url.substring(index + 1);
        } else {
            return "";
        }
    }

    /**
     * Codes with no branch here, including XLS, XLSX, PDF and every media code, return null. The
     * DOC, DOCX and PPTX readers also return null on failure, while the PPT and TXT readers return
     * whatever text they collected, which may be empty.
     */
    public static String getDocumentTextByType(File file, int fileType) {
        String fileText = null;
        if (fileType == FILE_TYPE_DOCX) {
            fileText = FileUtil.getDocxText(file);
        } else if (fileType == FILE_TYPE_DOC) {
            fileText = FileUtil.getDocText(file);
        } else if (fileType == FILE_TYPE_PPTX) {
            fileText = getPptxText(file);
        } else if (fileType == FILE_TYPE_PPT) {
            fileText = FileUtil.getPptText(file);
        } else if (fileType == FILE_TYPE_TXT) {
            fileText = FileUtil.getTxtText(file);
        }
        return fileText;
    }

    /**
     * Loads the whole .docx through POI's XWPF model and extractor. Any exception, including a
     * file that is not OOXML, is printed and becomes a null result; the finally block closes the
     * stream on both paths, after getText has already built the string.
     */
    public static String getDocxText(File file) {
        FileInputStream fis = null;
        try {
            XWPFDocument document = null;
            fis = new FileInputStream(file.toString());
            document = new XWPFDocument(fis);
            XWPFWordExtractor docxWord = new XWPFWordExtractor(document);
            return docxWord.getText();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Same pattern for the older binary .doc format through HWPFDocument: it returns the full
     * document text, or null after any exception.
     */
    public static String getDocText(File file) {
        FileInputStream fis = null;
        try {
            HWPFDocument document = null;
            fis = new FileInputStream(file.toString());
            document = new HWPFDocument(fis);
            return document.getDocumentText();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Same pattern for .pptx through XMLSlideShow and its extractor; the extractor's own choices
     * decide what slide text is included.
     */
    public static String getPptxText(File file) {
        FileInputStream fis = null;
        try {
            XMLSlideShow document = null;
            fis = new FileInputStream(file.toString());
            document = new XMLSlideShow(fis);
            XSLFPowerPointExtractor docxWord = new XSLFPowerPointExtractor(document);
            return docxWord.getText();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Reads every slide and every text run in order and appends each run's text with no separator,
     * so text across run and slide boundaries is joined directly. Each run is also printed to
     * standard output.
     */
    public static String getPptText(File file) {
        StringBuilder sb = new StringBuilder();
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            SlideShow ppt = new SlideShow(new HSLFSlideShow(is));
            Slide[] slide = ppt.getSlides();
            for (int i = 0; i < slide.length; i++) {
                TextRun[] truns = slide[i].getTextRuns();//为了取得页面所有text
                for (int j = 0; j < truns.length; j++) {//取出页面text
                    sb.append(truns[j].getText());
                    System.out.println(truns[j].getText());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Picks a charset from the leading bytes and then reads line by line. Each line, including the
     * last, is followed by "\n", so the file's own line endings are lost; after an error the text
     * read so far is returned, or "" if nothing was read.
     */
    public static String getTxtText(File file) {
        String result = "";
        InputStreamReader inputStreamReader;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            BufferedInputStream bin = new BufferedInputStream(fis);
            // mark and reset rewind the buffer after the peek, so the chosen reader starts at byte
            // zero and any byte-order mark goes to the decoder instead of being skipped here.
            bin.mark(4);
            // A file shorter than three bytes leaves the rest of the array zero; that matches none
            // of the checks and falls through to GBK.
            byte[] first3bytes = new byte[3];
            bin.read(first3bytes);
            bin.reset();
            BufferedReader reader;
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
                    && first3bytes[2] == (byte) 0xBF) {// utf-8
                inputStreamReader = new InputStreamReader(bin,"utf-8");
                reader = new BufferedReader(inputStreamReader);
            } else if (first3bytes[0] == (byte) 0xFF
                    && first3bytes[1] == (byte) 0xFE) {
                inputStreamReader = new InputStreamReader(bin,"unicode");
                reader = new BufferedReader(inputStreamReader);
            } else if (first3bytes[0] == (byte) 0xFE
                    && first3bytes[1] == (byte) 0xFF) {
                inputStreamReader = new InputStreamReader(bin,"utf-16be");
                reader = new BufferedReader(inputStreamReader);
            } else if (first3bytes[0] == (byte) 0xFF
                    && first3bytes[1] == (byte) 0xFF) {
                inputStreamReader = new InputStreamReader(bin,"utf-16le");
                reader = new BufferedReader(inputStreamReader);
            } else {
                // Any file whose first bytes match none of the checks above is decoded as GBK,
                // whatever its real encoding.
                inputStreamReader = new InputStreamReader(bin,"GBK");
                reader = new BufferedReader(inputStreamReader);
            }
            String str = reader.readLine();

            while (str != null) {
                result = result + str + "\n";
                str = reader.readLine();
            }
            // Closing the reader also closes bin and fis; if readLine throws, this line is skipped
            // and only the finally block closes the file stream.
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * 判断该文件类型是否是图片类型相关的文件.
     *
     * @param fileType 该文件的类型
     * @return true 该文件是图片文件 false 该文件不是图片文件
     */
    public static boolean isPicFile(int fileType) {
        // Any other int, including 0 or a negative value, gives false.
        return (fileType == FILE_TYPE_JPG || fileType == FILE_TYPE_GIF || fileType == FILE_TYPE_PNG || fileType == FILE_TYPE_JPEG || fileType == FILE_TYPE_BMP);
    }

    /**
     * 判断该文件类型是否是音频类型或视频类型相关的文件.
     *
     * @param fileType 该文件的类型
     * @return true 该文件是音频或视频文件 false 该文件不是音频或视频文件
     */
    public static boolean isAudioVideoFile(int fileType) {
        return (fileType == FILE_TYPE_MP3 || fileType == FILE_TYPE_WMA || fileType == FILE_TYPE_MV
                || fileType == FILE_TYPE_MP4 || fileType == FILE_TYPE_MKV || fileType == FILE_TYPE_MPEG
                || fileType == FILE_TYPE_MPG || fileType == FILE_TYPE_THREEGP || fileType == FILE_TYPE_MOV);
    }

    /**
     * 判断该文件类型是否是office类型相关的文件.
     *
     * @param fileType 该文件的类型
     * @return true 该文件是office文件 false 该文件不是office文件
     */
    public static boolean isOfficeFile(int fileType) {
        // TXT and both spreadsheet codes count as office files here, although
        // getDocumentTextByType has no reader for XLS or XLSX.
        return (fileType == FILE_TYPE_TXT || fileType == FILE_TYPE_DOC || fileType == FILE_TYPE_DOCX
                || fileType == FILE_TYPE_PPT || fileType == FILE_TYPE_PPTX || fileType == FILE_TYPE_XLS
                || fileType == FILE_TYPE_XLSX);
    }

    /**
     * 判断该文件类型是否是PDF类型相关的文件.
     *
     * @param fileType 该文件的类型
     * @return true 该文件是PDF文件 false 该文件不是PDF文件
     */
    public static boolean isPDFFile(int fileType) {
        return (fileType == FILE_TYPE_PDF);
    }
}
