/*
 * Builds the list row for one ad network's AdUnitInfo: a bold title and a multi-line detail text
 * whose wording and colors follow the network's name, status and test-mode info. Whether the row
 * has details depends only on the status not being NONE. That decides the title color, whether a
 * detail is built, which icon is shown and, in DebuggerListAdapter, whether the row is enabled.
 * Title and detail are computed once in the constructor from the AdUnitInfo as it is at that time.
 */
package com.applovin.impl.mediation.debugger.ui.item;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;

import com.applovin.impl.mediation.debugger.model.AdUnitInfo;
import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;
import com.applovin.impl.sdk.utils.ResourceUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.R;

import text.StringDecoder;

public class NetworkListItem
        extends ListItem
{
    public final AdUnitInfo network;

    public final Context context;

    public NetworkListItem(final AdUnitInfo adUnitInfo, final Context context)
    {
        super(Type.NETWORK);

        // network must be assigned before createTitle and createDetail run, since both call
        // hasDetails, which reads it.
        this.network = adUnitInfo;
        this.context = context;
        this.title = createTitle();
        this.detail = createDetail();
    }

    private SpannedString createTitle()
    {
        // Black when the row has details and gray otherwise, drawn bold at size 18.
        final int color = hasDetails()
                ? Color.BLACK
                : Color.GRAY;

        return StringUtils.createSpannedString(network.getDisplayName(),
                                               color,
                                               18,
                                               android.graphics.Typeface.BOLD
        );
    }

    private SpannedString createDetail()
    {
        // Rows whose status is NONE get no detail text at all.
        if ( !hasDetails() ) return null;

        final SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append( createNameLine() )
                .append( new SpannableString( "\n" ) )
                .append( createStatusLine() )
        ;
        // An ERROR status adds a third, red line below the name and status lines.
        if ( network.getStatus() == AdUnitInfo.Status.ERROR )
        {
            builder.append( new SpannableString( "\n" ) )
                    .append( StringUtils.createListItemDetailSpannedString( StringDecoder.decode( "" ), Color.RED ) );
        }
        return new SpannedString( builder );
    }

    private SpannedString createNameLine()
    {
        // Three cases: name info present and non-empty gives a gray label followed by the black
        // value; present but empty gives one black message whose key depends on hasStatusInfo;
        // absent gives one red message.
        if ( network.hasNameInfo() )
        {
            if ( !TextUtils.isEmpty( network.getNameInfo() ) )
            {
                final SpannableStringBuilder builder = new SpannableStringBuilder( StringUtils.createListItemDetailSubSpannedString( StringDecoder.decode( "" ), Color.GRAY ) );
                builder.append( StringUtils.createListItemDetailSpannedString( network.getNameInfo(), Color.BLACK ) );
                return new SpannedString( builder );
            }
            else
            {
                final String key =
                        network.hasStatusInfo()
                                ? ""
                                : "";

                return StringUtils.createListItemDetailSpannedString( StringDecoder.decode( key ), Color.BLACK );
            }
        }
        else
        {
            return StringUtils.createListItemDetailSpannedString( StringDecoder.decode( "" ), Color.RED );
        }

    }

    private SpannedString createStatusLine()
    {
        // Follows the same three cases as createNameLine, using the status info.
        if ( network.hasStatusInfo() )
        {
            if ( !TextUtils.isEmpty( network.getStatusInfo() ) )
            {
                final SpannableStringBuilder builder = new SpannableStringBuilder( StringUtils.createListItemDetailSubSpannedString( StringDecoder.decode( "" ), Color.GRAY ) );
                builder.append( StringUtils.createListItemDetailSpannedString( network.getStatusInfo(), Color.BLACK ) );
                // When a test-mode status exists, it follows the status value on the same line,
                // with an orange label and a black value.
                if ( network.hasTestModeStatus() )
                {
                    builder.append( StringUtils.createListItemDetailSubSpannedString( StringDecoder.decode( "" ), Color.rgb( 255, 127, 0 ) ) );
                    final String testModeStatus = network.getTestModeStatus();
                    builder.append( StringUtils.createListItemDetailSpannedString( testModeStatus, Color.BLACK ) );
                }
                return new SpannedString( builder );
            }
            else
            {
                return StringUtils.createListItemDetailSpannedString( StringDecoder.decode( "" ), Color.BLACK );
            }
        }
        else
        {
            return StringUtils.createListItemDetailSpannedString( StringDecoder.decode( "" ), Color.RED );
        }
    }

    @Override
    public int getIconResource()
    {
        // Rows with details show the disclosure arrow; other rows fall back to the network's own
        // icon.
        return this.hasDetails() ? R.drawable.applovin_ic_disclosure_arrow : super.getIconFallback();
    }

    @Override
    public int getIconColor()
    {
        // Resolved through the stored context on each call.
        return ResourceUtils.getColor( R.color.applovin_sdk_disclosureButtonColor, this.context );
    }

    @Override
    public boolean hasDetails()
    {
        // Every status except NONE counts as having details.
        return this.network.getStatus() != AdUnitInfo.Status.NONE;
    }

    public AdUnitInfo getNetwork()
    {
        return network;
    }

    @Override
    public int getIconFallback()
    {
        final int iconResId = network.getIconResourceId();
        // An id of zero or below counts as missing, so the placeholder is used.
        return iconResId > 0 ? iconResId : R.drawable.applovin_ic_mediation_placeholder;
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode( "" ) + title +
               StringDecoder.decode( "" ) + detail +
               StringDecoder.decode( "" ) + network +
               StringDecoder.decode( "" );
    }
}
