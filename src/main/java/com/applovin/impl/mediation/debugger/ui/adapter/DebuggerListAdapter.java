/*
 * Flattens a sectioned model into the single row list a ListView needs and maps taps back to a
 * section and row. Subclasses supply the sections. notifyDataSetChanged rebuilds items as an
 * optional header, then each non-empty section's header followed by its children, then an empty
 * trailing text row, and records in sectionOffsets the index of each section's header. getView
 * binds rows through a ViewHolder kept in the view's tag, and onClick turns the holder's position
 * into a ListPosition with findItem before calling the registered listener. Only rows whose item
 * has details are enabled.
 */
package com.applovin.impl.mediation.debugger.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.sdk.utils.ResourceUtils;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DebuggerListAdapter
        extends BaseAdapter
        implements View.OnClickListener
{
    /**
     * Application context, so the adapter does not hold on to the activity that created it; used
     * to resolve the highlight color.
     */
    public Context            context;
    public OnItemClickListener listener;

    public List<ListItem> items          = new ArrayList<>();
    /**
     * Maps a section index to the row index of that section's header; sections with no children
     * get no entry.
     */
    public Map<Integer, Integer> sectionOffsets = new HashMap<>();

    public DebuggerListAdapter(final Context context)
    {
        this.context = context.getApplicationContext();
    }

    /**
     * Subclasses may return a row to place above all sections; null means there is none.
     */
    public ListItem getHeaderItem()
    {
        return null;
    }

    public abstract int getSectionCount();

    /**
     * Must equal the size of getSectionChildren for the same section, because row offsets are
     * advanced by this count.
     */
    public abstract int getChildCount(final int section);

    public abstract ListItem getSectionHeader(final int section);

    public abstract List<ListItem> getSectionChildren(final int section);

    // Maps an adapter position to its section and the row inside that section
    private ListPosition findItem(final int position)
    {
        // Scans sections in order and returns the first whose range, from its header to its last
        // child, reaches the position. Example: with a header item, section 0 gets offset 1 and
        // has 3 children, so positions 2 to 4 give rows 0 to 2. Position 3 gives row 3 - 1 - 1 =
        // 1, the section header at 1 gives row -1, and the top header at 0 gives row -2.
        for ( int section = 0; section < getSectionCount(); section++ )
        {
            final Integer offset = sectionOffsets.get( section );
            // Skips empty sections, which notifyDataSetChanged left out of the map.
            if ( offset != null )
            {
                final int count = getChildCount( section );

                if ( position <= offset + count )
                {
                    return new ListPosition( section, position - offset - 1 );
                }
            }
        }

        // Positions past the last section, such as the empty bottom row, match no section, and
        // onClick then does not call the listener.
        return null;
    }

    public void setClickListener(final OnItemClickListener listener)
    {
        this.listener = listener;
    }

    public ListItem getListItem(final int position)
    {
        return items.get( position );
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        // Returning false makes ListView ask isEnabled for each row.
        return false;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(final int position)
    {
        return getListItem( position );
    }

    @Override
    public long getItemId(final int position)
    {
        // Positions serve as ids, so ids change whenever the list is rebuilt.
        return position;
    }

    @Override
    public int getItemViewType(final int position)
    {
        // ListView recycles a row only into a view of the same type, so the layout inflated for
        // convertView matches the item.
        return getListItem( position ).getViewType();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent)
    {
        View       view;
        ViewHolder holder;

        final ListItem item = getListItem( position );

        // A new view is inflated and given its holder, click handler and pressed background once;
        // recycled views keep all three.
        if ( convertView == null )
        {
            view = LayoutInflater.from( parent.getContext() ).inflate( item.getLayoutResource(), parent, false );

            holder = new ViewHolder();
            holder.title = (TextView) view.findViewById( android.R.id.text1 );
            holder.subtitle = (TextView) view.findViewById( android.R.id.text2 );
            holder.icon = (ImageView) view.findViewById( R.id.imageView );
            holder.detailIcon = (ImageView) view.findViewById( R.id.detailImageView );

            view.setTag( holder );
            view.setOnClickListener( this );
            view.setBackground( createBackground( view ) );
        }
        else
        {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Position and item are rebound on every call so that a recycled view reports its current
        // row to onClick.
        holder.setPosition( position );
        holder.setItem( item );
        // Rows without details are shown disabled, matching isEnabled.
        view.setEnabled( item.hasDetails() );

        return view;
    }

    @Override
    public int getViewTypeCount()
    {
        return ListItem.getTypeCount();
    }

    @Override
    public boolean isEnabled(final int position)
    {
        return getListItem( position ).hasDetails();
    }

    public void refresh()
    {
        // notifyDataSetChanged replaces the adapter's lists and notifies its observers, so it is
        // posted to the UI thread rather than run on the caller's thread.
        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                notifyDataSetChanged();
            }
        } );
    }

    @Override
    public void notifyDataSetChanged()
    {
        // Builds fresh collections rather than clearing the old ones.
        this.items = new ArrayList<>();
        final int sectionCount = getSectionCount();
        this.sectionOffsets = new HashMap<>( sectionCount );

        int offset = 0;

        final ListItem header = getHeaderItem();
        if ( header != null )
        {
            this.items.add( header );
            offset++;
        }

        for ( int section = 0; section < sectionCount; section++ )
        {
            final int sectionChildCount = getChildCount( section );

            if ( sectionChildCount == 0 )
            {
                continue;
            }

            // Add section separator
            this.items.add( getSectionHeader( section ) );

            // Add whole member list
            this.items.addAll( getSectionChildren( section ) );

            // Store where the section starts
            sectionOffsets.put( section, offset );

            // Add section length.
            offset += sectionChildCount + 1;
        }

        // Add empty item at the bottom
        items.add( new TextItem( "" ) );

        // Observers are notified only after both items and offsets have been rebuilt.
        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(final View v)
    {
        final ViewHolder holder = (ViewHolder) v.getTag();
        final ListItem   item   = holder.getItem();
        // findItem returns null for rows past the last section, and the listener is then not
        // called.
        final ListPosition position = findItem( holder.getPosition() );
        if ( listener != null && position != null )
        {
            listener.onClick( position, item );
        }
    }

    private Drawable createBackground(final View view)
    {
        // The view's own background stays the fallback for every state other than pressed.
        final Drawable defaultBackground = view.getBackground();
        final GradientDrawable pressedBackground = new GradientDrawable();
        pressedBackground.setColor( ResourceUtils.getColor( R.color.applovin_sdk_highlightListItemColor, context ) );

        final StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty set matches every
        // state, so the pressed state must be added first.
        background.addState( new int[] { android.R.attr.state_pressed }, pressedBackground );
        background.addState( new int[0], defaultBackground );

        return background;
    }

    public interface OnItemClickListener
    {
        void onClick(ListPosition position, ListItem item);
    }
}
