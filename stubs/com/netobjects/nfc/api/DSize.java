// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

public class DSize
    {
    private final int width;
    private final int height;

    public DSize( int theWidth, int theHeight ) { width = theWidth; height = theHeight; }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    }
