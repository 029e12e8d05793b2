/*
 * Exercises a button-bar component from outside, in the order a host calls it: onInstall, onDrop
 * on a layout, then property gets and sets, onInspect, duplicate, onPublish and delete. Every
 * check reads the component's effect on shared objects: the applet preview the drop adds to the
 * layout (its size and parameters), the asset manager's reference counts, and the inspector's
 * change notices. The helper drop() must run before any reading helper, because applet() and
 * params() expect the layout to already hold the preview. Set(...) rows take a label's index as
 * their value, so Orientation 0 is Horizontal and Use Sub-Buttons 0 is Yes.
 */
package MeldaZo;

import static org.junit.jupiter.api.Assertions.*;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawJava;
import com.netobjects.nfc.api.DFont;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.DSite;
import com.netobjects.nfc.api.DSize;
import com.netobjects.nfc.api.DStyle;
import com.netobjects.nfc.api.IDInspector;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the component as the host does (install, drop, then the rest) through the stand-in API. */
class MeldaZo_2Test
    {
    /**
     * JUnit Jupiter makes a new test instance for each test method by default, so each test starts
     * with a fresh asset manager, style, layout and component.
     */
    final DAssetManager assets = new DAssetManager();
    final DStyle style = new DStyle();
    final DLayout layout = new DLayout( new DSite( style ));
    final List<Integer> rowsChanged = new ArrayList<>();
    /**
     * Records each index the component passes to OnPropertyChanged, so a test can count the times
     * it announced a changed row list with -1.
     */
    final IDInspector inspector = rowsChanged::add;
    MeldaZo_2 component = new MeldaZo_2();

    @BeforeEach
    void setUp()
	{
	// The 120x30 size is the cell every preview size below is built from, unless a test clears it.
	style.setButtonSize( new DSize( 120, 30 ));
	style.setButtonText( new DFont( "Arial", 10, false, false ), 1, 2, 3 );
	// Must run before any drop, because a DDrawJava reads this static codebase only when it is
	// constructed.
	DDrawJava.setHostCodeBase( "codebase/" );
	}

    void drop()
	{
	component.onInstall( assets, "codebase/" );
	component.onDrop( layout, new DRect( 10, 20, 130, 50 ), 1 );
	}

    /**
     * Assumes the drop added exactly one object to the layout, the applet preview.
     */
    DDrawJava applet() { return layout.getObjects().get( 0 ); }
    Map<String, String> params() { return applet().getParams(); }
    String size() { return applet().getWidth() + "x" + applet().getHeight(); }
    /**
     * Reads a row by passing Get 1 with an empty value; set passes Get 0 and the value's text, and
     * both always send property index 0.
     */
    String get( String row ) { return component.PropertyListener( row, "", 1, 0, inspector ); }
    void set( String row, Object value ) { component.PropertyListener( row, value.toString(), 0, 0, inspector ); }
    /**
     * The address is stored as the asset's file and the name as its display name; the new id is
     * returned so it can be set as a row's value.
     */
    int link( String name, String address ) { return assets.AddAsset( address, "Link", name ); }

    List<String> rows()
	{
	// Names and types are filled in parallel, so index i of each list describes the same row.
	CStringArray names = new CStringArray(), types = new CStringArray();
	component.onInspect( names, types );
	List<String> rows = new ArrayList<>();
	for( int i = 0; i < names.getStrings().size(); i++ )
	    rows.add( names.getStrings().get( i ) + ":" + types.getStrings().get( i ));
	return rows;
	}

    // ---------------------------------one test a job

    @Test
    void installAnswersTheNameAndKeepsTheAssetManager()
	{
	assertEquals( "DynaButtons", component.onInstall( assets, "codebase/" ));
	component.onDrop( layout, new DRect( 10, 20, 130, 50 ), 1 );
	assertEquals( 2, assets.getReferences().size() );		// the two button images
	}

    @Test
    void dropPutsAPreviewWithOneButtonOnTheLayoutAndLaterDropsRefresh()
	{
	drop();
	assertSame( layout, applet().getLayout() );
	// One horizontal button in a 120x30 cell gives a 120x30 preview.
	assertEquals( "120x30", size() );
	assertEquals( "Horizontal", params().get( "Orientation" ));
	// An unlinked button's label is expected to be a single space.
	assertEquals( " ", params().get( "ButtonText0" ));
	assertFalse( params().containsKey( "ButtonText1" ));
	style.setButtonText( new DFont( "Arial", 10, false, false ), 1, 7, 3 );
	// A second drop with code 2 is expected to read the style again, so the new font colour 7
	// reaches the parameters.
	component.onDrop( layout, new DRect( 10, 20, 130, 50 ), 2 );
	assertEquals( "7", params().get( "FontColor" ));
	}

    @Test
    void inspectListsTheRowsOfEachButton()
	{
	drop();
	set( "Number of Buttons", 2 );
	set( "Use Sub-Buttons 2", 0 );
	set( "Number Sub-Buttons 2", 2 );
	assertEquals( List.of( "Orientation:Set(Horizontal|Vertical)", "Number of Buttons:Collection",
		"Button 1:Link", "Use Sub-Buttons 1:Set(Yes|No)",
		"Button 2:String", "Use Sub-Buttons 2:Set(Yes|No)", "Number Sub-Buttons 2:Collection",
		"    Sub-Button 2,1:Link", "    Sub-Button 2,2:Link" ), rows() );
	}

    @Test
    void eachRowReadsBack()
	{
	drop();
	assertEquals( "0", get( "Orientation" ));
	assertEquals( "1", get( "Number of Buttons" ));
	// A value of 0 means no asset is linked.
	assertEquals( "0", get( "Button 1" ));
	// 1 is the index of No, so sub-buttons start off.
	assertEquals( "1", get( "Use Sub-Buttons 1" ));
	// The sub-button count still reads 1 while sub-buttons are off.
	assertEquals( "1", get( "Number Sub-Buttons 1" ));
	assertEquals( "0", get( "    Sub-Button 1,1" ));
	}

    @Test
    void orientationTurnsThePreview()
	{
	drop();
	set( "Number of Buttons", 3 );
	set( "Orientation", 1 );
	assertEquals( "1", get( "Orientation" ));
	assertEquals( "Vertical", params().get( "Orientation" ));
	// Vertical stacks three 30-pixel cells: 120 wide by 3 x 30 = 90 high; horizontal lays them
	// side by side: 3 x 120 = 360 wide.
	assertEquals( "120x90", size() );
	set( "Orientation", 0 );
	assertEquals( "360x30", size() );
	}

    @Test
    void numberOfButtonsGrowsTheListAndThePreview()
	{
	drop();
	set( "Number of Buttons", 3 );
	assertEquals( "3", get( "Number of Buttons" ));
	assertEquals( "360x30", size() );
	// Parameter suffixes count from 0, so the third button's label is ButtonText2.
	assertEquals( " ", params().get( "ButtonText2" ));
	}

    @Test
    void aLinkedButtonShowsTheAssetsNameAndAParentButtonItsText()
	{
	drop();
	int products = link( "Products", "products.html" );
	set( "Button 1", products );
	// The row stores the asset id, not its name.
	assertEquals( Integer.toString( products ), get( "Button 1" ));
	assertEquals( "Products", params().get( "ButtonText0" ));
	set( "Use Sub-Buttons 1", 0 );
	set( "Button 1", "Menu" );
	assertEquals( "Menu", get( "Button 1" ));
	assertEquals( "Menu", params().get( "ButtonText0" ));
	// without sub-buttons the label is the asset's name again, not the stored text
	set( "Use Sub-Buttons 1", 1 );
	// Turning sub-buttons off makes the linked asset's name the label again, even though the
	// stored text is still Menu.
	assertEquals( "Products", params().get( "ButtonText0" ));
	}

    @Test
    void subButtonsTurnOnAndOffAndOffKeepsTheSubList()
	{
	drop();
	set( "Use Sub-Buttons 1", 0 );
	assertEquals( "0", get( "Use Sub-Buttons 1" ));
	// The single default sub-button adds a second cell under the button: 2 x 30 = 60 high.
	assertEquals( "120x60", size() );
	set( "Number Sub-Buttons 1", 3 );
	set( "Use Sub-Buttons 1", 1 );
	assertEquals( "1", get( "Use Sub-Buttons 1" ));
	assertEquals( "120x30", size() );
	// Only the two on/off toggles announce a changed row list; changing the sub-button count in
	// between adds no notice.
	assertEquals( List.of( -1, -1 ), rowsChanged );
	set( "Use Sub-Buttons 1", 0 );
	// Turning sub-buttons back on brings back the count of 3 that was set while they were on.
	assertEquals( "3", get( "Number Sub-Buttons 1" ));
	}

    @Test
    void numberSubButtonsSizesTheSubList()
	{
	drop();
	set( "Use Sub-Buttons 1", 0 );
	set( "Number Sub-Buttons 1", 3 );
	assertEquals( "3", get( "Number Sub-Buttons 1" ));
	assertTrue( rows().contains( "    Sub-Button 1,3:Link" ));
	// Three sub-buttons under the button make four cells: 4 x 30 = 120 high.
	assertEquals( "120x120", size() );
	// The first index is the button and the second the sub-button, both from 0, so ButtonText0_2
	// is button 1's third sub-button.
	assertEquals( " ", params().get( "ButtonText0_2" ));
	}

    @Test
    void aSubButtonTakesALink()
	{
	drop();
	set( "Use Sub-Buttons 1", 0 );
	int about = link( "About", "about.html" );
	set( "    Sub-Button 1,1", about );
	assertEquals( Integer.toString( about ), get( "    Sub-Button 1,1" ));
	assertEquals( "About", params().get( "ButtonText0_0" ));
	}

    @Test
    void aCopyHasItsOwnListAndOneMoreReferenceOnEveryAsset()
	{
	// Setting the layout's background image adds a third image asset besides the two button
	// images.
	layout.setBackground( 2, 0, "page.gif" );
	drop();
	set( "Number of Buttons", 3 );
	set( "Button 1", link( "Home", "index.html" ));
	set( "Use Sub-Buttons 2", 0 );
	set( "    Sub-Button 2,1", link( "About", "about.html" ));
	set( "Use Sub-Buttons 3", 0 );
	set( "Number Sub-Buttons 3", 0 );
	// Before the copy, every asset is held exactly once.
	assertEquals( Set.of( 1 ), new HashSet<>( assets.getReferences().values() ));
	MeldaZo_2 source = component;
	// duplicate copies the fields and then calls onCopy on the copy; from here on, the helpers act
	// on the copy, and source keeps the original.
	component = (MeldaZo_2) source.duplicate();
	// three images and two links, each now held by both
	assertEquals( 5, assets.getReferences().size() );
	assertEquals( Set.of( 2 ), new HashSet<>( assets.getReferences().values() ));
	assertEquals( "0", get( "Number Sub-Buttons 3" ));
	assertEquals( "1", get( "Number Sub-Buttons 2" ));
	set( "Number of Buttons", 1 );
	// Shrinking the copy to one button leaves the original at three, so the two hold separate
	// button lists.
	assertEquals( "3", source.PropertyListener( "Number of Buttons", "", 1, 0, inspector ));
	}

    @Test
    void publishWritesTheLookLinksAndPosition()
	{
	drop();
	set( "Number of Buttons", 2 );
	int products = link( "Products", "products.html" );
	assets.setLinkTarget( products, "_blank" );
	set( "Button 1", products );
	set( "Use Sub-Buttons 2", 0 );
	int about = link( "About", "about.html" );
	assets.setLinkTarget( about, "_top" );
	set( "    Sub-Button 2,1", about );
	component.onPublish( assets, 1 );
	// The style has no button images, so the fallback image is published.
	assertEquals( "assets/transButton.gif", params().get( "ButtonImage" ));
	assertEquals( "products.html", params().get( "URL0" ));
	assertEquals( "_blank", params().get( "Target0" ));
	// The URL and Target parameters take a link's address and target; sub-button 2,1 gets the
	// suffix 1_0.
	assertEquals( "about.html", params().get( "URL1_0" ));
	assertEquals( "_top", params().get( "Target1_0" ));
	assertEquals( "10", params().get( "X Position" ));
	assertEquals( "27", params().get( "Y Position" ));
	assertTrue( applet().getAppletTag().startsWith(
		"<APPLET CODE=\"DynaButtons.class\" ARCHIVE=DynaButtons.zip WIDTH=240 HEIGHT=60>" ));
	}

    @Test
    void deleteReleasesTheImagesAndLinks()
	{
	layout.setBackground( 2, 0, "page.gif" );
	drop();
	set( "Button 1", link( "Home", "index.html" ));
	set( "Number of Buttons", 2 );
	set( "Use Sub-Buttons 2", 0 );
	set( "    Sub-Button 2,1", link( "About", "about.html" ));
	component.delete();
	// Delete releases every reference the component holds, including the button and background
	// images, so no asset remains.
	assertEquals( Map.of(), assets.getReferences() );
	}

    // ---------------------------------the rules the jobs rest on

    @Test
    void buttonCountsAreClamped()
	{
	drop();
	set( "Number of Buttons", 0 );
	// The button count is clamped to 1..20, and the sub-button count to 0..20.
	assertEquals( "1", get( "Number of Buttons" ));
	set( "Number of Buttons", 25 );
	assertEquals( "20", get( "Number of Buttons" ));
	set( "Use Sub-Buttons 1", 0 );
	set( "Number Sub-Buttons 1", 25 );
	assertEquals( "20", get( "Number Sub-Buttons 1" ));
	set( "Number Sub-Buttons 1", 0 );
	assertEquals( "0", get( "Number Sub-Buttons 1" ));
	// With zero sub-buttons, no sub-button rows are listed.
	assertFalse( rows().stream().anyMatch( row -> row.contains( "Sub-Button 1," )));
	}

    @Test
    void previewCellsFollowTheOrientationAndFallBackTo100x35()
	{
	style.setButtonSize( null );
	drop();
	set( "Number of Buttons", 3 );
	set( "Use Sub-Buttons 2", 0 );
	set( "Number Sub-Buttons 2", 4 );
	// A null button size falls back to a 100x35 cell, so 3 columns of 5 cells give 3 x 100 = 300
	// by 5 x 35 = 175.
	assertEquals( "300x175", size() );				// 3x5 cells
	set( "Orientation", 1 );
	assertEquals( "200x210", size() );				// 2x6 cells
	}

    @Test
    void theLayoutsBackgroundComesBeforeTheStyles()
	{
	style.setBackground( 1, 11, "" );
	drop();
	// The layout has no background (style 0), so the style's colour 11 is used.
	assertEquals( "11", params().get( "BackgroundColor" ));
	layout.setBackground( 1, 22, "" );
	component.onPublish( assets, 1 );
	// A layout colour, once set, overrides the style's.
	assertEquals( "22", params().get( "BackgroundColor" ));
	layout.setBackground( 2, 0, "page.gif" );
	component.onPublish( assets, 1 );
	assertEquals( "assets/page.gif", params().get( "BackgroundImage" ));
	// An image background (style 2) publishes only the image, with no colour.
	assertFalse( params().containsKey( "BackgroundColor" ));
	layout.setBackground( 0, 0, "" );
	style.setBackground( 2, 0, "style.gif" );
	component.onPublish( assets, 1 );
	assertEquals( "assets/style.gif", params().get( "BackgroundImage" ));
	style.setBackground( 0, 0, "" );
	component.onPublish( assets, 1 );
	// When neither the layout nor the style has a background, neither parameter is written.
	assertFalse( params().containsKey( "BackgroundImage" ) || params().containsKey( "BackgroundColor" ));
	}

    @Test
    void boldAndItalicAreWrittenOnlyWhenTrue()
	{
	style.setButtonText( new DFont( "Arial", 10, false, true ), 1, 2, 3 );
	drop();
	// A false flag leaves its parameter out altogether rather than writing False.
	assertFalse( params().containsKey( "Bold" ));
	assertEquals( "True", params().get( "Italic" ));
	style.setButtonText( new DFont( "Arial", 10, true, false ), 1, 2, 3 );
	component.onPublish( assets, 1 );
	assertEquals( "True", params().get( "Bold" ));
	assertFalse( params().containsKey( "Italic" ));
	}

    @Test
    void aMissingButtonImageFallsBackToTransButton()
	{
	style.setButtonImages( "up.gif", "" );
	drop();
	component.onPublish( assets, 1 );
	assertEquals( "assets/up.gif", params().get( "ButtonImage" ));
	// Only the empty down image falls back; the up image given is kept.
	assertEquals( "assets/transButton.gif", params().get( "HighliteImage" ));
	}

    @Test
    void dropCodes3And4LeaveTheParametersAlone()
	{
	drop();
	style.setButtonText( new DFont( "Arial", 10, false, false ), 1, 7, 3 );
	component.onDrop( layout, new DRect( 10, 20, 130, 50 ), 3 );
	component.onDrop( layout, new DRect( 10, 20, 130, 50 ), 4 );
	// Drop codes 3 and 4 do not read the style again, so the colour 2 from the first drop stays.
	assertEquals( "2", params().get( "FontColor" ));
	}
    }
