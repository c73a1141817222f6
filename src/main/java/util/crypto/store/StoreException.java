package util.crypto.store;

/**
 * An exception class for errors related to the data store.
 */
public final class StoreException extends Exception
{


	/**
	 * Serial version Id.
	 */
	private static final long serialVersionUID = -3660096310826998385L ;


	/**
	 * Creates a data store exception.
	 * 
	 * @param msg Text describing the error.
	 */
	public StoreException( final String msg )
	{
		// Only a message is kept, because no constructor here takes a cause.
		super( msg ) ;
		

	}// StoreException


}// StoreException
