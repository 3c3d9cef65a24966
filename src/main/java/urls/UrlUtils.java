package urls;

/** Joins a URL and its encoded query. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** [baseUrl] followed by [query], which starts with its own separator. */
    public static String appendQuery(String baseUrl, String query) {
        return baseUrl + query;
    }

    /** [baseUrl], then [separator], then [query]. */
    public static String appendQueryWithSeparator(String baseUrl, String separator, String query) {
        return baseUrl + separator + query;
    }
}
