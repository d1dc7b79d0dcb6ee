/*
 * Custom view that plays a simulated fingerprint scan and shows an access granted or denied
 * result. Pressing the scan box starts the scan line animation and the looping scan sound.
 * Releasing it cancels the line, plays the fingerprint frame animation and pauses the sound; 2000
 * ms later stopSearchForMatching shows granted or denied according to granted, and after a further
 * 2000 ms stopAccess resets the view, with the delays applied by the UiThread overrides. The
 * scanning flag guards each step, so a new press is ignored until stopAccess clears it.
 * setActivity must be called first to create the scan sound and to give a granted result a screen
 * to close.
 */
package com.renvibex.android.fingerprintscanner.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.belrebex.commons.ExceptionsHandler;
import com.github.belrebex.commons.preferences.SharedPrefs;
import com.github.belrebex.utils.Toasts;
import com.renvibex.android.fingerprintscanner.R;
import com.renvibex.android.fingerprintscanner.utils.ScannerAnimationUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

@EViewGroup(R.layout.scanner)
public class Scanner extends RelativeLayout {

    /**
     * Frame animation of the current fingerprint; showFingerprintResult sets it and
     * stopSearchForMatching stops it.
     */
    private AnimationDrawable fingerprintAnimation;

    @ViewById(R.id.txtAccess)
    protected TextView txtAccess;

    @ViewById(R.id.imgScanline)
    protected ImageView imgScanline;

    @ViewById(R.id.imgScanbox)
    protected ImageView imgScanbox;

    @ViewById(R.id.imgFingerprint)
    protected ImageView imgFingerprint;

    @AnimationRes(R.anim.scanline)
    protected Animation animScanline;

    /**
     * scanning stays true from the press until stopAccess runs, and granted decides the outcome of
     * the next result.
     */
    private boolean scanning = false;
    private boolean granted = false;

    private Activity activity = null;

    /**
     * Looping player created in setActivity and released on detach; when it is null, start and
     * pause throw inside their try blocks and the error is only logged.
     */
    private MediaPlayer scanSound = null;

    public Scanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    protected void initViews() {

    }

