/**
 * Data record with no behaviour: links to a parent, two children and a next entry, plus key, value
 * and offset fields that start at -1 or null.
 */
public final class Entry {


	short		keyIndex		= -1;
	short		valueIndex		= -1;

	Entry		parent			= null;
	Entry		left			= null;
	Entry		right			= null;
	Entry		next			= null;

	String		key				= null;
	String		name			= null;
	byte		kind			= -1;
	byte		level			= -1;
	Object		value			= null;
	Object[]	values			= null;
	int			count			= 0;
	boolean		valid			= true;

	short		startOffset		= -1;
	short		endOffset		= -1;
	short		lowOffset		= -1;
	short		highOffset		= -1;

	public Entry() {}
}
