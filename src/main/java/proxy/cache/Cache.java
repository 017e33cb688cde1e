/*
 * Declares a growable byte store that can be read at an offset, appended to, and marked completed.
 */
package proxy.cache;

public interface Cache {

    long available() throws CacheException;

    int read(byte[] buffer, long offset, int length) throws CacheException;

    void append(byte[] data, int length) throws CacheException;

    void complete() throws CacheException;

    boolean isCompleted();

    void close() throws CacheException;

}
