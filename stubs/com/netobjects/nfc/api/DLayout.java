// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

/** A page's layout: the objects on it and its own background (style 0 means it has none). */
public class DLayout
    {
    private final DSite site;
    private final List<DDrawJava> objects = new ArrayList<>();
    private int backgroundStyle;
    private int backgroundColor;
    private String backgroundImage = "";

    public DLayout( DSite theSite ) { site = theSite; }

    public DSite getSite() { return site; }
    public int getBackgroundStyle() { return backgroundStyle; }
    public int getBackgroundColor() { return backgroundColor; }
    public String getBackgroundImage() { return backgroundImage; }

    public void AddObject( DDrawJava theObject )
	{
	objects.add( theObject );
	theObject.setLayout( this );
	}

    // ---------------------------------the host's side
    public List<DDrawJava> getObjects() { return objects; }
    public void setBackground( int theStyle, int theColor, String theImage )
	{
	backgroundStyle = theStyle;
	backgroundColor = theColor;
	backgroundImage = theImage;
	}
    }
