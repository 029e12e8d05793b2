/*
 * Drives a page component that places a Java button-menu applet on a layout and keeps its settings
 * in a list of ButtonObject nodes behind a dummy head. onInstall must run first to hand over the
 * asset manager. onDrop then creates the applet, the one-button list and the codebase prefix that
 * later calls rely on. onInspect and PropertyListener expose the list as named inspector
 * properties, and each stored change rebuilds the applet parameters through SetPropertyValues and
 * resizes the applet through modifyImageSize. onPublish pulls the site style and resolves link
 * URLs, onCopy deep-copies the list and its assets, and onFinalize releases them.
 */
package MeldaZo;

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

public class MeldaZo_2 extends ComponentApp{

    // variables
    	
    /******************************internal variables *****************/
    int backgroundStyle 	= 0;
    /**
     * Asset manager passed in by onInstall; every asset add, copy, remove and name lookup goes
     * through it, so those calls cannot work before onInstall has run.
     */
    DAssetManager assMan 	= null;
        
    /**
     * Asset IDs of the button up image, button down image and background image added by
     * updateSiteLook; 0 means no asset, which RemoveAssets checks before removing.
     */
    int upID 				= 0;
    int downID	 			= 0;
    int backID				= 0;
    /**
     * Either "Horizontal" or "Vertical"; modifyImageSize treats anything other than "Horizontal"
     * as vertical.
     */
    String Orientation 		= "";
    String ButtonImage		= "";
    String HighliteImage 	= "";
    String paramButtonImage	= "";
    String paramHighliteImage	= "";
    int backgroundColor		= 0;
    String backgroundImage 	= "";
    String paramBackgroundImage	= "";
    int textJustification	= 0;
    int textAlignment 		= 0;
    int fontColor			= 0;
    int highliteFontColor 	= 0;
    String buttonFont 		= ""; 
    boolean italic 			= false;
    boolean bold 			= false;
    int fontSize 			= 0;
    
    /**
     * Dummy head of the top-level button list; the first real button is buttonList.getNext(), and
     * the head itself is never shown or counted.
     */
    ButtonObject buttonList = null;
    
    DDrawJava theJavaApplet = null;
    String compImage		= "";
    /**
     * Width and height of one button cell, taken from the site style or defaulting to 100 by 35;
     * modifyImageSize multiplies them by the grid size.
     */
    int imgX				= 0;
    int imgY				= 0;
    /**
     * Prefix of every sub-button property name; onInspect and PropertyListener build the same
     * names with it, so the two must stay in step.
     */
    String indent			= "    ";
    /**
     * Applet codebase read in onDrop and prepended to the applet's class, archive and fallback
     * image files.
     */
    String cb;
    
	void checkList( ButtonObject list ){
		}
    
    // copy the asset with the given ID, if there is one
    protected void CopyOneAsset( String assetIDStr )
    {
    	// Parses the stored ID as decimal, so a non-numeric ID throws NumberFormatException; "0"
    	// means the button has no linked asset to copy.
    	int assetID = Integer.parseInt(assetIDStr, 10);
    	
        if (assetID != 0)
            assMan.CopyAsset(assetID);
    }

    /**
     * Counts the nodes after the given head, so the head is excluded: a head plus three buttons
     * gives 3, and a bare head gives 0.
     */
    private int countButtons( ButtonObject buttonList )
    {
    	int num = 0;
    	ButtonObject tempList = buttonList.getNext();
    	while( tempList != null ){
    		num++;
    		tempList = tempList.getNext();
    	}
    	return num;
    }

    private void debug( String out )
    {
    }
    
