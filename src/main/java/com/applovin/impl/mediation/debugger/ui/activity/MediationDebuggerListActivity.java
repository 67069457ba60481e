/*
 * Shows one ad unit's debugger entries in a list and reacts to taps and to communicator messages.
 * For the list to show anything, initialize must run before onCreate. initialize titles the
 * screen, builds the AdUnitListAdapter and installs the click handler, and onCreate then attaches
 * whatever adapter is stored to the list view. Taps in the ad-units section can open the multi-ad
 * screen for the same AdUnitInfo or activate the SDK debugger; every other tap opens the item's
 * action title and message through AndroidUtils.openUrl. A message whose ad unit id matches the
 * shown unit makes the adapter update its items and redraw.
 */
package com.applovin.impl.mediation.debugger.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.mediation.debugger.model.AdUnitInfo;
import com.applovin.impl.mediation.debugger.ui.MediationDebuggerBaseActivity;
import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;
import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;
import com.applovin.impl.mediation.debugger.ui.adapter.ListPosition;
import com.applovin.impl.sdk.AppSdk;
import com.applovin.impl.sdk.utils.ActivityUtils;
import com.applovin.impl.sdk.utils.AndroidUtils;
import com.applovin.mediation.MaxDebuggerMultiAdActivity;
import com.applovin.sdk.R;

import text.StringDecoder;

/**
 * This activity displays the debugger list for an ad unit.
 */
public class MediationDebuggerListActivity
        extends MediationDebuggerBaseActivity
{

    /**
     * Assigned in onCreate from the inflated layout; null before that.
     */
    public ListView         listView;
    /**
     * Set by initialize and null until then, which getSdk checks for.
     */
    public AdUnitListAdapter adapter;

    /**
     * Fills the inherited communicatorTopics list at construction, before any lifecycle call, with
     * the two topics this screen listens on.
     */
    public MediationDebuggerListActivity()
    {
        communicatorTopics.add( StringDecoder.decode( "" ) );
        communicatorTopics.add( StringDecoder.decode( "" ) );
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.mediation_debugger_list_view );

        listView = (ListView) findViewById( R.id.listView );
        // Attaches the adapter field as it is at this point; initialize only replaces the field
        // and does not call setAdapter.
        listView.setAdapter( adapter );
    }

    public void initialize(final AdUnitInfo adUnitInfo)
    {
        setTitle( adUnitInfo.getDisplayName() );

        // The activity is passed as the adapter's context, but DebuggerListAdapter keeps only its
        // application context.
        this.adapter = new AdUnitListAdapter( adUnitInfo, this );
        this.adapter.setClickListener( new DebuggerListAdapter.OnItemClickListener()
        {
            @Override
            public void onClick(final ListPosition position, final ListItem item)
            {
                // Only rows of the AD_UNITS section can lead to the multi-ad screen or the
                // debugger; rows of any other section open the item's action.
                if ( position.getSection() == AdUnitListAdapter.Section.AD_UNITS.ordinal() )
                {
                    final AppSdk    appSdk = adUnitInfo.getSdk();
                    final AdUnitInfo.Kind kind   = adUnitInfo.getKind();
                    // Read through getAdapter at tap time, so this is the adapter stored at that
                    // moment.
                    final AdUnitListAdapter adapter = getAdapter( MediationDebuggerListActivity.this );
                    // hasDetailsAt receives the section-relative position that
                    // DebuggerListAdapter.findItem computed.
                    if ( adapter.hasDetailsAt( position ) )
                    {
                        if ( AdUnitInfo.Kind.MULTI_AD == kind )
                        {
                            // Starts the multi-ad screen and, once the lifecycle manager reports
                            // it created, hands it the same AdUnitInfo through its initialize, the
                            // same order this activity itself needs.
                            ActivityUtils.start( MediationDebuggerListActivity.this,
                                                 MaxDebuggerMultiAdActivity.class,
                                                 appSdk.getActivityLifecycleManager(),
                                                 new ActivityUtils.OnCreatedListener()
                                                 {
                                                     public void setup(final MaxDebuggerMultiAdActivity activity)
                                                     {
                                                         activity.initialize( adUnitInfo );
                                                     }

                                                     @Override
                                                     public void onActivityCreated(final Activity activity)
                                                     {
                                                         setup( (MaxDebuggerMultiAdActivity) activity );
                                                     }
                                                 } );
                        }
                        else if ( AdUnitInfo.Kind.DEBUGGER == kind )
                        {
                            // The debugger is activated before the item's action is opened.
                            appSdk.getDebugger().activate();

                            AndroidUtils.openUrl( item.getActionTitle(), item.getActionMessage(), MediationDebuggerListActivity.this );
                        }
                        else
                        {
                            AndroidUtils.openUrl( item.getActionTitle(), item.getActionMessage(), MediationDebuggerListActivity.this );
                        }
                    }
                    else
                    {
                        AndroidUtils.openUrl( item.getActionTitle(), item.getActionMessage(), MediationDebuggerListActivity.this );
                    }
                }
                else
                {
                    AndroidUtils.openUrl( item.getActionTitle(), item.getActionMessage(), MediationDebuggerListActivity.this );
                }
            }
        } );
    }

    public static AdUnitListAdapter getAdapter(final MediationDebuggerListActivity activity)
    {
        return activity.adapter;
    }

    @Override
    public AppSdk getSdk()
    {
        // Null until initialize has created the adapter; after that the SDK comes from the shown
        // AdUnitInfo.
        return adapter != null ? adapter.getAdUnitInfo().getSdk() : null;
    }

    @Override
    public void onMessageReceived(final AppLovinCommunicatorMessage message)
    {
        // Reads the ad unit id carried in the message data.
        final String adUnitId = message.getMessageData().getString( StringDecoder.decode( "" ), "" );

        // Dereferences adapter, so messages are expected only after initialize; messages for other
        // ad units are ignored.
        if ( adapter.getAdUnitInfo().getAdUnitId().equals( adUnitId ) )
        {
            // updateItems changes the adapter's data first, then refresh posts
            // notifyDataSetChanged to the UI thread, which rebuilds the flat row list from the
            // sections.
            adapter.updateItems();

            adapter.refresh();
        }
    }

}
