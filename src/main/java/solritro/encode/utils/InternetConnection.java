/*
 * Reports whether any network interface is connected and, when asked, shows a short toast if none
 * is.
 */
package solritro.encode.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import solritro.encode.createsecretcode.R;

public class InternetConnection {
	public static boolean checkMobileInternet(Activity activity, boolean showNotify) {
		ConnectivityManager connec = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		boolean isConnected = false;
		// A null manager or a null info array leaves the result false.
		if (connec != null) {
			NetworkInfo[] infos = connec.getAllNetworkInfo();
			if (infos != null) {
				for (int i = 0; i < infos.length; i++) {
					if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
						isConnected = true;
					}

				}
			}
		}

		if (showNotify && !isConnected)
			Toast.makeText(
					activity,
					activity.getResources().getString(
							R.string.notify_connection), Toast.LENGTH_SHORT)
					.show();
		return isConnected;
	}
}
