/*
 * Builds the table of file extensions and their MIME types anew on each call, so each caller gets
 * its own HashMap that it can change without affecting others. The keys are exact strings with the
 * leading dot and in lower case, and several extensions share one type: .doc and .dot, .htm and
 * .html, .jpg and .jpeg.
 */
package app.util2;

import java.util.HashMap;

/**
 * The MIME type of a file by its extension (with the dot, lower case), for opening a downloaded
 * document in another app.
 */
public class MimeTypes {

    /**
     * Lookups are exact matches, so ".PDF" or "pdf" finds nothing and get returns null; the caller
     * must lower-case the extension and keep its dot. For example, get(".xlsx") gives the
     * spreadsheetml sheet type, while an extension not listed here, such as ".csv", gives null.
     */
    public static HashMap<String, String> getMimeMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(".pdf", "application/pdf");
        map.put(".doc", "application/msword");
        map.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        map.put(".dot", "application/msword");
        map.put(".dotx", "application/vnd.openxmlformats-officedocument.wordprocessingml.template");
        map.put(".xls", "application/vnd.ms-excel");
        map.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        map.put(".xltx", "application/vnd.openxmlformats-officedocument.spreadsheetml.template");
        map.put(".ppt", "application/vnd.ms-powerpoint");
        map.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        map.put(".txt", "text/plain");
        map.put(".htm", "text/html");
        map.put(".html", "text/html");
        map.put(".xml", "text/xml");
        map.put(".zip", "application/zip");
        map.put(".rar", "application/x-rar-compressed");
        map.put(".apk", "application/vnd.android.package-archive");
        map.put(".jpg", "image/jpeg");
        map.put(".jpeg", "image/jpeg");
        map.put(".png", "image/png");
        map.put(".gif", "image/gif");
        map.put(".bmp", "image/bmp");
        map.put(".mp3", "audio/mpeg");
        map.put(".wav", "audio/x-wav");
        map.put(".mp4", "video/mp4");
        map.put(".3gp", "video/3gpp");
        map.put(".avi", "video/x-msvideo");
        return map;
    }
}
