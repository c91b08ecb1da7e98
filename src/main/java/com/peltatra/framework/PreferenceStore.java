/*
 * Wraps the app's default SharedPreferences for counters, timestamps and an install id, and builds
 * a data folder path, Android/<package>, on external storage. The constructor creates that folder,
 * sets dataDir to null if it cannot, creates the id on first use and reads the SDK level. Each
 * setter writes one key with commit, so the write has finished when the setter returns.
 */
package com.peltatra.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.UUID;

public class PreferenceStore {
	protected SharedPreferences preferences = null;
	protected String dataDir = "";
	/**
	 * Static, so once it is read, every instance in the process shares one id.
	 */
	protected static String cachedUdid = null;
	protected int sdkVersion = 0;

	public PreferenceStore(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		File externalPath = Environment.getExternalStorageDirectory();
		dataDir = externalPath.getPath() + File.separator + "Android" + File.separator
				+ context.getPackageName();
		try {
			if (!ensureDataDir()) {
				dataDir = null;
			}
			getUdid();
			// If this throws, for example because Build.VERSION.SDK is non-numeric, only
			// sdkVersion is affected and it stays 0.
			sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		} catch (Exception e) {
			sdkVersion = 0;
		}
	}

	private boolean ensureDataDir() {
		boolean success = false;
		try {
			File dir = new File(dataDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// Success means the path is a directory afterwards, whether it already existed or
			// mkdirs just made it.
			success = dir.isDirectory();
		} catch (Exception e) {
		}
		return success;
	}

	public long getInstallTime() {
		// -1 means no install time is stored yet. getUdid writes it together with the first id.
		return preferences.getLong("installTime", -1);
	}

	public void setNotifyCount(int number) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("notify_count", number);
		editor.commit();
	}

	public void setNotifyLastTime(long time) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("notify_last_time", time);
		editor.commit();
	}

	public void setNotifyLastId(String id) {
		SharedPreferences.Editor editor = preferences.edit();
		// Only the id's hashCode is kept, so getNotifyLastId returns that int, or -1 if none was
		// set. id must not be null.
		editor.putInt("notify_last_id", id.hashCode());
		editor.commit();
	}

	public String getDataDir() {
		return dataDir;
	}

	public void setImageVersion(int version) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("image_version", version);
		editor.commit();
	}

	public void setJsonUpdateTime(long time) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("json_update_time", time);
		editor.commit();
	}

	public void setPushLastTime(String lastTime) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("push_lasttime", lastTime);
		editor.commit();
	}

	public String getUdid() {
		if (cachedUdid != null) {
			return cachedUdid;
		}

		// If no id is stored, a random UUID is made and saved together with the current time as
		// installTime, so both are written once.
		cachedUdid = preferences.getString("udid", null);

		if (cachedUdid == null) {
			final SharedPreferences.Editor editor = preferences.edit();
			cachedUdid = UUID.randomUUID().toString();
			editor.putString("udid", cachedUdid);
			editor.putLong("installTime", System.currentTimeMillis());
			editor.commit();
		}

		return cachedUdid;
	}

	public int getAppStarts() {
		return preferences.getInt("appStarts", 0);
	}

	public void incrementAppStarts() {
		SharedPreferences.Editor editor = preferences.edit();
		// The stored count starts at 0, so the first call writes 1.
		editor.putInt("appStarts", getAppStarts() + 1);
		editor.commit();
	}

	public int getNotifyLastId() {
		return preferences.getInt("notify_last_id", -1);
	}

	public long getNotifyLastTime() {
		return preferences.getLong("notify_last_time", -1);
	}

	public int getNotifyCount() {
		return preferences.getInt("notify_count", 0);
	}

	public int getImageVersion() {
		return preferences.getInt("image_version", -1);
	}
}
