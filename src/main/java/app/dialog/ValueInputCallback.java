/*
 * Receives the parsed numeric value from a TextInputDialog, together with that dialog.
 */
package app.dialog;

public interface ValueInputCallback {
    void onValueConfirmed(TextInputDialog dialog, double value);
}
