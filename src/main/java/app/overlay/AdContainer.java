/*
 * Contract for an ad component's view host: attach, bind data with a weak reference and state
 * flag, detach, and control its view's background and enabled state.
 */
package app.overlay;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

import app.widget.Component;

public interface AdContainer extends Component {

    void attach();

    void bind(Object data, WeakReference reference, boolean state);

    void detach();

    View getView();

    void setBackground(Drawable drawable);

    void setEnabledState(boolean enabled);
}
