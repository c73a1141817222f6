/*
 * Declares link, taking another Linkable, and next, returning a Linkable.
 */
package util.bigint;

public interface Linkable {


    void link(Linkable p);

    Linkable next();
}
