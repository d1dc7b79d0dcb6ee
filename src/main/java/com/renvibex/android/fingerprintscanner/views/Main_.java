/*
 * Subclass of Main that carries out what its AndroidAnnotations annotations ask for. onCreate sets
 * the no-title and full-screen window flags, reads the preview extra and makes its own view
 * notifier current around super.onCreate. Setting the main layout then notifies onViewChanged,
 * which binds the annotated fields, attaches the title long click and calls initViews.
 * IntentBuilder_ builds intents that start this screen from a context or from either fragment
 * type, and its preview method sets the extra that loadExtras reads back.
 */
package com.renvibex.android.fingerprintscanner.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.github.belrebex.commons.views.ads.CommonBanner;
import com.renvibex.android.fingerprintscanner.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Main_ extends Main implements HasViews, OnViewChangedListener {

    public static final String PREVIEW_EXTRA = "comeFromSettings";

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the registration below goes to viewNotifier, and the
        // previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features must be requested before any content view is set, which happens at the
        // end of this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Extras are loaded before super.onCreate, so preview already holds its value when Main's
        // code runs.
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.main);
    }

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form
        return super.findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies only after the view is in place, so onViewChanged
        // can find the views by id.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Entry points for IntentBuilder_; for example, Main_.intent(context).preview(true) builds an
     * intent with comeFromSettings set to true.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only on SDK levels below ECLAIR, which do not dispatch onBackPressed themselves,
                // is the first back press routed here; the key is passed to super in every case.
                if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && event.getRepeatCount() == 0) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The fields are bound before initViews runs, because initViews uses viewScanner, adView
        // and layGlobal.
        viewScanner = (Scanner) hasViews.findViewById(R.id.viewScanner);
        adView = (CommonBanner) hasViews.findViewById(R.id.adView);
        layGlobal = (RelativeLayout) hasViews.findViewById(R.id.layGlobal);
        // The long-click listener is attached only when the layout contains a title view.
        View view = hasViews.findViewById(R.id.txtTitle);
        if (view != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    titleLongClick();
                    // Returning true consumes the long click, so no normal click follows it.
                    return true;
                }
            });
        }
        initViews();
    }

    private void loadExtras() {
        // With no extras, or without the key, preview keeps its current value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(PREVIEW_EXTRA)) {
                this.preview = bundle.getBoolean(PREVIEW_EXTRA);
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Re-reads the extras, so preview follows the newly set intent.
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Builds the intent for Main_ and starts it from the owner it was created with.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, Main_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), Main_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Main_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The launcher is tried in order: support fragment, platform fragment (with options on
            // JELLY_BEAN and above), an Activity context, then a plain context, which cannot
            // return a result and so starts the activity without the request code.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }

        public IntentBuilder_ preview(boolean preview) {
            // PREVIEW_EXTRA must match the @Extra name on Main.preview.
            return super.extra(PREVIEW_EXTRA, preview);
        }
    }
}
