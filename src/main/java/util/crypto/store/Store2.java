package util.crypto.store;

import android.content.ContentValues;

import java.util.Map;

/**
 * Operations of a data store.
 */
public interface Store2
{

	
	/**
	 * Inserts a row in the data store.
	 * 
	 * @param entry A descriptor for how information is stored.
	 * @param rawKey The row key.
	 * @param values The values to store.
	 * 
	 * @throws StoreException If the operation fails.
	 */
	public abstract void insertRow( final StoreEntry entry, final String rawKey, 
			final ContentValues values ) throws StoreException ;
	
	
	/**
	 * Updates an existing row in the data store.
	 * 
	 * @param entry A descriptor for how information is stored.
	 * @param rawKey The row key.
	 * @param values The values to store.
	 * 
	 * @throws StoreException If the operation fails.
	 */
	public abstract void updateRow( final StoreEntry entry, final String rawKey, 
			final ContentValues values ) throws StoreException ;
	
	
	/**
	 * Reads a collection of data from the data store.
	 * 
	 * @param entry A descriptor for how information is stored.
	 * @param where Selection for the data to read.
	 * 
	 * @return A map containing name/value pairs.
	 * 
	 * @throws StoreException If the operation fails.
	 */
	public abstract Map <String, byte []> readAll( final StoreEntry entry, 
			final String where ) throws StoreException ;
	
	
	/**
	 * Creates a new table in the data store.
	 *  
	 * @param entry A descriptor for how information is stored.
	 * 
	 * @throws StoreException If the operation fails.
	 */
	public abstract void createTable( final StoreEntry entry ) throws StoreException ;
	
	
	/**
	 * Deletes a table from the data store.
	 *  
	 * @param entry A descriptor for how information is stored.
	 * 
	 * @throws StoreException If the operation fails.
	 */
	public abstract void dropTable( final StoreEntry entry ) throws StoreException ;


	/**
	 * Queries the data store for an entry.
	 * 
	 * @param entry A descriptor for how information is stored.
	 * 
	 * @param rawKey A key value to query on.
	 * 
	 * @return The result of the query.
	 * 
	 * @throws StoreException If the operation fails.
	 */
	public abstract boolean hasEntry( StoreEntry entry, String rawKey )
			throws StoreException ;


	/**
	 * Deletes an entry from the data store.
	 * 
	 * @param entry A descriptor for how information is stored.
	 * 
	 * @param rawKey A key value to query on.
	 * 
	 * @return The result of the deletion.
	 * 
	 * @throws StoreException If the operation fails.
	 */
	public abstract boolean deleteEntry( StoreEntry entry, String rawKey ) 
			throws StoreException ;
	

}// Store2
