// Example host: plays the web-site designer's part, and no more, so that the component can be
// started here. It builds on the stand-in of the host's API in stubs/com/netobjects/nfc/api.
package example;

import MeldaZo.MeldaZo_2;
import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.ComponentApp;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawJava;
import com.netobjects.nfc.api.DFont;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.DSite;
import com.netobjects.nfc.api.DSize;
import com.netobjects.nfc.api.DStyle;
import com.netobjects.nfc.api.IDInspector;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Reads actions from standard input, one a line: NAME=VALUE sets a row, and inspect, copy,
 * publish and delete do what the designer's menu would. A Link row's value is "title, address"
 * with an optional ", target"; a Set(...) row's value is one of its labels.
 */
public class ExampleHost
    {
    static final DAssetManager assets = new DAssetManager();
    static final IDInspector inspector = propIndex -> System.out.println( "  the inspector's rows changed" );
    static ComponentApp component = new MeldaZo_2();
    static DLayout layout;

    public static void main( String[] args ) throws Exception
	{
	// the site's own style: no button images, so the component's fallback shows
	DStyle style = new DStyle();
	style.setButtonSize( new DSize( 120, 30 ));
	style.setBackground( 1, 0xFFFFCC, "" );
	style.setButtonText( new DFont( "Arial", 10, true, false ), 1, 0x000080, 0xFF0000 );
	layout = new DLayout( new DSite( style ));

	// the codebase is the folder that holds the component's pictures
	String codebase = new File( MeldaZo_2.class.getResource( "DYNBUTTON.gif" ).toURI()).getParent() + File.separator;
	DDrawJava.setHostCodeBase( codebase );
	System.out.println( "installed " + component.onInstall( assets, codebase ));
	component.onDrop( layout, new DRect( 10, 20, 110, 55 ), 1 );

	BufferedReader in = new BufferedReader( new InputStreamReader( System.in ));
	for( String line; ( line = in.readLine()) != null; ){
	    if( line.isBlank())
		continue;
	    try {
		act( line.trim());
	    } catch( RuntimeException e ) {
		System.out.println( line.trim() + ": " + e );
	    }
	}
	}

    static void act( String line )
	{
	DDrawJava applet = layout.getObjects().get( 0 );
	if( line.equals( "inspect" )){
	    CStringArray names = new CStringArray(), types = new CStringArray();
	    component.onInspect( names, types );
	    for( int i = 0; i < names.getStrings().size(); i++ ){
		String name = names.getStrings().get( i );
		System.out.println( name + " [" + types.getStrings().get( i ) + "] = "
			+ component.PropertyListener( name, "", 1, i, inspector ));
	    }
	} else if( line.equals( "copy" )){
	    component = component.duplicate();
	    System.out.println( "copied; the actions below act on the copy" );
	} else if( line.equals( "publish" )){
	    component.onPublish( assets, 1 );
	    System.out.println( applet.getAppletTag());
	} else if( line.equals( "delete" )){
	    component.delete();
	    assets.getReferences().forEach(( id, references ) -> System.out.println( "asset " + id + " "
		    + assets.GetAssetRelativeLocation( id, 1, 1 ) + ": " + references + " reference(s)" ));
	} else {
	    int equals = line.indexOf( '=' );
	    if( equals < 0 )
		throw new IllegalArgumentException( "no such action" );
	    set( line.substring( 0, equals ).trim(), line.substring( equals + 1 ).trim());
	    System.out.println( "  preview " + applet.getWidth() + "x" + applet.getHeight());
	}
	}

    // sets a row as the inspector does, matching its name without the indent
    static void set( String name, String value )
	{
	CStringArray names = new CStringArray(), types = new CStringArray();
	component.onInspect( names, types );
	List<String> rows = names.getStrings();
	int index = 0;
	while( index < rows.size() && !rows.get( index ).trim().equals( name ))
	    index++;
	if( index == rows.size())
	    throw new IllegalArgumentException( "no row " + name );
	String row = rows.get( index ), type = types.getStrings().get( index );
	if( type.startsWith( "Set(" )){
	    value = Integer.toString( List.of( type.substring( 4, type.length() - 1 ).split( "\\|" )).indexOf( value ));
	} else if( type.equals( "Link" )){
	    // the link picker makes a link asset and hands its id in
	    String[] link = value.split( "," );
	    int id = assets.AddAsset( link[1].trim(), "Link", link[0].trim());
	    if( link.length > 2 )
		assets.setLinkTarget( id, link[2].trim());
	    value = Integer.toString( id );
	}
	component.PropertyListener( row, value, 0, index, inspector );
	System.out.println( row + " = " + component.PropertyListener( row, "", 1, index, inspector ));
	}
    }
