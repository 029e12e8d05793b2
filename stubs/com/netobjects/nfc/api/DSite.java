// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

public class DSite
    {
    private final DStyle style;

    public DSite( DStyle theStyle ) { style = theStyle; }

    public DStyle getCurrentStyle() { return style; }
    }
