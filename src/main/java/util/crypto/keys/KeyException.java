package util.crypto.keys;

/**
 * An exception class for key error conditions.
 */
public final class KeyException extends Exception
{

	
	/**
	 * Serial version Id.
	 */
	private static final long serialVersionUID = 1932410284941818677L ;


	/**
	 * Creates a key exception.
	 * 
	 * @param msg Text describing the error.
	 */
	public KeyException( final String msg )
	{
		// The message is kept unchanged, and getCause stays null.
		super( msg ) ;
		

	}// KeyException
	

	/**
	 * Creates a key exception.
	 * 
	 * @param msg Text describing the error.
	 * @param cause Inner error that caused the exception to be thrown.
	 */
	public KeyException( final String msg, final Throwable cause )
	{
		// The underlying failure stays reachable through getCause.
		super( msg, cause ) ;
		

	}// KeyException


}// KeyException
