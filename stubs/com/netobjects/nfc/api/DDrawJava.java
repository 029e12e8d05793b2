// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Java applet object on a layout: the preview that the designer sees, published as an APPLET
 * tag. Its codebase is the folder of the loaded component's files, which the host sets.
 */
public class DDrawJava
    {
    private static String hostCodeBase = "";

    private final String codeBase = hostCodeBase;
    private int style;
    private int styleFlags;
    private int stretch;
    private String imageFile = "";
    private boolean usePictureText;
    private String pictureText = "";
    private DRect position;
    private int width;
    private int height;
    private String appletFileName = "";
    private final List<String> additionalFiles = new ArrayList<>();
    private String htmlBetween = "";
    private final Map<String, String> params = new LinkedHashMap<>();
    private DLayout layout;

    public String getCodeBase() { return codeBase; }
    public void SetStyle( int theStyle, int theFlags ) { style = theStyle; styleFlags = theFlags; }
    public void setStretch( int theStretch ) { stretch = theStretch; }
    public void setImageFile( String theFile ) { imageFile = theFile; }
    public void setUsePictureText( boolean theUse ) { usePictureText = theUse; }
    public void setPictureText( String theText ) { pictureText = theText; }
    public void SetPositionRect( int left, int top, int right, int bottom )
	{
	position = new DRect( left, top, right, bottom );
	width = right - left;
	height = bottom - top;
	}
    public DRect getObjectRect() { return position; }
    public void SetSize( int theWidth, int theHeight ) { width = theWidth; height = theHeight; }
    public void setAppletFileName( String theFile ) { appletFileName = theFile; }
    public void AddAdditionalAppletFile( String theFile ) { additionalFiles.add( theFile ); }
    public void setHTMLBetween( String theHTML ) { htmlBetween = theHTML; }
    public void ResetParams() { params.clear(); }
    public void AddParam( String name, String type, String value ) { params.put( name, value ); }
    public DLayout getLayout() { return layout; }

    // ---------------------------------the host's side
    public static void setHostCodeBase( String theCodeBase ) { hostCodeBase = theCodeBase; }
    void setLayout( DLayout theLayout ) { layout = theLayout; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Map<String, String> getParams() { return params; }

    public String getAppletTag()
	{
	StringBuilder tag = new StringBuilder( "<APPLET CODE=\"" + new File( appletFileName ).getName()
		+ "\" " + htmlBetween + " WIDTH=" + width + " HEIGHT=" + height + ">\n" );
	params.forEach(( name, value ) ->
		tag.append( "  <PARAM NAME=\"" + name + "\" VALUE=\"" + value + "\">\n" ));
	return tag.append( "</APPLET>" ).toString();
	}
    }
