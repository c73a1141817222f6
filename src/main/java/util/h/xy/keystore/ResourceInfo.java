/*
 * Read-only view of a resource: its category, source registry and name.
 */
package util.h.xy.keystore;

import util.codec3.AppInfo;

public interface ResourceInfo {

    AppInfo.Category2 getCategory();

    ItemRegistry getSource();

    String getName();
}
