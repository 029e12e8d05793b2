// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

public class DRect
    {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public DRect( int theLeft, int theTop, int theRight, int theBottom )
	{
	left = theLeft;
	top = theTop;
	right = theRight;
	bottom = theBottom;
	}

    public int getLeft() { return left; }
    public int getTop() { return top; }
    }
