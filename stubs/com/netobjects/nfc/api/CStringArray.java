// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

public class CStringArray
    {
    private final List<String> strings = new ArrayList<>();

    public void Set( String s ) { strings.add( s ); }

    // the host reads the rows back
    public List<String> getStrings() { return strings; }
    }
