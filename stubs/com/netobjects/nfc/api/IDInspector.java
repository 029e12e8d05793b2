// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

/** The host's property inspector; -1 tells it that the list of rows changed. */
public interface IDInspector
    {
    void OnPropertyChanged( int propIndex );
    }