    /**
     * Sizes the applet as a grid of imgX by imgY cells. Horizontal: one column per top button, and
     * as many rows as the tallest sub-list plus its parent, so three buttons with four sub-buttons
     * on the second give 3 by 5 cells. Vertical: one column, or two once any button uses
     * sub-buttons, and enough rows for each sub-list to hang below its parent's row.
     */
    private void modifyImageSize(){

		int width = 0;
		int height = 0;
		ButtonObject tempList = buttonList.getNext();
		
		if( Orientation.compareTo("Horizontal") == 0 ){
			// set width
			width = countButtons( buttonList);
			
			// set height
			while( tempList != null ){
				// A non-empty list needs at least one row even when no button has sub-buttons; an
				// empty list keeps 0 and sizes the applet to nothing.
				if( height == 0 )
					height = 1;
				if( tempList.getSubButtonsExist() ){
					int numSubButtons = countButtons( tempList.getSubButtons());
					numSubButtons = numSubButtons + 1;
					if( numSubButtons > height )
						height = numSubButtons;
				}
				tempList = tempList.getNext();
			}
			
		} else {
			// set height
			height = countButtons( buttonList );
			
			// set width
			int i = 1;
			while( tempList != null ){
				if( width == 0 )
					width = 1;
				if( tempList.getSubButtonsExist() ){
					width = 2;
					int numSubButtons = countButtons( tempList.getSubButtons());
					// A sub-list starts beside its parent's row i, so it reaches row i plus its
					// length: with three buttons and four sub-buttons on button 2, height becomes
					// max(3, 6) = 6.
					numSubButtons = numSubButtons + i;
					if( numSubButtons > height )
						height = numSubButtons;
				}
				tempList = tempList.getNext();
				i++;
			}
		}
		
		theJavaApplet.SetSize( width*imgX, height*imgY );
	}
    
    /**
     * Resizes the list after the given head to newLength and keeps the existing nodes at the
     * front. Shrinking walks newLength nodes and cuts the rest, so going from 5 buttons to 2 keeps
     * the first two, and a length of 0 or less cuts everything after the head. Growing walks
     * newLength steps and appends a fresh ButtonObject wherever the list ends.
     */
    private void modifyNumButtons( int newLength, ButtonObject currentList ){
    	int currentLength = countButtons( currentList );
    	if( newLength < currentLength ){		// less buttons
			for( int i = 0; i < newLength; i++ )
				currentList = currentList.getNext();
			currentList.setNext( null );
		} else if( newLength > currentLength ){	// more buttons
			for( int i = 0; i < newLength; i++ ){
				if( currentList.getNext() == null )
					currentList.setNext( new ButtonObject());
				currentList = currentList.getNext();
			}
		}
    }	
    
    /*************************Public methods ********************************/

    public void onCopy()
    {

        debug("in onCopy()");
        // Fresh String instances give the copied component its own strings instead of references
        // to the source's.
        Orientation 		= new String( Orientation);
        ButtonImage 		= new String( ButtonImage);
        HighliteImage 		= new String( HighliteImage);
        paramButtonImage 	= new String( paramButtonImage);
        paramHighliteImage	= new String( paramHighliteImage);
        backgroundImage 	= new String( backgroundImage);
        buttonFont 			= new String( buttonFont);
        compImage			= new String( compImage);
        indent				= new String( indent);
        
        // copy the button and background image assets
        assMan.CopyAsset(upID);
        assMan.CopyAsset(downID);
        assMan.CopyAsset(backID);
        
        // copy the buttonList data
		ButtonObject copyButtonList = new ButtonObject();
		ButtonObject copyTempList = copyButtonList;
		
		debug( "<copy> length of original: " + countButtons( buttonList ));
		ButtonObject tempList = buttonList.getNext();
		debug( "about to copy list");
		
		int copyNum = 1;										// for debug
		
		while( tempList != null )
		{
			debug("in copy list");
			// make new Button
			copyTempList.setNext( new ButtonObject());
			// advance a Button
			copyTempList = copyTempList.getNext();

			CopyOneAsset( tempList.getID());			// copy the linked asset
			copyTempList.setID( tempList.getID());		// copy ID
			
			// copy text and URL
			copyTempList.setText( tempList.getText());
			copyTempList.setURL( tempList.getURL());
			
			// for debug
			debug( "copied: " + copyNum );
			
			// if there is a subList
			if( tempList.getSubButtonsExist()){
				// dupe the structure DEEPLY
				copyTempList.setSubButtonsExist( true );	
				
				// over each button...
				ButtonObject subList = tempList.getSubButtons().getNext();
				// Starts at the new button's sub-list head, emptied of its default sub-button, so
				// the copy holds exactly the source's sub-buttons, none when the source has none.
				ButtonObject copySubList = copyTempList.getSubButtons();
				copySubList.setNext( null );
				
				while( subList != null ){			// for sub-button

					// make new button
					copySubList.setNext( new ButtonObject());
					// advance a button
					copySubList = copySubList.getNext();

					CopyOneAsset( subList.getID());			// copy the linked asset
					copySubList.setID( subList.getID());	// copy ID
					copySubList.setText( subList.getText());
					copySubList.setURL( subList.getURL());
					
					// advance
					subList = subList.getNext();
				} // end while

			} // end if subButton exists
			// advance outer button
			tempList = tempList.getNext();
			copyNum++;
		}
		
		// The source list is replaced only after the whole copy is built.
		buttonList = copyButtonList;
        
    }// end onCopy()

