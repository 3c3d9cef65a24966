/*
 * Base type for turning a float into display text; each subclass supplies format2.
 */
package app.format;

public abstract class Formatter {
    public abstract String format2(float value);
}
