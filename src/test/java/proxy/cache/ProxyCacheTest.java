package proxy.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import proxy.cache.file.FileNameGenerator;

/** The video-cache pieces callers join: the memory cache, the byte-array source, the config and the logger. */
@RunWith(RobolectricTestRunner.class)
public class ProxyCacheTest {

    @After
    public void restoreLogging() {
        ProxyCacheDebugger.enable();
    }

    @Test
    public void memoryCacheAppendsAndReadsFromAnOffsetUntilComplete() throws Exception {
        MemoryCache cache = new MemoryCache();
        cache.append("abcdef".getBytes(), 3);
        cache.append("defxyz".getBytes(), 3);
        assertEquals(6, cache.available());
        assertFalse(cache.isCompleted());

        byte[] buffer = new byte[4];
        assertEquals(2, cache.read(buffer, 4, 4));
        assertEquals("ef", new String(buffer, 0, 2));
        assertEquals(-1, cache.read(buffer, 6, 4));

        cache.complete();
        assertTrue(cache.isCompleted());
    }

    @Test
    public void memoryCacheRefusesALengthPastTheData() throws Exception {
        MemoryCache cache = new MemoryCache("ab".getBytes());
        try {
            cache.append("xyz".getBytes(), 4);
            fail("appended 4 bytes out of 3");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(2, cache.available());
    }

    @Test
    public void byteArraySourceOpensAtAnOffsetAndReadsToTheEnd() throws Exception {
        ByteArraySource source = new ByteArraySource("0123456789".getBytes());
        source.open(6);
        byte[] buffer = new byte[3];
        assertEquals(3, source.read(buffer));
        assertArrayEquals("678".getBytes(), buffer);
        assertEquals(1, source.read(buffer));
        assertEquals('9', buffer[0]);
        assertEquals(-1, source.read(buffer));
        assertEquals(10, source.length());
    }

    @Test
    public void configNamesTheCacheFileUnderItsRootWithTheCallersGenerator() {
        FileNameGenerator generator = new FileNameGenerator() {
            @Override
            public String generate(String url) {
                return url.substring(url.lastIndexOf('/') + 1) + ".cache";
            }
        };
        File root = new File("/data/video-cache");
        ProxyCacheConfig config = new ProxyCacheConfig(root, generator, null, null, null, null, null);
        assertEquals(new File(root, "clip.mp4.cache"), config.getCacheFile("http://127.0.0.1/v/clip.mp4"));
    }

    @Test
    public void debuggerLogsOnlyWhileEnabled() {
        ShadowLog.clear();
        ProxyCacheDebugger.disable();
        ProxyCacheDebugger.logError("off");
        ProxyCacheDebugger.logInfo("off");
        ProxyCacheDebugger.logWarning("off");
        assertTrue(ShadowLog.getLogsForTag(ProxyCacheDebugger.TAG).isEmpty());

        ProxyCacheDebugger.enable();
        ProxyCacheDebugger.logError("e");
        ProxyCacheDebugger.logInfo("i");
        ProxyCacheDebugger.logWarning("w");
        assertEquals(3, ShadowLog.getLogsForTag(ProxyCacheDebugger.TAG).size());
        assertEquals("e", ShadowLog.getLogsForTag(ProxyCacheDebugger.TAG).get(0).msg);
    }
}
