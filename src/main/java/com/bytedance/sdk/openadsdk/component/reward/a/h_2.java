/*
 * Connects the rewarded-video activity's touch and click handling to the shared host context and
 * sends ad events from it. The constructor builds two listeners bound to the host's activity,
 * model and source code. c() attaches the touch listener to the content view and other host
 * components. Clicks dispatched back through the callback reach a(View,...), which sends a
 * labelled event chosen by view id and then lets b(View,...) decide on a detailed click record.
 * Other methods report show, click, close, play-duration and stats events, and they coordinate
 * through the host's atomic flags x and y.
 */
package com.bytedance.sdk.openadsdk.component.reward.a;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.utils.l_2;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.report.c_2;
import com.bytedance.sdk.openadsdk.core.model.o_2;
import com.bytedance.sdk.openadsdk.core.model.q;
import com.bytedance.sdk.openadsdk.core.model.r;
import com.bytedance.sdk.openadsdk.core.model.t;
import com.bytedance.sdk.openadsdk.log.b_2;
import com.bytedance.sdk.openadsdk.utils.ad;

import text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励广告点击处理与事件上报。
 * 负责：触摸/点击事件处理、各类广告事件上报
 */
public class h_2 {

	/**
	 * Host context through which every method reads the model, activity and playback state; the
	 * anonymous listeners reach it through the static accessor a(h_2).
	 */
	public final com.bytedance.sdk.openadsdk.component.reward.a.a a;
	/**
	 * Touch-aware listener returned by c() and e(); its overridden callback does the full click
	 * handling below.
	 */
	public final com.bytedance.sdk.openadsdk.core.b.e c_3;
	/**
	 * Plain click listener returned by d() and handed to T in c() together with c_3.
	 */
	public final View.OnClickListener b_3;

	public h_2(com.bytedance.sdk.openadsdk.component.reward.a.a host) {
		this.a = host;
		// The last argument is 7 when host.f is true and 5 otherwise; b_3 makes the same choice.
		this.c_3 = new com.bytedance.sdk.openadsdk.core.b.e(host.V, host.a, host.g, host.f ? 7 : 5) {
			@Override
			public void a(View view, float f, float f2, float f3, float f4, SparseArray<com.bytedance.sdk.openadsdk.core.b.c.a> sparseArray, int i, int i2, int i3, boolean z) {
				l_2.b(StringDecoder.decode(""), StringDecoder.decode("") + f);
				// When at() holds and the view carries a String tag under key 570425345, that tag
				// goes to the listener's own one-argument a(String).
				if (h_2.a(h_2.this).a.at() && view != null) {
					Object tag = view.getTag(570425345);
					if (tag instanceof String) {
						a((String) tag);
					}
				}
				// The map holds the current progress G.g() and a code checked in order: 2 if u is
				// set, else 3 if t.k(model) holds, else 1. a(Map) then posts the click report.
				Map<String, Object> mapHashMap = new HashMap<>();
				mapHashMap.put(StringDecoder.decode(""), h_2.a(h_2.this).G.g());
				if (h_2.a(h_2.this).u.get()) {
					mapHashMap.put(StringDecoder.decode(""), 2);
				} else if (t.k(h_2.a(h_2.this).a)) {
					mapHashMap.put(StringDecoder.decode(""), 3);
				} else {
					mapHashMap.put(StringDecoder.decode(""), 1);
				}
				h_2.this.a(mapHashMap);
				h_2.a(h_2.this).V.onRewardBarClick(view);
				// This extra report is sent only for view id bf on models where t.k holds; its
				// JSON carries K().l() when K() is non-null and is sent empty otherwise.
				if (view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.bf && t.k(h_2.a(h_2.this).a)) {
					JSONObject jSONObject = new JSONObject();
					if (h_2.a(h_2.this).a.K() != null) {
						try {
							jSONObject.put(StringDecoder.decode(""), h_2.a(h_2.this).a.K().l());
						} catch (JSONException e) {
							l_2.c(StringDecoder.decode(""), StringDecoder.decode(""), e);
						}
					}
					c_2.b(h_2.a(h_2.this).a, h_2.a(h_2.this).g, StringDecoder.decode(""), jSONObject);
				}
				// H receives the raw touch data, and its callback returns label events to
				// a(String,JSONObject) and view clicks to a(View,...) through the static bridges.
				h_2.a(h_2.this).H.a(view, f, f2, f3, f4, sparseArray, i, i2, i3, new d.a() {
					@Override
					public void a(String str, JSONObject jSONObject2) {
						h_2.a(h_2.this, str, jSONObject2);
					}

					@Override
					public void a(View view2, float f5, float f6, float f7, float f8, SparseArray<com.bytedance.sdk.openadsdk.core.b.c.a> sparseArray2, int i4, int i5, int i6) {
						h_2.a(h_2.this, view2, f5, f6, f7, f8, sparseArray2, i4, i5, i6);
					}
				});
				// Both listeners end with e.a(model, 9); in b_3 this runs even after a caught
				// failure.
				com.bytedance.sdk.openadsdk.n.a.e.a(h_2.a(h_2.this).a, 9);
			}
		};
		this.b_3 = new com.bytedance.sdk.openadsdk.core.b.b(host.V, host.a, host.g, host.f ? 7 : 5) {
			@Override
			public void a(View view, float f, float f2, float f3, float f4, SparseArray<com.bytedance.sdk.openadsdk.core.b.c.a> sparseArray, boolean z) {
				// A failing dispatch is only logged, so the trailing e.a call still runs.
				try {
					h_2.a(h_2.this, view, f, f2, f3, f4, sparseArray, B, z_2, A);
				} catch (Exception e) {
					l_2.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
				}
				com.bytedance.sdk.openadsdk.n.a.e.a(h_2.a(h_2.this).a, 9);
			}
		};
	}