    public void onDrop( DLayout layout, DRect r, int fDrop )
    {
        // Only fDrop 1 creates the applet, codebase and list; other values reuse them, and values
        // 3 and 4 also skip the refresh below.
        if (fDrop == 1)
        {
            theJavaApplet = new DDrawJava();
            cb = theJavaApplet.getCodeBase();
            compImage = cb + "DYNBUTTON.gif";
            theJavaApplet.SetStyle(1,1);
            theJavaApplet.setStretch(2);
            
            // set button by default to just be one (plus some dummy heading dud)
            buttonList = new ButtonObject();
            // A head plus one button, so the component starts with a single button; the head's own
            // sub-list is never used.
            buttonList.setNext( new ButtonObject());
            
            theJavaApplet.setImageFile(compImage);
            theJavaApplet.setUsePictureText(true);
            theJavaApplet.setPictureText("DynaButtons");
            DSite site = layout.getSite();
            DStyle style = site.getCurrentStyle();
            // The applet starts as one button cell: the style's button size, or 100 by 35 when the
            // style has none.
            int imX = 100, imY = 35;
            DSize buttonSize = style.getButtonSize();
            if (buttonSize != null)
            {
                imX = buttonSize.getWidth();
                imY = buttonSize.getHeight();
            }
            theJavaApplet.SetPositionRect(r.getLeft(),r.getTop(),r.getLeft()+imX,r.getTop()+imY);
            Orientation = "Horizontal";
            theJavaApplet.setAppletFileName(cb + "DynaButtons.class");
            theJavaApplet.AddAdditionalAppletFile(cb + "PopButton.class");
            theJavaApplet.AddAdditionalAppletFile(cb + "PopObject.class");
            theJavaApplet.AddAdditionalAppletFile(cb + "DynaButtons.zip");
            layout.AddObject(theJavaApplet);
        }
        if ((fDrop != 3) && (fDrop != 4))
        {
            updateSiteLook(0); // for preview
            SetPropertyValues();
        }
    }
    
    protected void onFinalize()
    {
    	
    	// Style image assets are released first, then each button's link asset.
    	RemoveAssets();
        
        // get rid of the saved ID's
		ButtonObject tempList = buttonList.getNext();
		int i = 1;
		while( tempList != null )
		{
			// A hidden sub-list (flag cleared) still holds its IDs, so it is visited too.
			RemoveOneAsset( tempList.getID());
			
			// check if it has a subList
			if( tempList.getSubButtons() != null ){
				// iterate through the subButtons
				// over each button...
				ButtonObject subList = tempList.getSubButtons().getNext();
				
				int j = 1;
				while( subList != null ){			// for sub-button

					// if it has an asset ID, remove that Asset
					RemoveOneAsset( subList.getID());
					
					// advance to the next sub-button
					subList = subList.getNext();
					j++;
				} // end while

			} // end if subButton exists
			
			tempList = tempList.getNext();
			i++;
			
		}
		// End of dynamically created button deletion
    }
    
