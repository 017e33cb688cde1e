/*
 * Runs the README's library example as a test. Ten bytes from ByteArraySource are copied into
 * MemoryCache in 4-byte chunks and the tail is read back. ProxyCacheConfig names the cache file
 * under its root with the given generator. The cached fraction drives a CircleProgressView, and
 * three fixed-size views show FlowLayout wrapping.
 */
package proxy.cache;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.zenreria.app.auxiliarypolice.view.CircleProgressView;
import com.zenreria.app.auxiliarypolice.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The README's "Library parts" example: this method's body is the snippet, word for word. */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExampleTest {

    @Test
    public void example() throws Exception {
        // Copy a source into the memory cache in chunks, then read its tail back.
        ByteArraySource source = new ByteArraySource("0123456789".getBytes());
        MemoryCache cache = new MemoryCache();
        source.open(0);
        byte[] buffer = new byte[4];
        int read;
        // The ten bytes come in chunks of 4, 4 and 2, then -1. Only read bytes are appended, so
        // the last chunk does not copy two stale bytes.
        while ((read = source.read(buffer)) != -1) {
            cache.append(buffer, read);
        }
        cache.complete();
        byte[] tail = new byte[3];
        // Reading 3 bytes from offset 7 gives "789".
        assertEquals(3, cache.read(tail, 7, 3));
        assertEquals("789", new String(tail));

        // The cache file is named by your FileNameGenerator, under the cache root.
        ProxyCacheConfig config = new ProxyCacheConfig(new File("cache"), url -> url.hashCode() + ".mp4",
                null, null, null, null, null);
        // The file is the generator's name joined to the cache root.
        assertEquals(new File("cache", "a".hashCode() + ".mp4"), config.getCacheFile("a"));

        // A ring that shows how much is cached, and chips that wrap at the width.
        Context context = RuntimeEnvironment.getApplication();
        CircleProgressView ring = new CircleProgressView(context);
        // The cache holds all 10 of the source's 10 bytes, so the ring is set to 100.
        ring.setProgress(100.0 * cache.available() / source.length());
        assertEquals(100.0, ring.progress, 0);
        FlowLayout chips = new FlowLayout(context);
        for (int i = 0; i < 3; i++) {
            chips.addView(new View(context), new ViewGroup.MarginLayoutParams(100, 40));
        }
        // At a width of 250, two 100-wide views fit (200). A third would reach 300, so it wraps.
        chips.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        assertEquals(80, chips.getMeasuredHeight()); // two rows: 100 + 100, then 100
    }
}