	/**
	 * Static accessor that lets the anonymous inner classes reach the host field.
	 */
	public static com.bytedance.sdk.openadsdk.component.reward.a.a a(h_2 helper) {
		return helper.a;
	}

	/**
	 * Gate for detailed click records: false for a null model and true only when J() returns 1.
	 */
	private boolean g() {
		if (this.a.a == null) {
			return false;
		}
		return this.a.a.J() == 1;
	}

	/**
	 * Builds the extras from G.p() and G.q(). If p() or q() throws, the result is null; if a put
	 * throws, the partly filled object is returned.
	 */
	private JSONObject h() {
		JSONObject jSONObject = null;
		try {
			long jP = this.a.G.p();
			int iQ = this.a.G.q();
			jSONObject = new JSONObject();
			jSONObject.put(StringDecoder.decode(""), jP);
			jSONObject.put(StringDecoder.decode(""), iQ);
			return jSONObject;
		} catch (Throwable unused) {
			return jSONObject;
		}
	}

	/**
	 * Show report. J.i() is included only when V.p() holds and J is non-null, and the same flag
	 * picks J.i() or -1 for the final call. If the content view is null, the caught exception
	 * leaves its size entry as the string "{}". Unlike a(), it reports without checking x.
	 */
	public void b() {
		boolean z;
		try {
			JSONObject jSONObject = new JSONObject();
			if (this.a.V.p() && this.a.J != null) {
				jSONObject.put(StringDecoder.decode(""), this.a.J.i());
				z = true;
			} else {
				z = false;
			}
			q adModel = this.a.a;
			if ((adModel instanceof r) && ((r) adModel).bz()) {
				jSONObject.put(StringDecoder.decode(""), true);
			}
			View viewFindViewById = this.a.V.findViewById(android.R.id.content);
			JSONObject jSONObject2 = new JSONObject();
			try {
				jSONObject2.put(StringDecoder.decode(""), viewFindViewById.getWidth());
				jSONObject2.put(StringDecoder.decode(""), viewFindViewById.getHeight());
				jSONObject2.put(StringDecoder.decode(""), viewFindViewById.getAlpha());
			} catch (Throwable unused) {
			}
			jSONObject.put(StringDecoder.decode(""), jSONObject2.toString());
			// x is set before the report goes out; a() and b(boolean) both read it.
			this.a.x.set(true);
			c_2.a(adModel, this.a.g, jSONObject);
			if (this.a.V instanceof com.bytedance.sdk.openadsdk.core.video.c.b) {
				this.a.V.g();
			}
			com.bytedance.sdk.openadsdk.n.a.e.a(this.a.V.findViewById(android.R.id.content), adModel, z ? this.a.J.i() : -1);
		} catch (JSONException e) {
			l_2.c(StringDecoder.decode(""), StringDecoder.decode(""), e);
		}
	}

