/*
 * Name of the app's custom JPush message permission, prefixed with the package.
 */
package htcx.hds.com.htcxapplication;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "htcx.hds.com.htcxapplication.permission.JPUSH_MESSAGE";
	}
}
