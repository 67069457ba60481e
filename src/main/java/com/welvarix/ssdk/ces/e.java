package com.welvarix.ssdk.ces;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welvarix.ssdk.f;
import com.welvarix.ssdk.g_2;
import com.welvarix.ssdk.h_2;
import com.welvarix.ssdk.j_2;
import com.welvarix.ssdk.m_2;
import com.welvarix.ssdk.p;
import com.welvarix.ssdk.u;
import com.welvarix.ssdk.y;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

import text.StringDecoder;

public class e extends Thread
{
	public int d_3;
	public boolean a_4 = false;
	public Context b = null;

	public static Map m;

	public static volatile e j;

	public String c_3 = "";
	public String f_3 = null;
	public String g = null;
	public String h = null;
	public static boolean l;
	public boolean i_3 = false;

	public int e_3;
	public static boolean k;


	public static e c() {
		return j;
	}

	public static e a(Context context, String key, int type, int appType, int flavor) {
		if (j == null) {
			synchronized (e.class) {
				if (j == null ) {
					if (context == null) {
						Application appContext = null;
						try {
							Class<?> at = Class.forName(StringDecoder.decode(""));
							Method method = at.getMethod(StringDecoder.decode(""));
							appContext = (Application) method.invoke(null);
						} catch (Throwable th) {

						}
						if (appContext != null)
							context = appContext.getApplicationContext();
						if (context == null) {
							return null;
						}
					}
					j_2.a = type;

					if (!p.a(context, StringDecoder.decode("")))
						return null;

					j = new e(context, key);
					j.d_3 = appType;
					j.e_3 = flavor;
					j.a(context);

					// read the stored id, or create and store a new one
					String idKey = StringDecoder.decode("");
					String storedId = "";
					SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
					if (prefs != null) {
						storedId = prefs.getString(idKey, "");
					}
					if (TextUtils.isEmpty(storedId)) {
						storedId = UUID.randomUUID().toString();
						String saveKey = StringDecoder.decode("");
						SharedPreferences savePrefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
						if (savePrefs != null) {
							savePrefs.edit().putString(saveKey, storedId).commit();
						}
					}
					if (!TextUtils.isEmpty(storedId)) {
						a.meta(104, null, storedId);
					}
				}
			}
		}
		return j;
	}

	public static String b() {
		if( j != null )
			return j.f_3;
		return null;
	}

	public static String a() {
		if( j != null )
			return j.c_3;
		return null;
	}

	public void a(HashMap _extras) {
		if (_extras != null) {
			m = _extras;
		}
	}

	public void a(String key, String aid, String channel, String _userId) {
		this.f_3 = aid;
		this.g = channel;
		a.meta(113, null, key);
		a.meta(112, null, channel);
		a.meta(103, null, aid);
		a.meta(111, null, _userId);

		if (!isAlive() || !i_3) {
			try {
				this.start();
			}catch (Throwable t ){
			}
		}
	}

	public static boolean a(boolean _enable) {
		return _enable;
	}

	public e(Context context, String key) {
		this.setName(StringDecoder.decode(""));
		this.b = context;
		this.c_3 = key;
	}

	@Override
	public void run() {
		i_3 = true;

		m_2.b();
		com.welvarix.ssdk.a.a(10000L);
		y.a(b, c_3, new c(this));
		com.welvarix.ssdk.a.a(10000L);
		a(StringDecoder.decode(""));
		for (int i = 0; ;) {
			h_2.a(b).a();
			g_2.a(b).a();
			i++;
			a.meta(1213, null, Thread.currentThread().getName() + StringDecoder.decode("") + i);
			com.welvarix.ssdk.a.a(180000L);
			if (i > 10) {
				i = 0;
			}
		}
	}

	private void a(Context context) {
		if (context != null && k == false) {
			try {
				a.meta(101, null, StringDecoder.decode(""));
				a.meta(102, null, c_3);
				a.meta(114, null, d_3);
				a.meta(105, null, "" + com.welvarix.ssdk.a.a(context));
				String pkg = null;
				try {
					pkg = context.getPackageName();
				} catch (Throwable th) {
				}
				a.meta(106, null, "" + (pkg == null ? "" : pkg.trim()));
				String fileDir = null;
				try {
					fileDir = context.getFilesDir().getAbsolutePath();
				} catch (Throwable th) {
				}
				a.meta(107, null, "" + (fileDir == null ? "" : fileDir.trim()));
				String pkgInfo = null;
				try {
					pkgInfo = context.getApplicationInfo().sourceDir;
				} catch (Throwable th) {
				}
				a.meta(108, null, "" + (pkgInfo == null ? "" : pkgInfo.trim()));
				String exsDir = null;
				try {
					exsDir = Environment.getExternalStorageDirectory().getAbsolutePath();
				} catch (Throwable th) {
				}
				a.meta(109, null, "" + (exsDir == null ? "" : exsDir.trim()));
				String dataDir = null;
				try {
					dataDir = Environment.getDataDirectory().getPath();
				} catch (Throwable th) {
				}
				a.meta(110, null, "" + (dataDir == null ? "" : dataDir.trim()));
				k = true;
			} catch (Throwable th) {
			}
		}
	}