	/**
	 * Registers c_3 on the content view, on the view with id 520093713, on H.c() if present, on I,
	 * T and S, and supplies G.g() as its video progress. It calls findViewById, so it needs the
	 * activity's views to exist; it returns the same instance as e().
	 */
	@SuppressLint("ClickableViewAccessibility")
	public com.bytedance.sdk.openadsdk.core.b.e c() {
		this.c_3.a(this.a.V.findViewById(android.R.id.content));
		this.c_3.b(this.a.V.findViewById(520093713));
		if (this.a.H.c() != null) {
			this.c_3.a(this.a.H.c());
		}
		this.a.I.a(this.c_3);
		this.c_3.a(new com.bytedance.sdk.openadsdk.core.b.a.a_2() {
			@Override
			public long getVideoProgress() {
				return h_2.a(h_2.this).G.g();
			}
		});
		this.a.T.a(this.c_3, this.c_3, this.b_3);
		this.a.S.a(this.c_3);
		return this.c_3;
	}

	public View.OnClickListener d() {
		return this.b_3;
	}

	public com.bytedance.sdk.openadsdk.core.b.e e() {
		return this.c_3;
	}

	public void f() {
		int i;
		JSONObject jSONObject = new JSONObject();
		if (t.k(this.a.a)) {
			this.a.I.a(jSONObject);
		}
		if (this.a.u.get()) {
			if (!this.a.Q.c()) {
				if (this.a.Q.d()) {
					i = 2;
				} else {
					i = 0;
				}
			} else {
				i = 1;
			}
			try {
				jSONObject.put(StringDecoder.decode(""), i);
			} catch (JSONException unused) {
			}
		} else {
			try {
				jSONObject.put(StringDecoder.decode(""), 1);
			} catch (JSONException unused2) {
			}
		}
		com.bytedance.sdk.openadsdk.component.reward.a.a rewardContext = this.a;
		c_2.b(rewardContext.a, rewardContext.V.a_4, StringDecoder.decode(""), jSONObject);
	}

	public static void a(h_2 helper, View view, float f, float f2, float f3, float f4, SparseArray sparseArray, int i, int i2, int i3) {
		helper.a(view, f, f2, f3, f4, sparseArray, i, i2, i3);
	}

	public static void a(h_2 helper, String str, JSONObject jSONObject) {
		helper.a(str, jSONObject);
	}

	/**
	 * Reports unless x is already set and o_2.c(model) also holds. For example, x true with o_2.c
	 * false still reports, and x is then set.
	 */
	public void a() {
		JSONObject jSONObject = new JSONObject();
		q adModel = this.a.a;
		if ((adModel instanceof r) && ((r) adModel).bz()) {
			try {
				jSONObject.put(StringDecoder.decode(""), true);
			} catch (JSONException e) {
				l_2.c(StringDecoder.decode(""), StringDecoder.decode(""), e);
			}
		}
		if (!this.a.x.get() || !o_2.c(adModel)) {
			this.a.x.set(true);
			c_2.a(adModel, this.a.g, jSONObject);
			if (this.a.V instanceof com.bytedance.sdk.openadsdk.core.video.c.b) {
				this.a.V.g();
			}
			com.bytedance.sdk.openadsdk.n.a.e.a(this.a.V.findViewById(android.R.id.content), adModel, -1);
		}
	}

	/**
	 * Reports only when z is true, bj() holds and bo() is false; f(true) is called on the model
	 * before the report.
	 */
	public void c(boolean z) {
		com.bytedance.sdk.openadsdk.component.reward.a.a rewardContext = this.a;
		if (rewardContext == null) {
			return;
		}
		if (z && rewardContext.a.bj() && !this.a.a.bo()) {
			this.a.a.f(true);
			com.bytedance.sdk.openadsdk.component.reward.a.a rewardContext2 = this.a;
			c_2.a(rewardContext2.a, rewardContext2.g, rewardContext2.a.bk());
		}
	}

