/*
 * Gathers device and app details into a string map, keeps the last reported snapshot in private
 * shared preferences, and reports the details only when they differ from that snapshot. c() is the
 * entry point: it builds a fresh map with a(Context), loads the stored snapshot into the static
 * cache on first use, and compares the two with hasChanged. When they differ, or
 * cn.jiguang.a.b.a.a() returns true, the map is wrapped as one JSON object in a JSONArray and
 * handed to o.a with a c callback. The getter b(Context) and the two writers, a(Context, String)
 * and store, share the same preferences file, z[1].
 */
package cn.jiguang.a.a.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import cn.jiguang.b.d.o;
import cn.jiguang.c.d;
import cn.jiguang.e.a_2;
import cn.jiguang.e.h;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b {

	private static final String TAG = b.class.getSimpleName();
	/**
	 * Process-wide copy of the stored snapshot, filled lazily by c() on its first call and not
	 * refreshed by c() afterwards.
	 */
	static Map<String, String> cache = null;
	static final String[] z;
	static {
		// Decodes the string table: each character is XORed with a five-value rolling key
		String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
		String[] strs = new String[16];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 41;
					break;
				case 1:
					key = 86;
					break;
				case 2:
					key = 43;
					break;
				case 3:
					key = 4;
					break;
				default:
					key = 26;
					break;
				}
				chars[i] = (char) (key ^ chars[i]);
			}
			// Interning makes equal decoded strings share one instance, so the preference keys
			// taken from z are the same objects on every use.
			strs[n] = new String(chars).intern();
		}
		z = strs;
	}

	/**
	 * Every field is normalised so that a null or h.a-rejected value becomes an empty string,
	 * which keeps this map comparable with the one c() rebuilds from preferences.
	 */
	public static Map<String, String> a(Context context) {

		Map<String, String> deviceInfo = new HashMap<String, String>();

		String deviceId = null;
		String mac = null;
		String system_version = null;
		String system_language = null;
		String time_zone = null;
		String system_model = null;
		String resolution = null;
		String app_key = null;
		String app_version = null;
		// Steps run in order inside one try, so if any call throws, the fields already set keep
		// their values and every later field stays null, then becomes "".
		try {
			deviceId = a_2.b();
			mac = a_2.a(context);
			resolution = new DecimalFormat(z[15]).format(a_2.s(context));
			system_version = "" + Build.VERSION.RELEASE;
			system_model = Build.MODEL;
			system_language = context.getResources().getConfiguration().locale.toString();
			app_key = a_2.c(cn.jiguang.b.a_2.e_2, "");
			app_version = a_2.f(cn.jiguang.b.a_2.e_2, "");
			// Integer division truncates to whole hours and ignores daylight saving: UTC+8 gives
			// 28,800,000 / 3,600,000 = 8, UTC+5:30 gives 19,800,000 / 3,600,000 = 5, and UTC-5
			// gives -5.
			long offset = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
			time_zone = "" + offset;

		} catch (Exception e) {
			d.i(TAG, e.getMessage());
		}
		deviceInfo.put(z[12], h.a(deviceId) ? "" : deviceId);
		deviceInfo.put(z[13], h.a(mac) ? "" : mac);
		deviceInfo.put(z[9], h.a(system_version) ? "" : system_version);
		deviceInfo.put(z[3], h.a(system_language) ? "" : system_language);
		deviceInfo.put(z[6], h.a(time_zone) ? "" : time_zone);
		deviceInfo.put(z[5], h.a(system_model) ? "" : system_model);
		deviceInfo.put(z[14], h.a(resolution) ? "" : resolution);
		deviceInfo.put(z[8], h.a(app_key) ? "" : app_key);
		deviceInfo.put(z[2], h.a(app_version) ? "" : app_version);

		return deviceInfo;
	}

	/**
	 * Writes a single string under key z[0] and commits it synchronously.
	 */
	public static void a(Context context, String val) {
		SharedPreferences.Editor editor = context.getSharedPreferences(z[1],
		                                  Context.MODE_PRIVATE).edit();
		editor.putString(z[0], val);
		editor.commit();
	}

	// Stores every entry of the given map in the preferences
	static void store(Context context, Map<String, String> map) {
		// A null or empty map returns early, so nothing is opened or committed; otherwise every
		// entry goes into one editor and is committed together.
		if (map != null) {
			Set<String> set = map.keySet();
			if (set != null && set.size() > 0) {
				SharedPreferences.Editor editor = context.getSharedPreferences(z[1],
				                                  Context.MODE_PRIVATE).edit();
				for (String key : set) {
					editor.putString(key, map.get(key));
				}
				editor.commit();
			}
		}
	}

	/**
	 * Returns null when nothing has been written under z[0].
	 */
	public static String b(Context context) {
		SharedPreferences sp = context.getSharedPreferences(z[1], Context.MODE_PRIVATE);
		return sp.getString(z[0], null);
	}

	/**
	 * With no stored snapshot (null or empty), the result is always true, so the first run
	 * reports. Otherwise it relies on Map.equals, so any differing value or key counts as a
	 * change.
	 */
	static boolean hasChanged(Map<String, String> deviceInfo, Map<String, String> cachedInfo) {
		if (cachedInfo == null || cachedInfo.isEmpty()) {
			return true;
		}
		return !deviceInfo.equals(cachedInfo);
	}

	public static void c(Context context) {

		d.c(TAG, z[11]);
		// When this check returns false, nothing is collected or sent.
		if (!cn.jiguang.b.a.d.d()) {
			return;
		}
		Map<String, String> deviceInfo = a(context);
		if (deviceInfo == null || deviceInfo.isEmpty()) {
			return;
		}
		// The snapshot is read from preferences only once per process. Missing keys are normalised
		// to "" in the same way as a(), so an unchanged device produces an equal map.
		if (cache == null) {
			Map<String, String> localCachedInfo = new HashMap<String, String>();
			SharedPreferences preferences = context.getSharedPreferences(z[1],
			                                Context.MODE_PRIVATE);
			String deviceid = preferences.getString(z[12], null);
			String mac = preferences.getString(z[13], null);
			String last_language = preferences.getString(z[3], null);
			String system_version = preferences.getString(z[9], null);
			String time_zone = preferences.getString(z[6], null);
			String system_model = preferences.getString(z[5], null);
			String resolution = preferences.getString(z[14], null);
			String app_key = preferences.getString(z[8], null);
			String app_version = preferences.getString(z[2], null);

			localCachedInfo.put(z[12], h.a(deviceid) ? "" : deviceid);
			localCachedInfo.put(z[13], h.a(mac) ? "" : mac);
			localCachedInfo.put(z[9], h.a(system_version) ? "" : system_version);
			localCachedInfo.put(z[3], h.a(last_language) ? "" : last_language);
			localCachedInfo.put(z[6], h.a(time_zone) ? "" : time_zone);
			localCachedInfo.put(z[5], h.a(system_model) ? "" : system_model);
			localCachedInfo.put(z[14], h.a(resolution) ? "" : resolution);
			localCachedInfo.put(z[8], h.a(app_key) ? "" : app_key);
			localCachedInfo.put(z[2], h.a(app_version) ? "" : app_version);
			cache = localCachedInfo;
		}

		// cn.jiguang.a.b.a.a() can force a report even when nothing has changed.
		if (hasChanged(deviceInfo, cache) || cn.jiguang.a.b.a.a()) {
			try {
				JSONObject deviceInfoJSON = new JSONObject(deviceInfo);
				// The extra fields are added only to the JSON copy, so they are not part of the
				// map that is compared or passed to the callback.
				deviceInfoJSON.put(z[7], cn.jiguang.b.a.a.q());
				deviceInfoJSON.put(z[10], z[4]);
				JSONArray arr = new JSONArray();
				arr.put(deviceInfoJSON);
				// The callback gets the plain device map and the context, so whatever it does
				// after the send works on the same values that were compared.
				c callback = new c(deviceInfo, context);
				o.a(context, arr, callback);
			} catch (JSONException e) {
				d.i(TAG, e.getMessage());
			}
		}
	}
}
