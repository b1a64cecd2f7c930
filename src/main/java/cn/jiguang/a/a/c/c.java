package cn.jiguang.a.a.c;

import android.content.Context;

import cn.jiguang.b.d.o;

import java.util.Map;

// Answer to the device info report sent by b.c(Context): an accepted report is stored and kept
// as b's cache; on failure nothing is stored.
public class c implements o.Callback {

	private final Map<String, String> deviceInfo;
	private final Context context;

	c(Map<String, String> deviceInfo, Context context) {
		this.deviceInfo = deviceInfo;
		this.context = context;
	}

	@Override
	public void onResult(int code) {
		if (code == 0) {
			b.store(context, deviceInfo);
			b.cache = deviceInfo;
		}
	}
}
