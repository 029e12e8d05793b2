/*
 * Holds one menu button's label, link asset ID, URL and target, and links buttons into singly
 * linked lists that start with an empty head node. Each regular button also owns a second list of
 * sub-buttons with its own head. subButtonsExist only marks whether that list is in use, so the
 * list can hold entries while the flag is false. Head nodes built with the boolean constructor
 * have no sub-list and leave target null.
 */
package MeldaZo;

import java.io.Serializable;

public class ButtonObject implements Serializable
    {
    private ButtonObject next		= null;
    private ButtonObject subButton;
    private String text;
    private String ID;
    private String url;
    private String target;
    private boolean subButtonsExist;

    // constructors
    // the constructor for every ButtonObject except the dummy heads
    public ButtonObject()
	{
	// create a list of two buttons (dummy head and one Button)
	subButton = new ButtonObject( true );
	// The new sub-list starts with one sub-button after its head, so turning sub-buttons on shows
	// one entry without further setup.
	subButton.setNext( new ButtonObject( true ));
	text = ""; 
	url = "";
	ID = "0";
	subButtonsExist = false;
	target = "";
	}

    // the constructor for the dummy head subButton
    public ButtonObject( boolean dummyHead )
	{
	subButton = null; 
	text = ""; 
	url = ""; 
	ID = "0";
	}

    // ---------------------------------getters
    public final String getID() { return ID; }
    public final ButtonObject getNext() { return next; }
    public final ButtonObject getSubButtons() { return subButton; }
    public final boolean getSubButtonsExist() { return subButtonsExist; }
    public String getTarget() { return target; }
    public final String getText() { return text; }
    public final String getURL() { return url; }

    // ---------------------------------setters
    public final void setID( String id ) { ID = id; }
    public final void setNext( ButtonObject theNext ) { next = theNext; }
    public final void setSubButtons( ButtonObject theList  ) { subButton = theList; }
    public final void setSubButtonsExist( boolean theExists ) {subButtonsExist = theExists;}
    public void setTarget( String theTarget ) { target = theTarget; }
    public final void setText( String theText ) { text = theText; }
    public final void setURL( String theURL ){ url = theURL; }

    }
