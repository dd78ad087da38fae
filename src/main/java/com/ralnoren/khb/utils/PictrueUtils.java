/*
 * Decodes, downscales, recompresses and saves bitmaps, and builds small rounded background
 * drawables. Both zipImage overloads take one path: read only the image bounds, pick an integer
 * inSampleSize from a fixed target box, decode at that size, push the JPEG encoding under about
 * 100 KB in compressImage, then write the result as a time-stamped PNG through saveBitmap.
 * saveBitmap writes to the external storage root and deletes any file of the same name first, so
 * reusing a name overwrites it. The drawable helpers stand apart from this path.
 */
package com.ralnoren.khb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.util.Log;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.CommonData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class PictrueUtils {

    /**
     * Log tag used by saveBitmap.
     */
    private static final String TAG = "PictrueUtils";




    public static String getImageUrl(String path){
        // Path "a.png" gives CommonData.mainUrl + "/customer/img/a.png"; the path is appended as
        // given.
        return CommonData.mainUrl + "/customer/img/"+path;
    }

    /**
     * 压缩图片
     *
     * @param path 原图
     * @return 新图片文件名
     */
    public static String zipImage(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // First pass: with inJustDecodeBounds set, decodeFile fills only outWidth and outHeight
        // and returns no pixels, so the sample size is chosen before a full bitmap is allocated.
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        // Must be cleared before the second decode, or that decode would again return no bitmap.
        opts.inJustDecodeBounds = false;
        float ow = opts.outWidth;
        float oh = opts.outHeight;
        float w = 480f;
        float h = 800f;
        int be = 1;
        // Sides are checked against a 480x800 box. 1920x1080 is landscape and wider than 480, so
        // be = (int)(1920 / 480) = 4; 1080x1920 is portrait and taller than 800, so be =
        // (int)(1920 / 800) = 2; a square image takes neither branch and stays at 1.
        if (ow > oh && ow > w) {
            be = (int) (opts.outWidth / w);
        } else if (ow < oh && oh > h) {
            be = (int) (opts.outHeight / h);
        }
        // Keeps the sample size at least 1.
        if (be <= 0) {
            be = 1;
        }
        opts.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(path, opts);
        bitmap = compressImage(bitmap);
        long time = new Date().getTime();
        // The millisecond time gives a name of the form "<millis>KHB.png", different for calls
        // made in different milliseconds.
        String file = time + "KHB.png";
        saveBitmap(bitmap, file);
        // Returns only the file name, not the full path, and returns it even when saveBitmap
        // failed; callers prefix getInnerSDCardPath() themselves.
        return file;
    }

    /**
     * 压缩图片
     *
     * @param image 原图
     * @return 压缩后图片
     */
    private static Bitmap compressImage(Bitmap image) {
        // Encodes the bitmap as JPEG in memory, then lowers quality by 10 per pass while the size
        // in whole KB is above 100, i.e. until it is under 103424 bytes. Example: 300 KB at
        // quality 100, 180 KB at 90 and 95 KB at 80 stop at 80. The 100 KB bound applies to these
        // JPEG bytes, not to the PNG that saveBitmap later writes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//子节流存储数据 质量参数100即不压缩,输出到baos
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {    //  循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos前清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//将“压缩”后的图片开始存储到baos
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The result is a new bitmap decoded from the JPEG bytes, so it has no alpha; the input
        // bitmap is left as it was.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 图片压缩
     *
     * @param image 原图
     * @return 压缩后的图片路径
     */
    public static String zipImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes once at quality 100; these bytes feed both decode passes below.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//图片质量为100表示不压缩
        int loggerLength = baos.toByteArray().length / 1024;
        // A single re-encode at quality 50 when the first encoding tops 1024 KB; no further steps
        // follow.
        if (loggerLength > 1024) {  //  判断如果大于1M,继续压缩
            baos.reset();           //  重置输出流
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass. It reads isBm, which is why a second stream is built from the same
        // bytes for the real decode.
        BitmapFactory.decodeStream(isBm, null, options);
        options.inJustDecodeBounds = false;
        float sw = options.outWidth;
        float sh = options.outHeight;
        float w = 200f;
        float h = 400f;
        int be = 1;
        // Target box here is 200x400. 1000x600 is landscape and wider than 200, giving be = 5;
        // 600x1000 is portrait and taller than 400, giving (int)2.5 = 2.
        if (sw > sh && sw > w) {
            be = (int) (options.outWidth / w);
        } else if (sw < sh && sh > h) {
            be = (int) (options.outHeight / h);
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha, which the JPEG bytes no
        // longer carry anyway.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream, null, options);
        // The sampled bitmap then goes through the same 100 KB JPEG loop as the path overload.
        bitmap = compressImage(bitmap);
        LogUtils.e("w:" + bitmap.getWidth() + " h:" + bitmap.getHeight());
        long time = new Date().getTime();
        // Lower-case "khb" here, unlike the "KHB" of the path overload.
        String file = time + "khb.png";
        String saved = saveBitmap(bitmap, file);
        // The returned path is built from the file name alone; null when saveBitmap failed.
        return saved == null ? null : getInnerSDCardPath() + "/" + file;
    }

    public static String getInnerSDCardPath() {
        // Root of primary external storage; both saveBitmap and the path returned by
        // zipImage(Bitmap) are built on it.
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 将图片以PNG格式保存到外部存储根目录
     *
     * @param image 图片
     * @param file  文件名
     * @return 保存后的绝对路径，失败返回null
     */
    public static String saveBitmap(Bitmap image, String file) {
        Log.e(TAG, "save picture");
        String path = getInnerSDCardPath();
        File saveFile = new File(path, file);
        // Deleting first makes a fixed name such as icon_share1.png be rewritten on each call.
        if (saveFile.exists()) {
            saveFile.delete();
        }
        FileOutputStream saveImgOut = null;
        try {
            saveImgOut = new FileOutputStream(saveFile);
            // PNG is lossless, so the encoder ignores the quality value 90.
            image.compress(Bitmap.CompressFormat.PNG, 90, saveImgOut);
            saveImgOut.flush();
            // The stream is closed here on success. If compress or flush throws, it is closed in
            // finally.
            saveImgOut.close();
            Log.i(TAG, "saved");
            // Absolute path of the written file; this is the only non-null return.
            return saveFile.getAbsolutePath();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (saveImgOut != null) {
                try {
                    saveImgOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after either exception, so callers must handle null.
        return null;
    }

    /**
     * 将drawable转化为Bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        // Intrinsic sizes must be positive, since Bitmap.createBitmap rejects non-positive sizes
        // and a drawable without one reports -1. Opaque drawables get RGB_565 at 2 bytes per
        // pixel; others get ARGB_8888 so transparency is kept.
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;

        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);

        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds; setting them to the full bitmap is what makes
        // the content fill it.
        drawable.setBounds(0, 0, w, h);

        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Context context, int id) {
        // Decodes the resource as a bitmap; BitmapFactory returns null for resources it cannot
        // decode this way, such as XML drawables.
        Bitmap rawBitmap = BitmapFactory.decodeResource(context.getResources(), id);
        return rawBitmap;
    }

    public static Drawable bitmapToDrawable(Bitmap bmp) {
        BitmapDrawable drawable = new BitmapDrawable(bmp);
        return drawable;
    }

    public static Bitmap bytesToBitmap(byte[] imgByte) {
        // An empty array gives null without decoding; otherwise null also comes back when the
        // bytes are not a decodable image.
        return imgByte.length != 0 ? BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length) : null;
    }

    /**
     * 获取随机颜色的圆角背景
     *
     * @return
     */
    public static Drawable getBgDrawable(Context context) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setCornerRadius(6f);
        // Math.random() lies in [0, 1), so random lies in [0, 10). Each of the five bands of width
        // 2 has a 20% chance; 6.3 falls in [6, 8) and picks color_header_4. Together the bands
        // cover the whole range, so a color is always set.
        double random = Math.random() * 10;
        if (random >= 0 && random < 2) {
            gradient.setColor(context.getResources().getColor(R.color.color_header_1));
        } else if (random >= 2 && random < 4) {
            gradient.setColor(context.getResources().getColor(R.color.color_header_2));
        } else if (random >= 4 && random < 6) {
            gradient.setColor(context.getResources().getColor(R.color.color_header_3));
        } else if (random >= 6 && random < 8) {
            gradient.setColor(context.getResources().getColor(R.color.color_header_4));
        } else if (random >= 8 && random < 10) {
            gradient.setColor(context.getResources().getColor(R.color.color_header_5));
        }
        return gradient;
    }

    public static Drawable getHeaderBgDrawable(Context context) {
        GradientDrawable gradient = new GradientDrawable();
        // A 120 px corner radius against the 6 px of getBgDrawable, with a fixed color instead of
        // a random one.
        gradient.setCornerRadius(120F);
        gradient.setColor(context.getResources().getColor(R.color.blue_header));
        return gradient;
    }

}
