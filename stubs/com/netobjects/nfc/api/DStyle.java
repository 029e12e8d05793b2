// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

/** The site style's look for buttons and page backgrounds; the host hands its values in. */
public class DStyle
    {
    private DSize buttonSize;
    private int backgroundStyle;
    private int backgroundColor;
    private String backgroundImage = "";
    private int buttonTextAlign;
    private int buttonFontColor;
    private int buttonDownFontColor;
    private DFont buttonFont;
    private String buttonUpImage = "";
    private String buttonDownImage = "";

    public DSize getButtonSize() { return buttonSize; }
    public int getBackgroundStyle() { return backgroundStyle; }
    public int getBackgroundColor() { return backgroundColor; }
    public String getBackgroundImage() { return backgroundImage; }
    public int getButtonTextAlign() { return buttonTextAlign; }
    public int getButtonFontColor() { return buttonFontColor; }
    public int getButtonDownFontColor() { return buttonDownFontColor; }
    public DFont getButtonFont() { return buttonFont; }
    public String getButtonUpImage() { return buttonUpImage; }
    public String getButtonDownImage() { return buttonDownImage; }

    // ---------------------------------the host's side
    public void setButtonSize( DSize theSize ) { buttonSize = theSize; }
    // style 0 none, 1 colour, 2 image
    public void setBackground( int theStyle, int theColor, String theImage )
	{
	backgroundStyle = theStyle;
	backgroundColor = theColor;
	backgroundImage = theImage;
	}
    public void setButtonText( DFont theFont, int theAlign, int theColor, int theDownColor )
	{
	buttonFont = theFont;
	buttonTextAlign = theAlign;
	buttonFontColor = theColor;
	buttonDownFontColor = theDownColor;
	}
    public void setButtonImages( String theUp, String theDown ) { buttonUpImage = theUp; buttonDownImage = theDown; }
    }
