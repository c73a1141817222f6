/*
 * Supplies an integer code on demand, and may fail with an InternalComponentException.
 */
package util.session;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public interface CodeSource {

	int getCode() throws InternalComponentException;

}
