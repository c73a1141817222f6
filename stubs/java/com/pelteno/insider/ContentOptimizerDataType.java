// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

/** Where a content optimizer value comes from (the hybrid bridge passes the ordinal). */
public enum ContentOptimizerDataType {
    CONTENT,
    ELEMENT
}
