/*
 * Supplies images for HTML shown in a TextView. getDrawable returns a zero-size placeholder at
 * once and starts one thread per image that downloads and decodes the source URL. On success, that
 * thread posts to the main thread, which sizes the placeholder and its inner drawable and sets the
 * text again so the layout picks up the new bounds. A failed download or undecodable data leaves
 * the placeholder empty and zero-sized.
 */
package app.quiz.shared.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Html.ImageGetter for the images in question HTML: hands Html an empty drawable at once, loads
 * the image off the main thread, then sizes the drawable (density-scaled, at most the text view's
 * width) and sets the text again so the view lays the image out.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        // A new Drawable has bounds 0,0,0,0, so the placeholder takes no space until the image
        // arrives.
        final ImageHolder holder = new ImageHolder();
        // Sizing and setText touch the view, so they must run on the main looper rather than on
        // the download thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                // try-with-resources closes the stream whether decoding succeeds or throws.
                try (InputStream in = new URL(source).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    //图片加载失败时保持空白
                    e.printStackTrace();
                    return;
                }
                // decodeStream returns null for data it cannot decode; the placeholder then stays
                // empty.
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showImage(holder, bitmap);
                    }
                });
            }
        }).start();
        return holder;
    }

    private void showImage(ImageHolder holder, Bitmap bitmap) {
        float density = context.getResources().getDisplayMetrics().density;
        // Scales pixel size by density; for example, a 100x50 bitmap at density 2 becomes 200x100.
        int width = (int) (bitmap.getWidth() * density);
        int height = (int) (bitmap.getHeight() * density);
        // Before the view is laid out, this width is 0 or less, and the image then keeps its
        // scaled size.
        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Wider than the text: shrink to its width, keeping the ratio.
        if (maxWidth > 0 && width > maxWidth) {
            // For example, 200x100 shrunk to a max width of 150 gives a height of 100*150/200 =
            // 75. Multiplying before dividing keeps integer precision.
            height = height * maxWidth / width;
            width = maxWidth;
        }
        holder.image = new BitmapDrawable(context.getResources(), bitmap);
        holder.image.setBounds(0, 0, width, height);
        // Both bounds are needed: the ImageSpan measures the holder's bounds, while drawing uses
        // the inner image's bounds.
        holder.setBounds(0, 0, width, height);
        // Setting the same spanned text again makes the TextView measure the spans anew. The HTML
        // is not parsed again, so getDrawable is not called a second time.
        textView.setText(textView.getText());
    }

    /**
     * Placeholder Html keeps in its ImageSpan; draws the image once it has arrived.
     */
    private static class ImageHolder extends Drawable {
        /**
         * Null until the download finishes; until then, drawing, alpha and color filter calls do
         * nothing.
         */
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) {
                image.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (image != null) {
                image.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the image is absent at first and may contain
            // transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
