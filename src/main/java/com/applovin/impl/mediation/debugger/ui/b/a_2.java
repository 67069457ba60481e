/*
 * Hosts the main debugger list, wiring an adapter supplied from outside to a ListView, a progress
 * view, a share menu item and click navigation. setListAdapter must be called with a non-null
 * adapter before onCreate, so that the ListView receives it; it registers a data observer and a
 * click callback on that adapter. While the adapter's a() reports false, onStart shows a centered
 * progress view; the next data change removes it and shows the adapter's one-time alert. Clicks
 * are dispatched by comparing the position's two values with enum ordinals, and each either passes
 * a message to w.a or opens another debugger screen with data and the sdk taken from the adapter.
 */
package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.applovin.impl.adview.a;
import com.applovin.impl.mediation.debugger.ui.d.d;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.u;
import com.applovin.impl.sdk.utils.w;
import com.applovin.mediation.MaxDebuggerAdUnitsListActivity;
import com.applovin.mediation.MaxDebuggerDetailActivity;
import com.applovin.mediation.MaxDebuggerTcfInfoListActivity;
import com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity;
import com.applovin.mediation.MaxDebuggerTestModeNetworkActivity;
import com.applovin.sdk.R;

import text.StringDecoder;

public class a_2 extends com.applovin.impl.mediation.debugger.ui.a_2 {

    /**
     * Adapter supplied through setListAdapter; it stays null until then, which getSdk handles by
     * returning null.
     */
    public b               a_4;
    /**
     * Observer registered on a_4; it is kept so it can be unregistered when the adapter is
     * replaced or the activity is destroyed.
     */
    public DataSetObserver b_3;
    public FrameLayout     c_3;
    public ListView        d_3;
    /**
     * The progress view currently on screen, or null; c() and b() keep at most one attached.
     */
    public a               e;

    // Removes the progress view, if one is shown.
    private void c() {
        // The null check makes repeated calls harmless, for example when data changes and no
        // progress view was shown.
        if (e != null) {
            e.b();
            c_3.removeView(e);
            e = null;
        }
    }

