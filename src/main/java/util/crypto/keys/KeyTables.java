package util.crypto.keys;

/**
 * Storage class for key tables.
 */
final class KeyTables
{
	
	
	/**
	 * Flow-control counter.
	 */
	private static int stateA = 1 ;
	
	
	/**
	 * Data for table A (32 bytes).
	 */
	private static final byte [] keyDataA = new byte [ 32 ] ;
	
	
	/**
	 * Data for table B (32 bytes).
	 */
	private static final byte [] keyDataB = new byte [ 32 ] ;
	
	
	/**
	 * Shared reference to key table A.
	 */
	static final byte [] keyCopyA = KeyTables.keyDataA ;
	
	/**
	 * Shared reference to key table B.
	 */
	static final byte [] keyCopyB = KeyTables.keyDataB ;
	
	
	/**
	 * Flow-control counter.
	 */
	private static int stateB ;
	
	
	/**
	 * keyCopyA and keyCopyB are the same array objects as keyDataA and keyDataB, so a write
	 * through either name is seen through the other.
	 */
	static
	{
		int sum = 1 + 15 ;
		KeyTables.stateB = sum % 128 ;
		// The sum is 1 + 15 = 16, which is even, so this branch never runs.
		if ( sum % 2 != 0 )
		{
			int fault = 68 / 0 ;
		}
	}// static
	

}// KeyTables
