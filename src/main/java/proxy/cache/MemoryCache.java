package proxy.cache;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class MemoryCache implements Cache {

    public volatile byte[] completed;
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
        return completed.length;
    }

    @Override
    public void append(byte[] data, int length) throws CacheException {
        Checks.checkNotNull(completed);
        Checks.checkArgument(length >= 0 && length <= data.length);
        byte[] newCompleted = Arrays.copyOf(completed, completed.length + length);
        System.arraycopy(data, 0, newCompleted, completed.length, length);
        completed = newCompleted;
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
        if (offset >= completed.length) {
            return -1;
        }
        if (offset > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        }
        // offset is a position in the cached data, so skip to it and fill the buffer from its start
        ByteArrayInputStream stream = new ByteArrayInputStream(completed);
        stream.skip(offset);
        return stream.read(buffer, 0, length);
    }

    public MemoryCache(byte[] completed) {
        this.completed = Checks.checkNotNull(completed);
    }

}
