import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

/**
 * Fonts, line breaking and the settings. The settings are three bytes, kept as record 1 of the
 * record store al.k: font id, full screen and mouse mode.
 */
final class r {

	/**
	 * Font ids 0, 1 and 2: the plain system font at small, medium and large size.
	 */
	private static Font[]			fonts						= null;

	/**
	 * Indexed by setting: 0 font id, aj.f_9 full screen, 2 mouse mode.
	 */
	static final byte[]				settings					= { 1, 0, 0 };

	static void f () {
		fonts = new Font[] {
			Font.getFont (Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
			Font.getFont (Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM),
			Font.getFont (Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE) };
	}

	static Font a_18 (int id) {
		return fonts[id];
	}

	static int a (int id, String s) {
		return fonts[id].stringWidth (s);
	}

	static int a_19 (int id) {
		return fonts[id].getHeight ();
	}

	/**
	 * Breaks text into lines no wider than width, after the last space that fits. A word longer
	 * than a line is cut, and each line holds at least one character.
	 */
	static char[][] a (String text, int width, Font font) {
		final Vector lines = new Vector ();
		final int length = text.length ();
		int start = 0;
		while (start < length) {
			int end = start + 1;
			while (end < length && font.substringWidth (text, start, end + 1 - start) <= width) {
				end++;
			}
			if (end < length) {
				final int space = text.lastIndexOf (' ', end - 1);
				if (space >= start) {
					end = space + 1;
				}
			}
			lines.addElement (text.substring (start, end).toCharArray ());
			start = end;
		}
		final char[][] result = new char[lines.size ()][];
		lines.copyInto (result);
		return result;
	}

	static void g () {
		try {
			final RecordStore store = RecordStore.openRecordStore (al.k, true);
			if (store.getNumRecords () > 0) {
				final byte[] stored = store.getRecord (1);
				System.arraycopy (stored, 0, settings, 0, settings.length);
			}
			store.closeRecordStore ();
		} catch (Exception e) {}
	}

	/**
	 * Adds the settings record when the store has none; with force, overwrites it.
	 */
	static void b (boolean force) {
		try {
			final RecordStore store = RecordStore.openRecordStore (al.k, true);
			if (store.getNumRecords () == 0) {
				store.addRecord (settings, 0, settings.length);
			} else if (force) {
				store.setRecord (1, settings, 0, settings.length);
			}
			store.closeRecordStore ();
		} catch (Exception e) {}
	}

	/**
	 * True when the canvas reports pointer events, as a touch screen does.
	 */
	static boolean a (aj canvas) {
		return canvas.hasPointerEvents ();
	}

	/**
	 * Stores the mouse mode setting.
	 */
	static void a (boolean mouse) {
		settings[2] = (byte) (mouse ? 1 : 0);
	}

	static boolean a (byte index) {
		return settings[index] != 0;
	}
}
