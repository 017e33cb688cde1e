/*
 * Callback that reports how much of a URL's cached file is available, as a percentage.
 */
package proxy.cache;

import java.io.File;

public interface CacheListener {

    void onCacheAvailable(File file, String url, int percentsAvailable);

}
