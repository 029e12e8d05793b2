// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

/**
 * Base class of a component. The host calls the seven methods below; copy and paste duplicates the
 * component with a plain field copy and then calls onCopy on the duplicate.
 */
public abstract class ComponentApp implements Cloneable
    {
    public abstract String onInstall( DAssetManager cam, String codebase );
    public abstract void onDrop( DLayout layout, DRect r, int fDrop );
    public abstract void onInspect( CStringArray Names, CStringArray Types );
    public abstract String PropertyListener( String Event, String Value, int Get, int propIndex, IDInspector insp );
    public abstract void onCopy();
    public abstract void onPublish( DAssetManager asm, int context );
    protected abstract void onFinalize();

    // ---------------------------------the host's side
    public final ComponentApp duplicate()
	{
	try {
	    ComponentApp copy = (ComponentApp) clone();
	    copy.onCopy();
	    return copy;
	} catch( CloneNotSupportedException e ) {
	    throw new IllegalStateException( e );
	}
	}

    public final void delete() { onFinalize(); }
    }