    /**
     * Lists one property per inspector row, using the same names PropertyListener matches. A
     * button that uses sub-buttons shows a String label, a sub-button count and one Link per
     * sub-button; otherwise the button itself is a Link. Buttons are numbered from 1 and
     * sub-buttons as i,j, so the second sub-button of button 3 is named indent + "Sub-Button 3,2".
     */
    public void onInspect(CStringArray Names, CStringArray Types)
    {
        Names.Set("Orientation");	Types.Set("Set(Horizontal|Vertical)");
        Names.Set("Number of Buttons"); Types.Set( "Collection" );
        
        // iterate through the list of buttons
        ButtonObject tempList = buttonList.getNext();
        int i = 1;
        while( tempList != null ){
        	if( tempList.getSubButtonsExist()){
        		Names.Set( "Button " + i );	
        		Types.Set( "String" );
        		Names.Set( "Use Sub-Buttons " + i );	
        		Types.Set( "Set(Yes|No)" );
        		
        		// then list the sub-buttons
        		Names.Set( "Number Sub-Buttons " + i );
        		Types.Set( "Collection" );
        		
        		ButtonObject subList = tempList.getSubButtons().getNext();
        		int j = 1;
        		while( subList != null ){
    				Names.Set( indent + "Sub-Button " + i + "," + j );
    				Types.Set( "Link" );
    				subList = subList.getNext();
    				j++;
    			}
        		
        	} else {
	        	Names.Set( "Button " + i );
	        	Types.Set( "Link" );
	        	Names.Set( "Use Sub-Buttons " + i );	
        		Types.Set( "Set(Yes|No)" );
        	}
			tempList = tempList.getNext();
			i++;
		}
        
    }// end-onInspect
    
    /**
     * Stores the asset manager that every later asset call uses, and returns the component's name.
     */
    public String onInstall(DAssetManager cam, String codebase)
    {
        assMan = cam;
        compImage = codebase + "DYNBUTTON.gif";
        return "DynaButtons";
    }
    
    public void onPublish(DAssetManager asm, int context)
    {
        // Refreshes the style assets for this publish context, then resolves every link to a URL
        // and target before the parameters are rebuilt from them.
        updateSiteLook(context);
        
        setAllUrls( context );
        if (context == 1)
        {
            paramButtonImage = ButtonImage;
            paramHighliteImage = HighliteImage;
            paramBackgroundImage = backgroundImage;
        }
        else
        {
            paramButtonImage = ButtonImage;
            paramHighliteImage = HighliteImage;
            paramBackgroundImage = backgroundImage;
        }
        
        SetPropertyValues();
        // The applet's position on the layout is added after SetPropertyValues, whose reset would
        // otherwise drop it.
        DRect thePosition = theJavaApplet.getObjectRect();
        theJavaApplet.AddParam("X Position", "String", Integer.toString(thePosition.getLeft()));
        theJavaApplet.AddParam("Y Position", "String", Integer.toString(thePosition.getTop()+7));
    }
    