    @Touch(R.id.imgScanbox)
    final void onScanTouch(MotionEvent event) {
        // On appuie
        try {
            // Only down and up events act; moves and cancels fall through.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A press during a running scan or result is ignored.
                if (!scanning) {
                    scanning = true;
                    imgScanline.setVisibility(VISIBLE);
                    imgScanline.startAnimation(animScanline);
                    if (SharedPrefs.getBoolean(getContext(), "allow_sounds")) {
                        try {
                            scanSound.start();
                        } catch (Exception e) {
                            // Pas de cassement de roulettes...
                            e.printStackTrace();
                        }
                    }
                }
            }
            // On relâche
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The scan line shows only between press and release, so a tap during the result
                // does not start the result again.
                if (scanning && imgScanline.getVisibility() == VISIBLE) {
                    // The line is cancelled here and then hidden in showFingerprintResult.
                    animScanline.cancel();
                    imgScanline.clearAnimation();
                    showFingerprintResult();
                }
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    private void showFingerprintResult() {
        if (scanning) {
            imgScanline.setVisibility(GONE);
            imgFingerprint.setVisibility(VISIBLE);
            // Animation d'empreinte
            imgFingerprint.setBackgroundResource(ScannerAnimationUtils.getRandomAnimation());
            // The background must be an AnimationDrawable, so the resource from getRandomAnimation
            // has to be a frame animation.
            fingerprintAnimation = (AnimationDrawable) imgFingerprint.getBackground();
            fingerprintAnimation.start();
            if (SharedPrefs.getBoolean(getContext(), "allow_sounds")) {
                try {
                    scanSound.pause();
                } catch (Exception e) {
                    // Pas de cassement de roulettes...
                    e.printStackTrace();
                }
            }
            // Schedules the outcome; scanning stays true meanwhile, so touches cannot restart the
            // scan.
            stopSearchForMatching();
        }
    }

    @UiThread(delay = 2000)
    protected void stopSearchForMatching() {
        // Each delayed step checks scanning again, because stopAccess may have cleared it during
        // the delay.
        if (scanning) {
            imgFingerprint.setVisibility(GONE);
            imgFingerprint.clearAnimation();
            // fingerprintAnimation was set by showFingerprintResult, which is the only caller of
            // this method here.
            fingerprintAnimation.stop();
            // L'utilisateur a la main ?
            if (granted) {
                accessGranted();
            } else {
                accessDenied();
            }
        }
    }

    protected void accessGranted() {
        if (scanning) {
            // Changement de texte
            txtAccess.setTextColor(Color.GREEN);
            txtAccess.setText(getContext().getString(R.string.access_granted));
            // Animation de la scanbox
            imgScanbox.setBackgroundResource(R.anim.scanbox_granted);
            ((AnimationDrawable) imgScanbox.getBackground()).start();
            // On temporise la fin
            stopAccess();
            // The result sound uses activity as its context, so it relies on setActivity having
            // run.
            playSound(R.raw.access_granted);
            // On ferme l'activity
            if (activity != null) activity.finish();
        }
    }

    protected void accessDenied() {
        if (scanning) {
            txtAccess.setTextColor(Color.RED);
            txtAccess.setText(getContext().getString(R.string.access_denied));
            // Animation de scanbox
            imgScanbox.setBackgroundResource(R.anim.scanbox_denied);
            ((AnimationDrawable) imgScanbox.getBackground()).start();
            // On temporise la fin
            stopAccess();
            playSound(R.raw.access_denied);
        }
    }

    protected void playSound(int soundRes) {
        if (SharedPrefs.getBoolean(getContext(), "allow_sounds")) {
            try {
                // Each result sound gets its own player, released when playback completes; any
                // failure, including a null player from create, is caught and logged.
                MediaPlayer sound = MediaPlayer.create(activity, soundRes);
                sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                sound.start();
            } catch (Exception e) {
                // Pas de cassement de roulettes...
                e.printStackTrace();
            }
        }
    }

    @UiThread(delay = 2000)
    protected void stopAccess() {
        if (scanning) {
            // Clearing scanning here is what allows the next press, and the scan box returns to
            // its idle drawable.
            scanning = false;
            txtAccess.setText("");
            imgScanbox.setBackgroundResource(R.drawable.scanbox);
        }
    }

    @UiThread
    public void showError(Exception e) {
        try {
            // Shows a generic error toast; the UiThread override posts this to the main thread.
            Toasts.show(getContext(), getResources().getString(R.string.common_toast_error_unexpected));
        } catch (Exception ex) {
            // Pas de cassement de roulettes...
            ex.printStackTrace();
        }
    }

    /**
     * Flips granted, and when vibrations are allowed the buzz tells the states apart: the pattern
     * {0, 100} gives a single 100 ms buzz when turning off, and 50 ms when turning on.
     */
    public void toggleAccessGrant() {
        if (granted) {
            granted = false;
            if (SharedPrefs.getBoolean(getContext(), "allow_vibrations")) {
                Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(new long[] { 0, 100 }, -1);
            }
        } else {
            granted = true;
            if (SharedPrefs.getBoolean(getContext(), "allow_vibrations")) {
                Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(50);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The screen is closing: the looping scan sound is released with it.
        if (scanSound != null) scanSound.release();
        // Nulled so that later start or pause calls throw into their catch blocks instead of using
        // a released player.
        scanSound = null;
        super.onDetachedFromWindow();
    }

    /**
     * @param activity the activity to set
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        try {
            // Any earlier player is released before a new one replaces it, so repeated calls keep
            // a single player.
            if (scanSound != null) scanSound.release();
            scanSound = MediaPlayer.create(activity, R.raw.scanning);
            scanSound.setLooping(true);
        } catch (Exception e) {
            // Pas de cassement de roulettes...
            e.printStackTrace();
        }
    }
}
