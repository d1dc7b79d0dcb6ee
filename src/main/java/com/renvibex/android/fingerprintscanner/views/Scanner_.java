/*
 * Subclass of Scanner that carries out its annotations. The constructor loads the scan line
 * animation and registers for view changes. onFinishInflate inflates the scanner layout once and
 * notifies onViewChanged, which binds the four views, routes scan box touches to onScanTouch and
 * calls initViews. stopSearchForMatching and stopAccess are posted to the main looper after 2000
 * ms and showError at once, and each then runs the Scanner body.
 */
package com.renvibex.android.fingerprintscanner.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.android.fingerprintscanner.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Scanner_ extends Scanner implements OnViewChangedListener {
    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());
    // View.findViewById is final and generic, so the views are looked up through HasViews here
    private final HasViews views = new HasViews() {
        @Override
        public View findViewById(int id) {
            return Scanner_.this.findViewById(id);
        }
    };

    public Scanner_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registration reaches viewNotifier only because it is the current notifier between these
        // two replaceNotifier calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        animScanline = AnimationUtils.loadAnimation(getContext(), R.anim.scanline);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * For creating the view in code: onFinishInflate is called by hand because no inflater will
     * call it.
     */
    public static Scanner build(Context context, AttributeSet attrs) {
        Scanner_ instance_ = new Scanner_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public final void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.scanner, this);
            viewNotifier.notifyViewChanged(views);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        imgScanbox = (ImageView) hasViews.findViewById(R.id.imgScanbox);
        imgScanline = (ImageView) hasViews.findViewById(R.id.imgScanline);
        txtAccess = (TextView) hasViews.findViewById(R.id.txtAccess);
        imgFingerprint = (ImageView) hasViews.findViewById(R.id.imgFingerprint);

        if (imgScanbox != null) {
            imgScanbox.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    onScanTouch(event);
                    // Returning true consumes every touch, which lets the scan box receive the up
                    // event that follows its down.
                    return true;
                }
            });
        }
        initViews();
    }

    @Override
    public final void stopAccess() {
        // Each call queues its own run after 2000 ms; the scanning check in Scanner decides which
        // of them act.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Scanner_.super.stopAccess();
            }
        }, 2000);
    }

    @Override
    public final void showError(final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Scanner_.super.showError(e);
            }
        });
    }

    @Override
    public final void stopSearchForMatching() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Scanner_.super.stopSearchForMatching();
            }
        }, 2000);
    }
}
