package widgets;

import androidx.core.content.res.ResourcesCompat;

/** Told when a font requested from a styled attribute has loaded, or why it could not be. */
public abstract class FontCallback extends ResourcesCompat.FontCallback {
}
