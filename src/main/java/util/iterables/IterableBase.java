/*
 * Abstract base with no members; IterablesKt extends it.
 */
package util.iterables;

import app.ads.AdsInitializer;

public abstract class IterableBase {
}
