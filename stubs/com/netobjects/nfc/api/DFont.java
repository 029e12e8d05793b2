// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

public class DFont
    {
    private final String name;
    private final int point;
    private final boolean bold;
    private final boolean italic;

    public DFont( String theName, int thePoint, boolean isBold, boolean isItalic )
	{
	name = theName;
	point = thePoint;
	bold = isBold;
	italic = isItalic;
	}

    public String getName() { return name; }
    public int getPoint() { return point; }
    public boolean getBold() { return bold; }
    public boolean getItalic() { return italic; }
    }