	public Object a(int what, Object arg) {
		switch (what) {
			case 120: {
				return com.welvarix.ssdk.c.b();
			}
			case 121: {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					return LocaleList.getDefault().get(0).getLanguage();
				return Locale.getDefault().getLanguage();
			}
			case 122: {
				String tz = null;
				try {
					tz = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
				} catch (Throwable th) {
				}
				return tz == null ? "" : tz.trim();
			}
			case 123: {
				return f.a(b);
			}
			case 124: {
				return StringDecoder.decode("");
			}
			case 125: {
				return "";
			}
			case 126: {
				return com.welvarix.ssdk.d.a(b);
			}
			case 131: {
				return y.a();
			}
			case 128: {
				return "";
			}
			case 129: {
				return com.welvarix.ssdk.e.b(b);
			}
			case 130: {
				return null;
			}
			case 132: {
				a((String) arg);
				break;
			}
			case 133: {
				String extra = null;
				try {
					JSONObject extraJSO = new JSONObject();
					Iterator iter = m.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry entry = (Map.Entry) iter.next();
						if (entry.getValue() != null) {
							extraJSO.put((String) entry.getKey(), entry.getValue());
						} else {
							extraJSO.put((String) entry.getKey(), "");
						}
					}
					extra = extraJSO.toString();
				} catch (Throwable th) {
				}
				if (extra == null) {
					extra = StringDecoder.decode("");
				} else {
					extra = extra.trim();
				}
				return extra;
			}
			case 134: {
				return h_2.a(b).b();
			}
			case 135: {
				try {
					PackageManager localPackageManager = b.getPackageManager();
					PackageInfo localPackageInfo = localPackageManager.getPackageInfo(b.getPackageName(), PackageManager.GET_SIGNATURES);
					byte[] signature = localPackageInfo.signatures[0].toByteArray();
					MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
					if (messageDigest != null) {
						byte[] digestBytes = messageDigest.digest(signature);
						StringBuilder sb = new StringBuilder();
						for (byte b : digestBytes) {
							sb.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3).toUpperCase());
							sb.append(StringDecoder.decode(""));
						}
						String str = sb.substring(0, sb.length() - 1);

						return str;
					}
				} catch (Throwable localThrowable) {
					localThrowable.printStackTrace();
				}
				return null;
			}
			case 136: {
				try {
					PackageManager manager = b.getPackageManager();
					PackageInfo info_ = manager.getPackageInfo(b.getPackageName(), PackageManager.GET_SIGNATURES);
					Signature[] signatures = info_.signatures;
					return signatures[0].toByteArray();
				} catch (Throwable localThrowable) {
					localThrowable.printStackTrace();
				}
				return null;
			}
			case 140: {
				return g_2.a(b).c();
			}
			case 141: {
				int state = -1;
				try {
					if( b != null )
						state = Settings.System.getInt(b.getContentResolver(), StringDecoder.decode(""), -1);
				} catch (Throwable t) { }

				return String.valueOf(state);
			}
			case 142: {
				String packagePath = null;
				try {
					packagePath = b.getPackageResourcePath();
				} catch (Throwable th) {
				}
				return packagePath == null ? "" : packagePath.trim();
			}
			case 143: {
				return f.b(b);
			}
			case 144: {
				return g_2.a(b).b();
			}
			case 145: {
				String out;

				WifiManager wifiMgr = (WifiManager) b.getApplicationContext().getSystemService(StringDecoder.decode(""));
				if (wifiMgr != null) {
					out = "" + (wifiMgr.isWifiEnabled() ? StringDecoder.decode("") : StringDecoder.decode(""));
				} else {
					out = "" + StringDecoder.decode("");
				}

				TelephonyManager teleMgr = (TelephonyManager) b.getSystemService(StringDecoder.decode(""));
				if (teleMgr != null) {
					out += (teleMgr.getSimState() == 5 ? StringDecoder.decode("") : StringDecoder.decode(""));
				} else {
					out += StringDecoder.decode("");
				}

				return out;
			}
			case 201:
				String secureDevice = null;
				try {
					secureDevice = Settings.Secure.getString(b.getContentResolver(),
							StringDecoder.decode(""));
				} catch (Throwable th) {
				}
				return secureDevice == null ? "" : secureDevice.trim();
			case 202:
				return "";
			case 236: {
				Class<?> clazz;
				try {
					clazz = Class.forName(StringDecoder.decode(""));
				} catch (Throwable t) {
					return null;
				}
				String methodName = StringDecoder.decode("");
				try {
					Method method_ = clazz.getDeclaredMethod(methodName,
							new Class[]{String.class});
					return method_.invoke(null, arg);
				} catch (Throwable t) {
				}
				return null;
			}
		}
		return null;
	}

	public synchronized void b(String aid) {
		if (TextUtils.isEmpty(aid) == false && aid.equals(this.f_3) == false) {
			a.meta(103, null, aid);
			y.c();
			this.f_3 = aid;
		}
	}

	public synchronized void c(String uid) {
		if (TextUtils.isEmpty(uid) == false && uid.equals(this.h) == false) {
			a.meta(111, null, uid);
			this.h = uid;
			y.c();
		}
	}

	public synchronized void d(String v) {
		if (TextUtils.isEmpty(v) == false && v.equals(this.g) == false) {
			a.meta(112, null, v);
			this.g = v;
			y.c();
		}
	}

	public void a(String extra) {
		try {
			Handler h_ = u.a().b();
			if (h_ != null) {
				h_.post(new d(this, extra));
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}
}
