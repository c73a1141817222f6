package util.crypto.store;

/**
 * Provides access to the shared data store object.
 */
public final class StoreHolder
{
	
	
	/**
	 * Flow-control counter.
	 */
	private static int stateA = 1 ;
	
	
	/**
	 * The shared store object.
	 */
	private static Store2 instance = new DatabaseHelper() ;
	
	
	/**
	 * Flow-control counter.
	 */
	private static int stateB ;
	
	
	/**
	 * This block runs after instance is created, because static initializers run in source order.
	 * stateA stays 1, and 1 + 75 = 76 is even, so nothing is thrown.
	 */
	static
	{
		int current = StoreHolder.stateA ;
		int next = current + 75 ;
		StoreHolder.stateB = next % 128 ;
		if ( next % 2 != 0 )
		{
			( ( Object ) null ).hashCode() ;
			throw null ;
		}
		
	}// static
	
	
	/**
	 * Gets the shared store object.
	 * 
	 * @return a reference to the shared 
	 * <code>Store2</code> object.
	 */
	public static Store2 getInstance()
	{
		int unused = 2 % 2 ;
		
		// Flow-control counters.
		int current = StoreHolder.stateA ;
		int next = current + 3 ;
		StoreHolder.stateB = next % 128 ;
		// With stateA fixed at 1, the sums 1 + 3 = 4 and 1 + 107 = 108 are both even, so neither
		// branch runs.
		if ( next % 2 != 0 )
		{
			throw null ;
		}
		
		// Every call returns the one store created during class initialization.
		Store2 store = StoreHolder.instance ;
		
		next = current + 107 ;
		StoreHolder.stateB = next % 128 ;
		if ( next % 2 != 0 )
		{
			int fault = 47 / 0 ;
		}
		
		return store ;
	
	}// getInstance()
	

}// StoreHolder
