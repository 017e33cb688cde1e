/*
 * Serves a fixed byte array as a DataSource, reading it from a chosen offset.
 */
package proxy.cache;

import java.io.ByteArrayInputStream;

public class ByteArraySource implements DataSource {

    public final byte[] data;
    public ByteArrayInputStream stream;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public void open(long offset) throws CacheException {
        // open must run before read, because read uses the stream created here; each call starts a
        // fresh stream, and an offset past the end leaves nothing, so read returns -1.
        stream = new ByteArrayInputStream(data);
        stream.skip(offset);
    }

    @Override
    public long length() throws CacheException {
        return data.length;
    }

    @Override
    public int read(byte[] buffer) throws CacheException {
        return stream.read(buffer, 0, buffer.length);
    }

    @Override
    public void close() throws CacheException {
    }

}
