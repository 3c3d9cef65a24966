package responses;

/** The answer of a config request: its HTTP status code and body (null when there was none). */
public final class ConfigValue {
    public final int statusCode;
    public final String body;

    public ConfigValue(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
