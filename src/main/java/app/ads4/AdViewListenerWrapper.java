/*
 * Wraps an ad listener so each callback is forwarded to a delegate, and when w fires it also puts
 * the ad into a container through a BannerAdLoader. The w callback logs, forwards to the delegate,
 * then shows the ad with or without animation depending on the loader's readyToShow flag.
 */
package app.ads4;

import android.content.Context;
import android.widget.FrameLayout;

import base.BaseActivity;
import app.util.AppUtils;
import logging.AppLogger;

public final class AdViewListenerWrapper extends app.ads2.AdListener {
    public final FrameLayout container;
    public final app.ads2.AdListener delegate;
    public final BannerAdLoader adState;
    public final BaseActivity adHolder;

    public AdViewListenerWrapper(app.ads2.AdListener delegate,
                                 BannerAdLoader adState,
                                 FrameLayout container,
                                 BaseActivity adHolder) {
        super();
        this.delegate = delegate;
        this.adState = adState;
        this.container = container;
        this.adHolder = adHolder;
    }

    @Override
    public final void s() {
        // s, t, v and y skip forwarding when the delegate is null, while u, w and x call it
        // directly.
        if (delegate != null) {
            delegate.s();
        }
    }

    @Override
    public final void t() {
        if (delegate != null) {
            delegate.t();
        }
    }

    @Override
    public final void u() {
        AppLogger.logger.logWarn(AppUtils.decodeString("", "")
                + container.hashCode() + AppUtils.decodeString("", "")
                + delegate.hashCode());
        // Forwarding happens after the warning, which includes the container and delegate hash
        // codes to tell wrapper instances apart.
        delegate.u();
    }

    @Override
    public final void v(String error) {
        if (delegate != null) {
            delegate.v(error);
        }
    }

    @Override
    public final void w(Context context) {
        AppLogger.logger.logWarn(AppUtils.decodeString("", "")
                + adState.readyToShow + AppUtils.decodeString("", "")
                + container.hashCode() + AppUtils.decodeString("", "")
                + delegate.hashCode());
        delegate.w(context);

        // The flag is cleared before showing, so only the load that finds it set is animated;
        // later loads use showIn until other code sets it again.
        if (adState.readyToShow) {
            adState.readyToShow = false;
            adState.showAdWithAnimation(adHolder, container);
        } else {
            adState.showIn(adHolder, container);
        }
    }

    @Override
    public final void x(boolean isVisible) {
        delegate.x(isVisible);
    }

    @Override
    public final void y(Context context) {
        if (delegate != null) {
            delegate.y(context);
        }
    }
}
