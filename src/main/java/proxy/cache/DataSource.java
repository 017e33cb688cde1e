/*
 * Callers open at a byte offset, read into their own buffer and close; every step may throw
 * CacheException.
 */
package proxy.cache;

/**
 * 数据来源：从 offset 打开，按块读出
 */
public interface DataSource {

    void open(long offset) throws CacheException;

    long length() throws CacheException;

    int read(byte[] buffer) throws CacheException;

    void close() throws CacheException;

}
