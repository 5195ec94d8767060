/*
 * Drives a camera capture screen. The canvas paints a centred status line, or a block of wrapped
 * tip lines, chosen by a shared state byte that the input handlers and a polling thread move
 * forward. The constructor starts that polling thread and also starts a b with argument 0, and a
 * capture request starts another b with argument 1. READY, FAILED, CLOSE_GUI and PAINT_INFO are
 * never assigned in this class, so code elsewhere in the package sets them.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

/**
 * State machine polled every 300 ms by run(). Input only moves READY to CAPTURE, or any state
 * to EXIT_TO_MAIN.
 */
public final class SplashCanvas extends Canvas implements Runnable, CommandListener {

	/**
	 * initializing
	 */
	private static final byte		INITIALIZING				= 11;

	static final byte			READY						= 12;

	static final byte			FAILED						= 13;

	private static final byte		CAPTURE						= 21;

	private static final byte		CAPTURING					= 22;

	/**
	 * close gui
	 */
	static final byte			CLOSE_GUI					= 23;

	static final byte			PAINT_INFO					= 24;

	private static final byte		EXIT_TO_MAIN				= -10;

	/**
	 * exit gui
	 */
	private static final byte		EXIT_GUI					= -11;

	byte							state						= INITIALIZING;

	Player							player						= null;

	VideoControl					videoControl				= null;

	/**
	 * Labelled with BUTTON_LABELS[12]. run adds it on each tick while the state is READY and
	 * removes it once the state reaches PAINT_INFO.
	 */
	private Command					photoCommand				= new Command (
																	WebClient.BUTTON_LABELS[12], Command.OK, 1);
	Command							cancelCommand				= new Command (
	                                            WebClient.BUTTON_LABELS[1], Command.CANCEL, 1);

	private int						width						= 0;
	private int						height						= 0;

	/**
	 * Acts on the canvas stored in aj.a_34, not on this one, and then clears that field. A second
	 * call, such as the one in run's finally block after exitToMain, therefore does nothing.
	 */
	private static void releaseSplash () {
		if (aj.a_34 != null) {
			((SplashCanvas)aj.a_34).closePlayer();
			aj.a_34 = null;
		}
	}

	private static void exitToMain () {
		releaseSplash ();
		aj.G();
		WebClient.mainCanvas.p_3();
	}

	SplashCanvas () {
		width  = getWidth  ();
		height = getHeight ();

		new Thread (this).start ();
		new b ( 0, this ).start ();

		setCommandListener (this);
	}

	/**
	 * Errors from stopping or closing are swallowed. The finally block still drops both
	 * references, so a later call finds nothing to close.
	 */
	void closePlayer () {
		try {
			if (null != videoControl) {
				videoControl.setVisible (false);
			}
			if (null != player) {
				if (player.getState () == Player.STARTED) {
					player.stop ();
				}
				player.close ();
			}
		} catch (Throwable e) {} finally {
			videoControl = null;
			player = null;
		}
	}

	protected final void paint (Graphics g) {
		byte mode = state;
	    int fontId = WebClient.mainCanvas.d;
		Font font = r.a_18(WebClient.mainCanvas.d);
		g.setFont (font);
		// palette
		g.setColor (0x000000);
		// States with no case below, such as READY or CAPTURE, show only this black fill.
		g.fillRect (0, 0, width, height);
		g.setColor (0xFFFFFF);
		switch (mode) {
			case INITIALIZING:
				final String init = WebClient.UI_TEXTS[105];
				// The x offset is half of width minus the value r.a returns. With width 240 and a
				// value of 100 it is (240 - 100) >> 1 = 70.
				g.drawString (init, (width - r.a (fontId, init)) >> 1,
					(height - r.a_19(fontId)) >> 1,
					Graphics.TOP | Graphics.LEFT);
				break;

			case FAILED:
                final String failed = WebClient.UI_TEXTS[108];
                g.drawString (failed, (width - r.a(fontId, failed)) >> 1,
                		(height - r.a_19(fontId)) >> 1,
                		Graphics.TOP | Graphics.LEFT);
				break;

			case PAINT_INFO:
				final int fontHeight = font.getHeight ();
				int y = 4;
				// Draws UI_TEXTS[110] to [113], the first in red and the rest in white, each split
				// into rows for width - 4. Every row moves y down by the font height plus 4, so
				// with height 16 the rows sit at 4, 24, 44.
				for (int i = 0; i < 4; i++) {
					if (i == 0) {
						g.setColor (0x00FF0000);
					} else {
						g.setColor (0x00FFFFFF);
					}
					final char[][] text = r.a (WebClient.UI_TEXTS[110 + i],  (width - 4), font);
						for (int j = 0; j < text.length; j++) {
						    g.drawString (new String (text[j]), 4, y, Graphics.TOP | Graphics.LEFT);
							y += (fontHeight + 4);
						}
				}
				break;
			case CAPTURING:
                final String capturing = WebClient.UI_TEXTS[109];
                g.drawString (capturing, (width - r.a(fontId, capturing)) >> 1,
                		(height - r.a_19(fontId)) >> 1,
                		Graphics.TOP | Graphics.LEFT);
				break;

			default:
		} // end switch
	}

	public final void commandAction (Command c, Displayable d) {
		if (c == photoCommand) {
			// shutter
            if (state == READY) {
            	state = CAPTURE;
            }
		} else if (c == cancelCommand) {
			state = EXIT_TO_MAIN;
		}
	}

	public final void keyPressed (int keyCode) {
		boolean pressed = false;
		// 5 key
		if (keyCode == Canvas.KEY_NUM5) {
			pressed = true;
		}
		// fire action
		if (!pressed) {
			if (getGameAction (keyCode) == Canvas.FIRE) {
				pressed = true;
			}
		}
		if (pressed) {
			if (state == READY) {
				state = CAPTURE;
			}
		}
	}

	public final void run () {
		try {
			for (; ;) {
				try {
					Thread.sleep (300L);
				} catch (InterruptedException e) {}

				switch (state) {
					case READY:
						addCommand (photoCommand);
						break;
					case FAILED:
						repaint();
						break;
					case CAPTURE:
						// Switching to CAPTURING before starting b(1) keeps the next tick from
						// starting another one.
						state = CAPTURING;
						new b ( 1, this ).start ();
						break;
					case EXIT_TO_MAIN:
						exitToMain();
						return;

					case CLOSE_GUI:
						// EXIT_GUI has no case in the switch, and the loop returns right after.
						// The finally block then calls releaseSplash again, which has no effect
						// once a_34 is cleared.
						state = EXIT_GUI;
						releaseSplash ();
						WebClient.mainCanvas.a_8.setCurrent(aj.a_35);
						return;

					case PAINT_INFO:
						removeCommand(photoCommand);
						repaint ();
						break;

					default:
						break;
				} // end switch
				repaint ();
			} // end for
		} catch (Throwable e) {
			exitToMain();
			return;
		} finally {
			releaseSplash();
		}
	}

}
