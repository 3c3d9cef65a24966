/*
 * Holds one shared static array of four attribute identifiers.
 */
package ui.animation;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = {
            16842948,
            2130968979,
            2130968980,
            2130968981
    };
}
