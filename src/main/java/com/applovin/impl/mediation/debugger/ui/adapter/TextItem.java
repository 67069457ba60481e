package com.applovin.impl.mediation.debugger.ui.adapter;

import android.text.SpannedString;

import text.StringDecoder;

/**
 * This item displays a simple text message in the adapter lists.
 */
public class TextItem
        extends ListItem
{

    public TextItem(final String text)
    {
        super(Type.TEXT);

        this.title=new SpannedString( text );
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode( "" ) + title + StringDecoder.decode( "" );
    }
}
