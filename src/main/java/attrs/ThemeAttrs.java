/*
 * Exposes one shared array of four integer attribute ids, whose elements stay writable.
 */
package attrs;

public abstract class ThemeAttrs {
  public static final int[] attrIds =
      new int[] {
          2130968781,
          2130968782,
          2130968783,
          2130968784
      };
}
