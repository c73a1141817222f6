package util.crypto.keys;

import java.util.HashMap;
import java.util.Map;

/**
 * Encapsulates key data and a version. Instances of this class
 * store a key value and its associated version number.
 */
public final class KeyBundle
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
	 * Data value for this bundle.
	 */
	private byte [] data = null ;
	
	
	/**
	 * Map containing name/value pairs.
	 */
	private final Map <String, String> values ;
	
	
	/**
	 * Version number for this bundle.
	 */
	private final int version ;
	
	
	/**
	 * Name used to identify this bundle.
	 */
	private final String name ;
	
	
	/**
	 * Creates and initializes a <code>KeyBundle</code> object.
	 * 
	 * @param vals A map containing named values; must not be
	 * <code>null</code>.
	 * @param key Key data value; may be <code>null</code>.
	 * @param vers Key version value.
	 * @param keyName Name assigned to the key value.
	 */
	public KeyBundle( Map <String, String> vals, byte [] key, int vers,
			String keyName )
	{
		// Copy the map entries into the new key bundle.
		
		this.values = new HashMap <String, String>( vals ) ;
		
		
		this.version = vers ;
		this.name = keyName ;
		
		
		// The key data may be null.
		if ( key != null )
		{
			// An empty key gives an empty array, not null, so getData then returns empty copies
			// rather than null.
			this.data = new byte [ key.length ] ; 
			
			
			// Keep a private copy of the key.
			System.arraycopy( key, 0, this.data, 0, key.length ) ;
			
			
		}// if
		
		
	}// KeyBundle
	
	
	/**
	 * Gets the key data value for this bundle.
	 * 
	 * @return A new array containing a copy of this bundle's data value;
	 * if this bundle does not contain a data value, then <code>null</code>
	 * is returned.
	 */
	public byte [] getData()
	{
		// Each call returns a new copy, so callers cannot change the stored key. The result is
		// null only when the bundle was built with a null key.
		int unused = 2 % 2 ;
		
		// Flow-control counters.
		int next = KeyBundle.stateA + 123 ;
		int low = next % 128 ;
		KeyBundle.stateB = low ;
		int parity = next % 2 ;
		
		byte [] source = this.data ;
		byte [] copy ;
		
		
		if ( source != null )
		{
			// stateA only ever holds even values. From an even s, (s + 123) % 128 is odd, and
			// adding 23 makes it even again. For example, 0 gives 123, then 146 % 128 = 18.
			low += 23 ;
			KeyBundle.stateA = low % 128 ;
			parity = low % 2 ;
			
			copy = new byte [ source.length ] ;
			
			
			// Copy the key.
			System.arraycopy( source, 0, copy, 0, source.length ) ;
			
			next = KeyBundle.stateA + 37 ;
			KeyBundle.stateB = next % 128 ;
			parity = next % 2 ;
			
			
		}// if
		else
		{
			copy = null ;
		}
		
		
		next = KeyBundle.stateA + 95 ;
		KeyBundle.stateB = next % 128 ;
		parity = next % 2 ;
		
		
		return copy ;
		
	}// getData()
	
	
	/**
	 * Gets the version of this bundle.
	 * 
	 * @return The bundle version number.
	 */
	public int getVersion()
	{
		int unused = 2 % 2 ;
		
		// Flow-control counters.
		int current = KeyBundle.stateA ;
		int next = current + 37 ;
		KeyBundle.stateB = next % 128 ;
		// Because stateA is always even, next is odd and this branch is not taken. For example,
		// stateA 18 gives 55.
		if ( next % 2 == 0 )
		{
			throw null ;
		}
		
		int vers = this.version ;
		
		next = current + 117 ;
		KeyBundle.stateB = next % 128 ;
		int parity = next % 2 ;
		
		return vers ;
		
	}// getVersion()
	

}// KeyBundle