    @Override
    public o_2 getSdk() {
        // Returns whatever the adapter's c() gives, the same sdk that is handed to every screen
        // opened from the click handler.
        return (a_4 != null) ? a_4.c() : null;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setTitle(StringDecoder.decode(""));
        setContentView(R.layout.mediation_debugger_list_view);

        // Set up root layout
        c_3 = (FrameLayout) findViewById(android.R.id.content);

        // Set up ListView
        d_3 = (ListView) findViewById(R.id.listView);
        // a_4 must already have been set by setListAdapter; otherwise the list gets no adapter.
        d_3.setAdapter(a_4);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mediation_debugger_activity_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (a_4 != null) {
            // The observer is an inner class holding this activity, so unregistering stops later
            // data changes from touching the views of a destroyed activity.
            a_4.unregisterDataSetObserver(b_3);
            a_4.a(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the share item is handled here; every other item goes to the superclass.
        if (R.id.action_share == item.getItemId()) {
            a();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Shows the progress view only while a_4.a() is false; the observer removes it on the next
        // data change.
        if (a_4 != null && !a_4.a()) {
            b();
        }
    }

    public void setListAdapter(b adapter, final com.applovin.impl.sdk.ActivityLifecycleManager appLovinSdk) {
        // Detaches from the previous adapter first, so that its changes no longer reach this
        // activity.
        if (a_4 != null && b_3 != null) {
            a_4.unregisterDataSetObserver(b_3);
        }

        a_4 = adapter;
        b_3 = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Hide progress view when data gets loaded
                c();
                // After the progress view is removed, the alert check runs again, because the
                // changed data may now carry a message.
                a((Context) a_2.this);
            }
        };

        // Show the adapter's alert if it has one.
        a((Context) this);

        // A null adapter fails before this point, since the alert check just above already reads
        // from a_4.
        a_4.registerDataSetObserver(b_3);
        a_4.a(new d.a() {
            @Override
            public void a(com.applovin.impl.mediation.debugger.ui.d.a position, com.applovin.impl.mediation.debugger.ui.d.c listItem) {
                // position.a() is matched against ordinals of b.d, and position.b() against
                // ordinals of b.c or b.a, so those enum orders must match the positions the
                // adapter reports.
                if (position.a() == b.d.a.ordinal()) {
                    w.a(listItem.getActionTitle(), listItem.getActionMessage(), a_2.this);
                } else if (position.a() == b.d.b.ordinal()) {

                    o_2 sdk = a_2.this.a_4.c();
                    // Rows e and f get special handling only when sdk.aa().b() is true; otherwise
                    // every row in this group falls through to showing its own action message.
                    if (sdk.aa().b()) {
                        if (position.b() == b.c.e.ordinal()) {
                            if (sdk.aa().d() != null) {
                                // This needs both aa().b() true and a non-null d(); a null d()
                                // gives a fixed message instead.
                                u.a(sdk.aa().d(), o_2.au(), sdk);
                            } else {
                                w.a(StringDecoder.decode(""), StringDecoder.decode(""), a_2.this);
                            }

                            // Returning here skips the generic message below, whether or not d()
                            // was available.
                            return;
                        } else if (position.b() == b.c.f.ordinal()) {
                            if (sdk.aa().e() != null) {
                                // If e() is null nothing happens for this row; the return below
                                // still skips the fallback message.
                                u.a(sdk.aa().e(), o_2.au(), sdk);
                            }
                            return;
                        }
                    }

                    w.a(listItem.getActionTitle(), listItem.getActionMessage(), a_2.this);
                } else if (position.a() == b.d.c_3.ordinal()) {
                    // Opens the TCF info list only when ab().a() is a valid string; otherwise it
                    // shows the item's message with an empty title.
                    if (StringUtils.isValidString(a_2.this.a_4.c().ab().a())) {
                        com.applovin.impl.sdk.utils.b.a(a_2.this,
                                MaxDebuggerTcfInfoListActivity.class, appLovinSdk,
                                new com.applovin.impl.sdk.utils.b.a<MaxDebuggerTcfInfoListActivity>() {
                                    @Override
                                    public void onActivityCreated(MaxDebuggerTcfInfoListActivity activity) {
                                        activity.initialize(a_2.this.a_4.c());
                                    }
                                });
                    } else {
                        w.a("", listItem.getActionMessage(), a_2.this);
                    }
                } else if (position.a() == b.d.d.ordinal()) {
                    if (position.b() == b.a.a.ordinal()) {
                        // An empty d() list shows a fixed message instead of opening an empty
                        // screen.
                        if (a_4.d().size() > 0) {
                            com.applovin.impl.sdk.utils.b.a(a_2.this, MaxDebuggerAdUnitsListActivity.class, appLovinSdk, new com.applovin.impl.sdk.utils.b.a<MaxDebuggerAdUnitsListActivity>() {
                                @Override
                                public void onActivityCreated(MaxDebuggerAdUnitsListActivity activity) {
                                    // false means the ad units screen shows its title without the
                                    // prefix.
                                    activity.initialize(a_4.d(), false, a_4.c());
                                }
                            });
                        } else {
                            w.a(StringDecoder.decode(""), StringDecoder.decode(""), a_2.this);
                        }
                    } else if (position.b() == b.a.b.ordinal()) {
                        if (a_4.i().size() > 0 || a_4.j().size() > 0) {
                            // When as().a() is true, the live network screen is not opened and
                            // only a message is shown.
                            if (a_4.c().as().a()) {
                                w.a(StringDecoder.decode(""), listItem.getActionMessage(), a_2.this);
                            } else {
                                com.applovin.impl.sdk.utils.b.a(a_2.this, MaxDebuggerTestLiveNetworkActivity.class, appLovinSdk, new com.applovin.impl.sdk.utils.b.a<MaxDebuggerTestLiveNetworkActivity>() {
                                    @Override
                                    public void onActivityCreated(MaxDebuggerTestLiveNetworkActivity activity) {
                                        activity.initialize(a_4.i(), a_4.j(), a_4.c());
                                    }
                                });
                            }
                        } else {
                            w.a(StringDecoder.decode(""), StringDecoder.decode(""), a_2.this);
                        }
                    } else if (position.b() == b.a.c_3.ordinal()) {
                        // When as().a() is false, as().d() is called and a message is shown
                        // instead of opening the screen.
                        if (a_4.c().as().a()) {
                            if (a_4.k().size() > 0) {
                                com.applovin.impl.sdk.utils.b.a(a_2.this, MaxDebuggerTestModeNetworkActivity.class, appLovinSdk, new com.applovin.impl.sdk.utils.b.a<MaxDebuggerTestModeNetworkActivity>() {
                                    @Override
                                    public void onActivityCreated(MaxDebuggerTestModeNetworkActivity activity) {
                                        activity.initialize(a_4.k(), a_4.c());
                                    }
                                });
                            } else {
                                w.a(StringDecoder.decode(""), StringDecoder.decode(""), a_2.this);
                            }
                        } else {
                            getSdk().as().d();
                            w.a(StringDecoder.decode(""), listItem.getActionMessage(), a_2.this);
                        }
                    } else if (position.b() == b.a.d.ordinal()) {
                        com.applovin.impl.sdk.utils.b.a(a_2.this, MaxDebuggerAdUnitsListActivity.class, appLovinSdk, new com.applovin.impl.sdk.utils.b.a<MaxDebuggerAdUnitsListActivity>() {
                            @Override
                            public void onActivityCreated(MaxDebuggerAdUnitsListActivity activity) {
                                // true makes the ad units screen add its title prefix; this row
                                // lists f() rather than d().
                                activity.initialize(a_4.f(), true, a_4.c());
                            }
                        });
                    }
                } else if (position.a() == b.d.e.ordinal() ||
                           position.a() == b.d.f.ordinal()) {
                    // Items of any other type do nothing on click.
                    if (listItem instanceof com.applovin.impl.mediation.debugger.ui.b.a.a) {
                        com.applovin.impl.sdk.utils.b.a(a_2.this, MaxDebuggerDetailActivity.class, appLovinSdk, new com.applovin.impl.sdk.utils.b.a<MaxDebuggerDetailActivity>() {
                            @Override
                            public void onActivityCreated(MaxDebuggerDetailActivity activity) {
                                activity.initialize(((com.applovin.impl.mediation.debugger.ui.b.a.a) listItem).f());
                            }
                        });
                    }
                }
            }
        });
    }

    // Shows a progress view centered over the content.
    private void b() {
        // Removes any existing progress view first, so two are never stacked.
        c();

        e = new a(this, 50, android.R.attr.progressBarStyleLarge);
        e.setColor(Color.LTGRAY);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        c_3.addView(e, layoutParams);
        // bringChildToFront keeps the progress view drawn above the list inside the content frame.
        c_3.bringChildToFront(e);
        e.a();
    }

    /**
     * Opens a chooser to share the adapter's text; does nothing when it is empty.
     */
    private void a() {
        String debugInfoToShare = a_4.l();

        // TextUtils.isEmpty also treats null as empty, so missing text opens no chooser.
        if (TextUtils.isEmpty(debugInfoToShare)) return;

        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), debugInfoToShare);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        startActivity(Intent.createChooser(intent, null));
    }

    // Shows the adapter's alert once, if it has a message.
    private void a(final Context context) {
        // The flag is set before posting, so a second call that arrives before the runnable runs
        // cannot queue the alert twice.
        if (StringUtils.isValidString(a_4.h()) && !a_4.b()) {
            a_4.a(true);

            // runOnUiThread runs the alert at once when already on the UI thread and posts it
            // otherwise, so the alert still works if the observer fires from another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    w.a(a_4.g(), a_4.h(), context);
                }
            });
        }
    }
}
