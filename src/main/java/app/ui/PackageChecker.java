/*
 * Reports whether one fixed package name appears among the installed packages returned by the
 * package manager.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public final class PackageChecker {

	public static boolean isReceiptsAppInstalled(Context context) {
		boolean installed = false;
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);

		// Scans the list in order and stops at the first match; an empty list gives false.
		for (final PackageInfo packageInfo : packages) {
			if (packageInfo.applicationInfo.packageName.equals("io.onetap.app.receipts.uk")) {
				installed = true;
				break;
			}
		}
		return installed;
	}
}