	/**
	 * x is set at once, but the report runs in a task posted to the content view, or to the decor
	 * view when there is no content view, so the view's size and alpha are read inside that task.
	 */
	public void a(final Map<String, Object> jsonMap) {
		this.a.x.set(true);
		View viewFindViewById = this.a.V.findViewById(android.R.id.content);
		if (viewFindViewById == null) {
			viewFindViewById = this.a.V.getWindow().getDecorView();
		}
		final View view = viewFindViewById;
		viewFindViewById.post(new Runnable() {
			@Override
			public void run() {
				// getAndSet on y lets only the first posted task report; every later call returns
				// here.
				if (h_2.a(h_2.this).y.getAndSet(true)) {
					return;
				}
				q adModel = h_2.a(h_2.this).a;
				boolean z = false;
				JSONObject jSONObject = null;
				// If building the JSON throws, the report is still sent with null or a partly
				// filled object.
				try {
					jSONObject = jsonMap != null ? new JSONObject(jsonMap) : new JSONObject();
					JSONObject jSONObject3 = new JSONObject();
					jSONObject3.put(StringDecoder.decode(""), view.getWidth());
					jSONObject3.put(StringDecoder.decode(""), view.getHeight());
					jSONObject3.put(StringDecoder.decode(""), view.getAlpha());
					jSONObject.put(StringDecoder.decode(""), jSONObject3.toString());
					if ((adModel instanceof r) && ((r) adModel).bz()) {
						jSONObject.put(StringDecoder.decode(""), true);
					}
				} catch (Throwable th) {
					l_2.c(StringDecoder.decode(""), StringDecoder.decode(""), th);
				}
				c_2.a(adModel, h_2.a(h_2.this).g, jSONObject);
				if (h_2.a(h_2.this).V instanceof com.bytedance.sdk.openadsdk.core.video.c.b) {
					h_2.a(h_2.this).V.g();
				}
				View viewFindViewById2 = h_2.a(h_2.this).V.findViewById(android.R.id.content);
				// J.i() is passed only when J is non-null and the caller's map contains the
				// checked key; otherwise -1 is passed.
				if (h_2.a(h_2.this).J != null && jsonMap != null && jsonMap.containsKey(StringDecoder.decode(""))) {
					z = true;
				}
				com.bytedance.sdk.openadsdk.n.a.e.a(viewFindViewById2, adModel, z ? h_2.a(h_2.this).J.i() : -1);
			}
		});
	}

	/**
	 * Stats event: code 7 when inPlayPhase, else 8, plus aZ() as a string, bc(), Q.t(), Q.u(),
	 * ac() and Y(). It is skipped for a null model.
	 */
	public void a(boolean inPlayPhase) {
		q adModel = this.a.a;
		if (adModel == null) {
			return;
		}
		int iAZ = adModel.aZ();
		String strBc = this.a.a.bc();
		com.bytedance.sdk.openadsdk.j.a.b statsBuilder = com.bytedance.sdk.openadsdk.j.a.b.b().a(inPlayPhase ? 7 : 8).c(String.valueOf(iAZ)).e(strBc);
		statsBuilder.b(this.a.Q.t()).f(this.a.Q.u());
		statsBuilder.g(this.a.a.ac()).d(this.a.a.Y());
		b_2.a().c(statsBuilder);
	}

	/**
	 * Play-duration tracking. A call with false while x is set and r > 0 reports now minus r and
	 * clears r; every other call stamps r. For example, r=10000 and now=13500 report "3500". A
	 * false call with r=0 only stamps r.
	 */
	public void b(boolean isPlaying) {
		com.bytedance.sdk.openadsdk.component.reward.a.a rewardContext = this.a;
		if (rewardContext == null) {
			return;
		}
		if (!isPlaying && rewardContext.x.get() && this.a.r > 0L) {
			String duration = String.valueOf(SystemClock.elapsedRealtime() - this.a.r);
			com.bytedance.sdk.openadsdk.component.reward.a.a rewardContext2 = this.a;
			c_2.a(duration, rewardContext2.a, rewardContext2.V.a_4, rewardContext2.G.a());
			this.a.r = 0L;
		} else {
			this.a.r = SystemClock.elapsedRealtime();
		}
		com.bytedance.sdk.openadsdk.n.a.e.a(this.a.a, isPlaying ? 4 : 8);
	}