    /**
     * Answers the inspector. With Get 1 it returns the current value of the named property;
     * otherwise it stores Value and rebuilds the applet parameters. Set properties use option
     * indices, so "0" means Horizontal or Yes and "1" means Vertical or No. Button properties are
     * found by rebuilding each candidate name for i = 1, 2, ... and comparing; a name that matches
     * nothing returns "".
     */
    public String PropertyListener(String Event,String Value,int Get, int propIndex, IDInspector insp)
    {
        if (Get == 1)
        {
            if (Event.compareTo("Orientation") == 0){
                if (Orientation.compareTo("Horizontal") == 0)
                    return("0");
                else
                    return("1");
            	
            } else if (Event.compareTo("Number of Buttons") == 0){
               	return( Integer.toString( countButtons( buttonList )));
            	
            } else {
            	ButtonObject tempList = buttonList.getNext();
            	int i = 1;
            	while( tempList != null )
    			{
            		if( Event.compareTo("Use Sub-Buttons " + i) == 0 ){
            			if( tempList.getSubButtonsExist() ){
            				return( "0" );
            			} else {
            				return( "1" );
            			}
            		}
            		
            		else if( Event.compareTo("Button " + i) == 0 ){
            			if( tempList.getSubButtonsExist() ){
            				return( tempList.getText() );
            			} else {
            				return( tempList.getID() );
            			}
            		}
            		
            		// check for the whole buttonList
        			ButtonObject subList = tempList.getSubButtons();
            		
            		// get number of sub-buttons
            		if( Event.compareTo("Number Sub-Buttons " + i) == 0 ){
            			// The count excludes the sub-list head, matching the length
            			// modifyNumButtons takes when the value is set back.
            			return( Integer.toString(countButtons( subList )));
            		}
            		
            		subList = subList.getNext();
        			int j = 1;
    				while( subList != null ){			// for each sub-button
    					if (Event.compareTo(indent + "Sub-Button " + i + "," + j) == 0){
    						return( subList.getID());
    					}		
    					subList = subList.getNext();
    					j++;
    				} // end while

        			tempList = tempList.getNext();
        			i++;
        		}
            	
            }
            
        }
        else
        {
            if (Event.compareTo("Orientation") == 0){				// orientation
                if (Value.compareTo("0") == 0)
                	Orientation = "Horizontal";
                else
                	Orientation = "Vertical";
                
                debug( "\r\nrandom:");
                checkList( buttonList );
                
                modifyImageSize();
            } else if( Event.compareTo("Number of Buttons") == 0 ){
        		int newValue;
        		int nBtn = Integer.parseInt( Value, 10 );
        		// Zero or negative counts are ignored, and the value is capped at 20 buttons, so
        		// "35" gives 20.
        		if( nBtn > 0 ){
        			newValue = nBtn;
        			if( newValue > 20 )
        				newValue = 20;
        			modifyNumButtons( newValue, buttonList );
        			modifyImageSize();
        		}
        	
            } else {
            	ButtonObject tempList = buttonList.getNext();
            	int i = 1;
            	// The loop does not stop at a match, so each name is compared against every
            	// button.
            	while( tempList != null )
    			{

            		if( Event.compareTo("Button " + i) == 0 ){
            			if( tempList.getSubButtonsExist() ){
            				tempList.setText( Value );
            			} else {
            				tempList.setID( Value );
            				// A link button's label is the name of the linked asset, looked up
            				// from the decimal ID just stored.
            				String buttonText = assMan.GetAssetName(Integer.parseInt(Value,10));
            	            tempList.setText( buttonText );
            			}
            		}
            		
            		else if( Event.compareTo("Use Sub-Buttons " + i) == 0 ){
            			if( Value.compareTo( "0" ) == 0 ){		// yes
            				tempList.setSubButtonsExist( true );
            				// The inspector rows depend on this flag, so the inspector is told the
            				// properties changed; the sub-list itself is kept and only shown or
            				// hidden.
            				if( insp != null ){
		            			insp.OnPropertyChanged( -1 );
            				}
            				
            			} else {
            				tempList.setSubButtonsExist( false );
            				if( insp != null )
		            			insp.OnPropertyChanged( -1 );
            			}
            			
            			modifyImageSize();	
            		}
            		
            		// check for the whole buttonList
        			else if( Event.compareTo("Number Sub-Buttons " + i) == 0 ){
        				// Sub-button counts are capped at 20 but not checked from below, so 0 or
        				// less empties the sub-list.
        				int newValue = Integer.parseInt( Value, 10 );
            			if( newValue > 20 )
            				newValue = 20;
            			
            			modifyNumButtons( newValue, tempList.getSubButtons() );
            			modifyImageSize();
        			
            		}

        			else {
	        			// Sub-button names are checked only when the event matched none of button
	        			// i's own names.
	        			ButtonObject subList = tempList.getSubButtons().getNext();
	        			int j = 1;
	    				while( subList != null ){			// for each sub-button
	    					if (Event.compareTo(indent + "Sub-Button " + i + "," + j) == 0){
	    			            	subList.setID( Value );
	    			            	String buttonText = assMan.GetAssetName(
	    			            			Integer.parseInt(Value,10));
	    			            	subList.setText( buttonText );
		    			        	
	    					}		
	    					subList = subList.getNext();
	    					j++;
	    				} // end while
            		}
        			tempList = tempList.getNext();
        			i++;
        		}
        	
            }
            // Every stored change, even one that matched no property, rebuilds all applet
            // parameters.
            SetPropertyValues();
            
        }
        return("");
    }
    
    // remove the button image and background image assets
    protected void RemoveAssets()
    {

        // updateSiteLook adds the up and down images together, so upID alone decides both
        // removals.
        if (upID != 0)
        {
            assMan.RemoveAsset(upID);
            assMan.RemoveAsset(downID);
        }
        
        if (backID != 0)
            assMan.RemoveAsset(backID);
        // Clearing backID prevents a second removal when a later updateSiteLook picks a non-image
        // background and RemoveAssets runs again.
        backID = 0;
		
    }
    
    // remove one asset using its ID
    protected void RemoveOneAsset( String assetIDStr )
    {
    	int assetID = Integer.parseInt( assetIDStr, 10 );
        if ( assetID != 0 )
            assMan.RemoveAsset(assetID);
    }
    
