/*
 * Wraps a toggle as a disabled list row whose title is the toggle's name; its detail and checked
 * state are read from the toggle each time they are requested.
 */
package com.applovin.impl.mediation.debugger.ui.item;

import android.content.Context;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;
import com.applovin.impl.settings.Toggles;

/**
 * List item representing a boolean toggle.
 */
public class ToggleListItem
        extends ListItem
{
    public final Context context;
    public final boolean checked;

    public final Toggles.Toggle toggle;

    public ToggleListItem(final Toggles.Toggle toggle, final boolean checked, final Context context)
    {
        super(Type.TOGGLE);

        this.toggle = toggle;
        this.context = context;
        this.title = new SpannedString( toggle.getName() );
        this.checked = checked;
    }

    @Override
    public boolean hasDetails()
    {
        // Always false, so DebuggerListAdapter shows this row disabled.
        return false;
    }

    @Override
    public SpannedString getDetail()
    {
        return new SpannedString( toggle.getDescription( context ) );
    }

    @Override
    public boolean isChecked()
    {
        final Boolean isChecked = toggle.getValue( context );
        // Checked only when a value is stored and it equals the checked flag given at
        // construction; a null value always reads as unchecked.
        return isChecked != null && isChecked.equals( checked );
    }
}