	/**
	 * Detailed click record, sent only when g() holds, the model is non-null and the view id is in
	 * the list below.
	 */
	private void b(View view, float x, float y, float xUp, float yUp, SparseArray<com.bytedance.sdk.openadsdk.core.b.c.a> touches, int width, int height, int type) {
		if (!g() || this.a.a == null || view == null) {
			return;
		}
		TTBaseVideoActivity tTBaseVideoActivity = this.a.V;
		int id = view.getId();
		if (id == com.bytedance.sdk.openadsdk.utils.i_2.e || id == com.bytedance.sdk.openadsdk.utils.i_2.d
				|| id == com.bytedance.sdk.openadsdk.utils.i_2.c || id == com.bytedance.sdk.openadsdk.utils.i_2.b
				|| id == com.bytedance.sdk.openadsdk.utils.i_2.l || id == com.bytedance.sdk.openadsdk.utils.i_2.aq
				|| id == com.bytedance.sdk.openadsdk.utils.i_2.p || id == 520093705
				|| id == com.bytedance.sdk.openadsdk.utils.i_2.k || id == 520093707
				|| id == com.bytedance.sdk.openadsdk.utils.i_2.g) {
			int iG = ad.g(com.bytedance.sdk.openadsdk.core.o_2.a());
			float fE = ad.e(com.bytedance.sdk.openadsdk.core.o_2.a());
			float fF = ad.f(com.bytedance.sdk.openadsdk.core.o_2.a());
			// The builder takes down and up coordinates, the current time, ad.a and ad.c results
			// for T.k() and for a null view, size and type, the touch array, 1 or 2 from
			// h_2.b().a(), and screen metrics from ad.
			com.bytedance.sdk.openadsdk.core.model.i_2 clickInfo = new com.bytedance.sdk.openadsdk.core.model.i_2.a().f(x).e(y).d(xUp).c(yUp).b(System.currentTimeMillis()).a(0L).b(ad.a(this.a.T.k())).a(ad.a((View) null)).c(ad.c(this.a.T.k())).d(ad.c((View) null)).d(height).e(type).f(width).a(touches).b(com.bytedance.sdk.openadsdk.core.h_2.b().a() ? 1 : 2).c(iG).a(fE).b(fF).a();
			HashMap<String, Object> map = new HashMap<>();
			map.put(StringDecoder.decode(""), this.a.G.g());
			String str = StringDecoder.decode("");
			c_2.a(str, this.a.a, clickInfo, this.a.g, true, map, -1);
		}
	}

	/**
	 * Sends one labelled event per view-id group. The first four groups have no extras, the later
	 * groups add h(). b(...) always runs afterwards and applies its own filter; i_2.h appears only
	 * here and i_2.g is handled in both.
	 */
	private void a(View view, float x, float y, float xUp, float yUp, SparseArray<com.bytedance.sdk.openadsdk.core.b.c.a> touches, int width, int height, int type) {
		if (view == null) {
			return;
		}
		TTBaseVideoActivity tTBaseVideoActivity = this.a.V;
		if (view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.e) {
			a(StringDecoder.decode(""), null);
		} else if (view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.d || view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.g) {
			a(StringDecoder.decode(""), null);
		} else if (view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.c) {
			a(StringDecoder.decode(""), null);
		} else if (view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.b) {
			a(StringDecoder.decode(""), null);
		} else if (view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.l || view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.aq || view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.p) {
			a(StringDecoder.decode(""), h());
		} else if (view.getId() == 520093705) {
			a(StringDecoder.decode(""), h());
		} else if (view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.k) {
			a(StringDecoder.decode(""), h());
		} else if (view.getId() == 520093707 || view.getId() == com.bytedance.sdk.openadsdk.utils.i_2.h) {
			a(StringDecoder.decode(""), h());
		}
		b(view, x, y, xUp, yUp, touches, width, height, type);
	}

	/**
	 * The extras are passed only when host.f is true; otherwise null is sent.
	 */
	private void a(String label, JSONObject obj) {
		com.bytedance.sdk.openadsdk.component.reward.a.a rewardContext = this.a;
		c_2.a(rewardContext.a, rewardContext.g, label, !rewardContext.f ? null : obj);
	}
}
