package util.crypto.store;

import java.util.Map;

/**
 * Describes an entry for the data store.
 */
public final class StoreEntry
{
	
	
	/**
	 * Flow-control counter.
	 */
	private static int stateA ;
	
	
	/**
	 * Flow-control counter.
	 */
	private static int stateB = 1 ;
	
	
	/**
	 * Key associated with this store entry.
	 */
	private final String key ;
	
	
	/**
	 * Value associated with this key.
	 */
	private final String value ;
	
	
	/**
	 * A map containing key/data pairs.
	 */
	private final Map <String, String> map ;
	
	
	/**
	 * Creates a new store entry.
	 * 
	 * @param key Key value for this store entry.
	 * @param value Value of this store entry.
	 * @param map Map of field names to values.
	 */
	public StoreEntry( final String key, final String value, 
			final Map <String, String> map )
	{
		// Arguments are stored as given. Null is accepted, and the map is kept by reference rather
		// than copied.
		this.key = key ;
		this.value = value ;
		this.map = map ;

		
	}// StoreEntry
	

	/**
	 * Gets the value for this store entry.
	 * 
	 * @return The value for this key-value pair.
	 */
	public String getValue()
	{
		int unused = 2 % 2 ;
		
		// Flow-control counters.
		int next = StoreEntry.stateA + 95 ;
		int low = next % 128 ;
		StoreEntry.stateB = low ;
		// Across the three getters stateA stays even and stateB stays odd. Here 95 plus an even
		// value is odd, so this branch never runs.
		if ( next % 2 == 0 )
		{
			( ( Object ) null ).hashCode() ;
			throw null ;
		}
		
		String result = this.value ;
		
		next = low + 55 ;
		StoreEntry.stateA = next % 128 ;
		int parity = next % 2 ;
		
		return result ;
		
		
	}// getValue()


	/**
	 * Gets the key value for this store entry.
	 * 
	 * @return The key for this key-value pair.
	 */
	public String getKey()
	{
		int unused = 2 % 2 ;
		
		// Flow-control counters.
		int current = StoreEntry.stateB ;
		int next = current + 17 ;
		StoreEntry.stateA = next % 128 ;
		
		String result ;
		// stateB is always odd, so current + 17 is even and the else branch is taken.
		if ( next % 2 != 0 )
		{
			result = this.key ;
			int fault = 67 / 0 ;
		}
		else
		{
			result = this.key ;
		}
		
		next = current + 49 ;
		StoreEntry.stateA = next % 128 ;
		// An odd current plus 49 is even, so nothing is thrown here.
		if ( next % 2 != 0 )
		{
			( ( Object ) null ).hashCode() ;
			throw null ;
		}
		
		return result ;
		
		
	}// getKey()
	
	
	/**
	 * Gets the map containing key/data pairs.
	 * 
	 * @return The map of field names with associated values 
	 * for this store entry.
	 */
	public Map <String, String> getMap()
	{
		int unused = 2 % 2 ;
		
		// Flow-control counters.
		int next = StoreEntry.stateA + 43 ;
		int low = next % 128 ;
		StoreEntry.stateB = low ;
		int parity = next % 2 ;
		
		// This is the same map passed to the constructor, so changes made through it are seen by
		// every holder of this entry.
		Map <String, String> result = this.map ;
		
		next = low + 87 ;
		StoreEntry.stateA = next % 128 ;
		parity = next % 2 ;
		
		return result ;
		
		
	}// getMap()
	

}// StoreEntry
