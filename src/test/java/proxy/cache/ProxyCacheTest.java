/*
 * Exercises the video-cache pieces directly: MemoryCache reads at an offset and rejects bad reads
 * and appends, ByteArraySource opens partway in and reads to the end, and ProxyCacheDebugger's
 * switch controls logging. The debugger's on/off state is static, so it is switched back on after
 * every test.
 */
package proxy.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** What the README's example leaves out of the video-cache pieces: partial and refused reads, an offset, the logger. */
@RunWith(RobolectricTestRunner.class)
public class ProxyCacheTest {

    @After
    public void restoreLogging() {
        // Turning logging back on keeps a test that disabled it from silencing the tests that run
        // after it.
        ProxyCacheDebugger.enable();
    }

    @Test
    public void memoryCacheReadsWhatIsLeftAndRefusesALengthPastTheData() throws Exception {
        MemoryCache cache = new MemoryCache("ab".getBytes());
        byte[] buffer = new byte[4];
        // The offset 1 is a position in the cache's data, not in the buffer. Only "b" is left from
        // there, so 1 byte is copied into buffer[0].
        assertEquals(1, cache.read(buffer, 1, 4));
        assertEquals('b', buffer[0]);
        // An offset equal to the data's length (2) reads nothing and gives -1.
        assertEquals(-1, cache.read(buffer, 2, 4));
        try {
            // Asking to append 4 bytes from a 3-byte array throws, and the cache is left at its 2
            // bytes.
            cache.append("xyz".getBytes(), 4);
            fail("appended 4 bytes out of 3");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(2, cache.available());
    }

    @Test
    public void byteArraySourceOpensAtAnOffsetAndReadsToTheEnd() throws Exception {
        ByteArraySource source = new ByteArraySource("0123456789".getBytes());
        // Opening at 6 skips "012345". The next reads give 3 bytes ("678"), then the single "9".
        source.open(6);
        byte[] buffer = new byte[3];
        assertEquals(3, source.read(buffer));
        assertArrayEquals("678".getBytes(), buffer);
        assertEquals(1, source.read(buffer));
        assertEquals('9', buffer[0]);
    }

    @Test
    public void debuggerLogsOnlyWhileEnabled() {
        ShadowLog.clear();
        ProxyCacheDebugger.disable();
        ProxyCacheDebugger.logError("off");
        ProxyCacheDebugger.logInfo("off");
        ProxyCacheDebugger.logWarning("off");
        // No call logs anything while the debugger is disabled.
        assertTrue(ShadowLog.getLogsForTag(ProxyCacheDebugger.TAG).isEmpty());

        ProxyCacheDebugger.enable();
        ProxyCacheDebugger.logError("e");
        ProxyCacheDebugger.logInfo("i");
        ProxyCacheDebugger.logWarning("w");
        assertEquals(3, ShadowLog.getLogsForTag(ProxyCacheDebugger.TAG).size());
        // The messages are kept in call order, so the error message comes first.
        assertEquals("e", ShadowLog.getLogsForTag(ProxyCacheDebugger.TAG).get(0).msg);
    }
}
