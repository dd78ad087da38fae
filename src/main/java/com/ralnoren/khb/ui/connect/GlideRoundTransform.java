/*
 * A Glide bitmap transformation that redraws each image into a same-sized ARGB_8888 bitmap with
 * rounded corners. The corner radius is fixed in pixels when the object is built.
 */
package com.ralnoren.khb.ui.connect;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
	/**
	 * Corner radius in pixels for this instance.
	 */
	private float radius = 0f;

	public GlideRoundTransform() {
		this(4);
	}

	public GlideRoundTransform(int dp) {
		super();
		// Converts dp to pixels with the system display density. For example, density 2.0 with the
		// default 4 dp gives a radius of 8 px.
		this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		// outWidth and outHeight are ignored, so the result always has the source's size.
		return roundCrop(pool, toTransform);
	}

	private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
		if (source == null) return null;

		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		// Falls back to a fresh bitmap when the pool supplies none of the matching size and
		// config.
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		// The CLAMP shader paints the source pixels inside the rounded rectangle covering the
		// whole bitmap, so only the corners lose content.
		canvas.drawRoundRect(rectF, radius, radius, paint);
		return result;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {

	}
}
