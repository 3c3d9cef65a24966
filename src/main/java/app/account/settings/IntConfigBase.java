/*
 * Wraps an int value in ConfigBase, passing it straight to the superclass constructor.
 */
package app.account.settings;

import config.ConfigBase;

public final class IntConfigBase extends ConfigBase {
    public IntConfigBase(int value) {
        super(value);
    }
}
