import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * The main canvas. Its Upload Image command is the way in to the camera screen.
 */
final class aj extends Canvas implements CommandListener {

	/**
	 * Index of the full screen setting.
	 */
	static final byte				f_9							= 1;

	/**
	 * The open camera screen, null when there is none.
	 */
	static Displayable				a_34						= null;

	/**
	 * The Upload Image form, which the camera hands its photo to.
	 */
	static Displayable				a_35						= null;

	private final WebClient			midlet;

	Display							a_8;

	/**
	 * The font id in use.
	 */
	int								d							= 1;

	final Command					uploadCommand				= new Command (
																	WebClient.UI_TEXTS[104], Command.SCREEN, 1);
	final Command					backCommand					= new Command (
																	WebClient.BUTTON_LABELS[4], Command.BACK, 1);

	aj (WebClient midlet) {
		this.midlet = midlet;
		a_8 = Display.getDisplay (midlet);
		addCommand (uploadCommand);
		setCommandListener (this);
	}

	/**
	 * The kilobytes free in the record store beyond kb, or -1 when the store can't be opened.
	 */
	int a_17 (String store, int kb) {
		try {
			// With false a missing store is not created; the exception lands in the catch and
			// gives -1.
			final RecordStore rs = RecordStore.openRecordStore (store, false);
			// Whole kilobytes, rounded down: 5000 bytes available and kb 2 give 4 - 2 = 2.
			final int free = rs.getSizeAvailable () / 1024 - kb;
			rs.closeRecordStore ();
			return free;
		} catch (Exception e) {
			return -1;
		}
	}

	void g () {
		d = r.settings[0];
	}

	void a (boolean full) {
		setFullScreenMode (full);
	}

	/**
	 * Ends the start-up: the start-up screen goes to stage 0 and this canvas is shown.
	 */
	void d () {
		if (midlet.startupScreen != null) {
			midlet.startupScreen.d (0);
		}
		midlet.startupDone = true;
		p_3 ();
	}

	/**
	 * Shutdown: closes an open camera, then saves the settings.
	 */
	void w () {
		if (a_34 != null) {
			((SplashCanvas) a_34).closePlayer ();
		}
		// With true the stored record is overwritten, so shutdown keeps settings changed since
		// start.
		r.b (true);
	}

	void p_3 () {
		a_8.setCurrent (this);
	}

	static void G () {
		a_35 = null;
	}

	protected void paint (Graphics g) {
		g.setColor (0xFFFFFF);
		g.fillRect (0, 0, getWidth (), getHeight ());
		g.setColor (0x000000);
		// Fonts are null until r.f has run.
		g.setFont (r.a_18 (d));
		g.drawString (WebClient.STARTUP_TEXTS[9], 2, 2, Graphics.TOP | Graphics.LEFT);
	}

	public void commandAction (Command c, Displayable s) {
		if (c == uploadCommand) {
			final Form form = new Form (WebClient.UI_TEXTS[104]);
			form.addCommand (backCommand);
			form.setCommandListener (this);
			// Set before the camera exists: its worker appends the photo to this form through
			// a_35.
			a_35 = form;
			final SplashCanvas camera = new SplashCanvas ();
			camera.addCommand (camera.cancelCommand);
			// Set here, so w can close the camera through a_34.
			a_34 = camera;
			a_8.setCurrent (camera);
		} else if (c == backCommand) {
			p_3 ();
		}
	}
}
