/*
 * Paints a white background with the splash image centred, and turns each fire-key press into an
 * item command with an empty label, sent to the registered listener.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

public final class ContactListForm extends Canvas {
	// Callback when the fire key is pressed
	private CommandListener commandListener;

	public final void paint(Graphics g) {
		int clipHeight = g.getClipHeight();
		int clipWidth = g.getClipWidth();
		int clipX = g.getClipX();
		int clipY = g.getClipY();

		g.setColor(0xffffff);
		g.fillRect(clipX,clipY, clipWidth, clipHeight);
		g.drawImage(IconCache.splash, clipWidth/2, clipHeight/2, Graphics.VCENTER | Graphics.HCENTER);
	}

	// Set command listener, also notified when fire is pressed
	public final void setCommandListener(CommandListener c) {
		commandListener = c;
		// Passing the listener to the superclass keeps ordinary commands working, while the field
		// serves fire-key delivery.
		super.setCommandListener(c);		
	}
	
	public final void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		
		if (commandListener != null) {
			int action = super.getGameAction(keyCode);
			if (action == Canvas.FIRE) {
				// Each press builds a new command object, so listeners cannot match it by
				// identity.
				commandListener.commandAction(new Command("", Command.ITEM, 1), this);
			}
		}
	}
}
