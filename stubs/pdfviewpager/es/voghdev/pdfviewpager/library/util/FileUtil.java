// Stand-in for pdfviewpager's FileUtil (see DownloadFile.java).
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The last path segment of the URL, without its query. */
    public static String extractFileNameFromURL(String url) {
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
