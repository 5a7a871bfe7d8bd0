package unnamed;

/**
 * Builds the path of a saved image.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * Appends the separator and the file name to the folder path, e.g. "/sdcard/DCIM/App", "/" and
     * "IMG_1.jpg" give "/sdcard/DCIM/App/IMG_1.jpg".
     */
    public static String join(StringBuilder folder, String separator, String fileName) {
        return folder.append(separator).append(fileName).toString();
    }
}
