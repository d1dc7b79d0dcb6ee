/*
 * Starts the scanner activity on each screen-off broadcast and ignores every other action.
 * Screen-off reaches only receivers registered at run time, and MasterServiceTest shows the
 * scanner service doing that.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvibex.android.fingerprintscanner.views.Main_;

/** Brings up the scanner screen when the screen goes off, so that it shows when the screen comes back on. */
public class ScreenStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			// NEW_TASK is needed because the context is not an activity; no comeFromSettings extra
			// is added, so this start is not a preview.
			Main_.intent(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
		}
	}
}
