package naming;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Names the local copies of downloaded files. */
public final class FileNaming {

    private FileNaming() {
    }

    /**
     * A file name for the file at url: the MD5 of the url in hex, followed by the extension of the
     * url's last path segment (if it has one), so each url gets its own file.
     */
    public static String nameFor(String url) {
        String hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            hash = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            hash = Integer.toHexString(url.hashCode());
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        int slash = path.lastIndexOf('/');
        String last = slash >= 0 ? path.substring(slash + 1) : path;
        int dot = last.lastIndexOf('.');
        if (dot > 0 && dot < last.length() - 1 && last.length() - dot <= 6) {
            return hash + last.substring(dot);
        }
        return hash;
    }
}
