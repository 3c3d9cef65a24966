// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
