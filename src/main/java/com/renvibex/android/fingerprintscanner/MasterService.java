/*
 * Disables the keyguard for as long as this service exists, using a lock tagged with the package
 * name. It also registers a ScreenStateReceiver for screen on and off broadcasts. onCreate
 * acquires both the lock and the receiver, and onDestroy undoes both. The lock is re-enabled
 * through the same object that disabled it. Binding returns a LocalBinder that exposes no methods.
 */
package com.renvibex.android.fingerprintscanner;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.github.belrebex.utils.Logs;

import unnamed.ScreenStateReceiver;

// Keeps the keyguard disabled while running and listens to screen on/off events
public class MasterService extends Service {

	/**
	 * Screen on and off broadcasts reach only receivers registered at runtime, which is why this
	 * one is registered in onCreate.
	 */
	private BroadcastReceiver screenStateReceiver = new ScreenStateReceiver();
	
	private KeyguardManager keyguardManager;
	private KeyguardManager.KeyguardLock keyguardLock;
	
	// a binder
	private IBinder binder = new LocalBinder();

    /**
     * Binder returned to clients binding to this service
     */
    final class LocalBinder extends Binder { }
		
	@Override
	public IBinder onBind(Intent i) {
		return binder;
	}
	
	@Override
	public void onCreate() {
	    super.onCreate();
	    Logs.debug(this, "onCreate");
	        
	    keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
	    keyguardLock = keyguardManager.newKeyguardLock(this.getPackageName());
	    keyguardLock.disableKeyguard();
	    
	    IntentFilter filter = new IntentFilter();
	    filter.addAction(Intent.ACTION_SCREEN_OFF);
	    filter.addAction(Intent.ACTION_SCREEN_ON);
	    registerReceiver(screenStateReceiver, filter);
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenStateReceiver);
        // Must use the same lock object that disabled the keyguard.
        keyguardLock.reenableKeyguard();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Start requests do nothing beyond the superclass behaviour.
        super.onStart(intent, startId);
    }
    
}
