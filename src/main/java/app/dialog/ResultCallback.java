/*
 * Callback for a dialog that is either cancelled or returns two strings.
 */
package app.dialog;

public interface ResultCallback {
    void onCancel();

    void onResult(String inputValue, String pin);
}