    // set all the URLs--for publishing
    private void setAllUrls( int context){

		ButtonObject tempList = buttonList.getNext();
		int i = 1;
		while( tempList != null )
		{
			// Each top button's link asset ID is turned into a relative location and target for
			// this publish context; sub-buttons are resolved only while the flag is set, which
			// matches what SetPropertyValues sends.
			int assetID = Integer.parseInt( tempList.getID(), 10 );
	        String theURL = assMan.GetAssetRelativeLocation(assetID, context, 1);
	        String theTarget = assMan.GetTargetFromLink(assetID);
	        tempList.setURL( theURL );
	        tempList.setTarget( theTarget );
			
			// check if it has a subList
			if( tempList.getSubButtonsExist()){
				// iterate through the subButtons
				// over each button...
				ButtonObject subList = tempList.getSubButtons().getNext();
				
				int j = 1;
				while( subList != null ){			// for sub-button
					// get assetID corresponding to subList ID
					assetID = Integer.parseInt( subList.getID(), 10 );
					
					// get relative url
					theURL = assMan.GetAssetRelativeLocation(assetID, context, 1);
					theTarget = assMan.GetTargetFromLink(assetID);
					
					// modify the subList url and target
					subList.setURL( theURL );
					subList.setTarget( theTarget );
					
					// advance to the next sub-button
					subList = subList.getNext();
					j++;
				}

			}
			
			tempList = tempList.getNext();
			i++;
		}
		
    }// end of setAllUrls
    
    /**
     * Rebuilds the applet's whole parameter set from the fields and the list; ResetParams drops
     * the old set first, so removed buttons leave nothing behind. Parameter indices start at 0
     * while property names start at 1, so inspector button 1 becomes "ButtonText0" and its second
     * sub-button "ButtonText0_1". Bold and Italic appear only when true, and backgroundStyle 1
     * sends a colour while 2 sends an image.
     */
    void SetPropertyValues()
    {
        theJavaApplet.ResetParams();
        theJavaApplet.setHTMLBetween("ARCHIVE=DynaButtons.zip");
        theJavaApplet.AddParam("Orientation", "String", Orientation);
        theJavaApplet.AddParam("ButtonImage", "String", paramButtonImage);
        theJavaApplet.AddParam("HighliteImage", "String", paramHighliteImage);
        theJavaApplet.AddParam("TextJustification", "String", Integer.toString(textJustification));
        theJavaApplet.AddParam("TextAlignment", "String", Integer.toString(textAlignment));
        theJavaApplet.AddParam("ButtonFont", "String", buttonFont);
        theJavaApplet.AddParam("FontSize", "String", Integer.toString(fontSize));
        theJavaApplet.AddParam("FontColor", "String", Integer.toString(fontColor));
        theJavaApplet.AddParam("HighliteFontColor", "String", Integer.toString(highliteFontColor));
        if (bold)
            theJavaApplet.AddParam("Bold", "String", "True");
        if (italic)
            theJavaApplet.AddParam("Italic", "String", "True");
        
        if (backgroundStyle == 1)
            theJavaApplet.AddParam("BackgroundColor", "String", Integer.toString(backgroundColor));
        else if (backgroundStyle == 2)
            theJavaApplet.AddParam("BackgroundImage", "String", paramBackgroundImage);
        
        ButtonObject tempList = buttonList.getNext();
        int i=0;
        while( tempList != null )			// for each button
        {
        	
            if (tempList.getSubButtonsExist())
            {
            	
            	// set the stuff for the parent button
                if (tempList.getText().compareTo("")==0)
                    theJavaApplet.AddParam("ButtonText"+i, "String"," ");
                else
                    theJavaApplet.AddParam("ButtonText"+i, "String",tempList.getText());
                
                // set the stuff for the parent's children
                ButtonObject subList = tempList.getSubButtons().getNext();
            	int j = 0;
            	while( subList != null ){			// for sub-button
	                // An empty sub-button text sends a space for text, URL and target alike;
	                // otherwise the text is refreshed from the linked asset's name before it is
	                // sent.
	                if (subList.getText().compareTo("")==0)
	                {
	                    theJavaApplet.AddParam("ButtonText" + i + "_" + j, "String"," ");
	                    theJavaApplet.AddParam("URL" + i + "_" + j, "String"," ");
	                    theJavaApplet.AddParam("Target" + i + "_" + j, "String"," ");
	                }
	                else
	                {
	                	subList.setText( assMan.GetAssetName(Integer.parseInt(subList.getID(),10)));
	                    theJavaApplet.AddParam("ButtonText" + i + "_" + j, "String", subList.getText());
	                    theJavaApplet.AddParam("URL" + i + "_" + j, "String", subList.getURL());
	                    theJavaApplet.AddParam("Target" + i + "_" + j, "String", subList.getTarget());
	                }
	                
	                subList = subList.getNext();
					j++;
					
            	} // end while
                
            } // end if(there is a sublist)
            else
            {
                // The stored text only decides between a blank space and the asset name; the label
                // sent is always looked up fresh from the link's asset.
                if (tempList.getText().compareTo("")==0)
                    theJavaApplet.AddParam("ButtonText"+i, "String"," ");
                else
                {
                    String buttonText =assMan.GetAssetName(Integer.parseInt(tempList.getID(),10));
                    theJavaApplet.AddParam("ButtonText"+i, "String", buttonText);
                }
                theJavaApplet.AddParam("URL"+i, "String",tempList.getURL());
                theJavaApplet.AddParam("Target"+i, "String",tempList.getTarget());
            
            } // end MAIN else
            
            tempList = tempList.getNext();
        	i++;
        	
        }
    } // end SetPropertyValues()
    
