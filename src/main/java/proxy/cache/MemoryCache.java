/*
 * Keeps cached bytes in a single in-memory array, which append replaces with a longer copy. Both
 * fields are volatile, so a reader on another thread sees the latest array and completion flag.
 */
package proxy.cache;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class MemoryCache implements Cache {

    public volatile byte[] bytes;
    public volatile boolean complete;

    public MemoryCache() {
        this(new byte[0]);
    }

    @Override
    public void complete() {
        complete = true;
    }

    @Override
    public long available() throws CacheException {
        return bytes.length;
    }

    @Override
    public void append(byte[] data, int length) throws CacheException {
        Checks.checkNotNull(bytes);
        Checks.checkArgument(length >= 0 && length <= data.length);
        // Each append copies the whole array and uses only the first length bytes of data; for
        // example, 10 cached bytes plus length 4 give a new 14-byte array holding data[0..3] at
        // positions 10 to 13.
        byte[] newBytes = Arrays.copyOf(bytes, bytes.length + length);
        System.arraycopy(data, 0, newBytes, bytes.length, length);
        bytes = newBytes;
    }

    @Override
    public boolean isCompleted() {
        return complete;
    }

    @Override
    public void close() throws CacheException {
        // do nothing
    }

    @Override
    public int read(byte[] buffer, long offset, int length) throws CacheException {
        // An offset at or past the end returns -1 as the end-of-data marker; for example, offset
        // 14 on 14 cached bytes returns -1.
        if (offset >= bytes.length) {
            return -1;
        }
        if (offset > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        }
        // offset is a position in the cached data, so skip to it and fill the buffer from its start
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        stream.skip(offset);
        return stream.read(buffer, 0, length);
    }

    public MemoryCache(byte[] bytes) {
        this.bytes = Checks.checkNotNull(bytes);
    }

}