    // updates site look--only affects button
    private void updateSiteLook(int context)
    {
        DLayout layout = theJavaApplet.getLayout();
        DSite site = layout.getSite();
        DStyle style = site.getCurrentStyle();
        
        // Old style assets are released first because new ones are added below on every call,
        // which happens at drop, publish and property changes.
        RemoveAssets();
        
        // set background color
        backgroundStyle = layout.getBackgroundStyle();
        // The layout's own background wins when its style is not 0; otherwise the site style's
        // background is used.
        if (backgroundStyle != 0){
            if (backgroundStyle == 1)
                backgroundColor = layout.getBackgroundColor();
            else if (backgroundStyle == 2){
                // backID is set only when the style is 2. RemoveAssets has cleared the previous one.
                backID = assMan.AddAsset(layout.getBackgroundImage(),"Image","");
                backgroundImage = assMan.GetAssetRelativeLocation(backID, context, 1);
            }
        } else {
        	// set background style
            backgroundStyle = style.getBackgroundStyle();
            
	            if (backgroundStyle == 1)
	                backgroundColor = style.getBackgroundColor();
	            else if (backgroundStyle == 2)
	            {
	                backID = assMan.AddAsset(style.getBackgroundImage(),"Image","DynaButtons");
	                backgroundImage = assMan.GetAssetRelativeLocation(backID, context, 1);
	            }
            
        }
        
        // set justification
        textJustification = 5;
        
        // set alignment
        textAlignment = style.getButtonTextAlign();
        fontColor = style.getButtonFontColor();
        highliteFontColor = style.getButtonDownFontColor();
        
        // set fonts
        DFont font = style.getButtonFont();
        buttonFont = font.getName();
        fontSize = font.getPoint();
        bold = font.getBold();
        italic = font.getItalic();
        
        // button images
        String buttonUp = style.getButtonUpImage();
        // A missing or empty style image falls back to transButton.gif from the applet codebase,
        // which onDrop must have set.
        if (buttonUp == null || buttonUp.compareTo("")==0)
            buttonUp = cb + "transButton.gif";
        String buttonDown = style.getButtonDownImage();
        if (buttonDown == null || buttonDown.compareTo("")==0)
            buttonDown = cb + "transButton.gif";
        
        // set IDs
        upID = assMan.AddAsset(buttonUp,"Image","DynaButtons");
        downID = assMan.AddAsset(buttonDown,"Image","DynaButtons");
        ButtonImage = assMan.GetAssetRelativeLocation(upID, context, 1);
        HighliteImage = assMan.GetAssetRelativeLocation(downID, context, 1);

        // set image size
        DSize buttonSize = style.getButtonSize();
        if (buttonSize != null)
        {
            imgX = buttonSize.getWidth();
            imgY = buttonSize.getHeight();
        }
        else
        {
            imgX = 100;
            imgY = 35;
        }
        // The cell size may have changed, so the applet's pixel size is recomputed from it.
        modifyImageSize();
        
    }// end updateSiteLook
    
} // end class
