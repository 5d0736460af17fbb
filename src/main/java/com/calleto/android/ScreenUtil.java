/*
 * Caches display measurements in static fields and converts dp to pixels. initMetrics reads system
 * display metrics and the system bar heights on first use by a conversion or getDensityDpi.
 * getRealSize asks the default display once for its full size, including the navigation bar, and
 * keeps that result. If reflection fails, it falls back to the metrics height plus the navigation
 * bar height. The inch methods divide that cached size by the physical dpi.
 */
package com.calleto.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenUtil {

    private static float density;
    private static float scaledDensity;
    /**
     * Sizes stay -1 until filled. The bar heights remain -1 if the system does not define the
     * matching dimension.
     */
    private static int screenWidth = -1;
    private static int screenHeight = -1;
    private static int realWidth = -1;
    private static int fullHeight = -1;
    private static int densityDpi;
    private static int navBarHeight = -1;
    private static int statusBarHeight = -1;

    private static Point realSize = null;
    private static boolean initialized;

    private static synchronized void initMetrics() {
        Resources resource = Resources.getSystem();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        densityDpi = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // getIdentifier returns 0 when the dimension is absent, so the height is only read for a
        // positive id.
        int navBarId = resource.getIdentifier("navigation_bar_height", "dimen", "android");
        if (navBarId > 0) {
            navBarHeight = resource.getDimensionPixelSize(navBarId);
        }
        int statusBarId = resource.getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = resource.getDimensionPixelSize(statusBarId);
        }
        realWidth = screenWidth;
        // Full height is the usable height plus the navigation bar; for example, 1920 plus 126
        // gives 2046.
        fullHeight = screenHeight + navBarHeight;
        initialized = true;
    }

    //返回dp转化为px后的整型px值
    public static int dpToPx(float dp) {
        if (!initialized) initMetrics();
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * density + 0.5f);
    }

    //返回dp转化为px后的整型px值，根据 px = (int)(dp*density)
    public static int dpToPxFloor(float dp) {
        if (!initialized) initMetrics();
        // Plain truncation, so 10 dp at density 2.75 gives 27.
        return (int) (dp * density);
    }

    @Deprecated
    public static synchronized void warmUp(Context context) {
    }

    /**
     * 获取手机屏幕真实大小(包含导航栏尺寸的大小)
     */
    public static Point getRealSize(Context context) {
        // A fresh Point is returned each time, so callers cannot change the cached size.
        Point point = new Point();
        // The size is measured once, and contexts passed on later calls are ignored.
        if (realSize == null) {
            realSize = new Point();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            try {
                Display disp = windowManager.getDefaultDisplay();
                // These calls overwrite the screen width and height that initMetrics stored.
                screenWidth = disp.getWidth();
                screenHeight = disp.getHeight();

                // 通过反射调用 getRealSize 获取屏幕总尺寸
                Class dispClazz = Class.forName("android.view.Display");
                Method method = dispClazz.getMethod("getRealSize", new Class[]{Point.class});
                // Any Throwable from the lookup or the call, including a missing method, falls
                // through to the metrics-based fallback.
                method.invoke(disp, realSize);

                realWidth = realSize.x; // 屏幕真实宽度
                fullHeight = realSize.y; // 屏幕真实高度

            } catch (Throwable t) {
                t.printStackTrace();

                if (!initialized) initMetrics();
                realSize.x = realWidth;
                realSize.y = fullHeight;
            }
        }
        point.x = realSize.x;
        point.y = realSize.y;
        return point;
    }

    public static float getWidthInches(Context context) {
        Point point = getRealSize(context);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by dots per inch gives inches; for example, 1080 pixels at 400 xdpi is
        // 2.7.
        return 1.0f * point.x / metrics.xdpi;
    }

    public static float getHeightInches(Context context) {
        Point point = getRealSize(context);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return 1.0f * point.y / metrics.ydpi;
    }

    public static float getDiagonalInches(Context context) {
        // The diagonal comes from the width and height in inches and is truncated, not rounded, to
        // one decimal; 5.87 becomes 58 tenths, which is 5.8.
        double inches = Math.sqrt(getWidthInches(context) * getWidthInches(context)
                + getHeightInches(context) * getHeightInches(context));
        int f = (int) (inches * 10.0);
        return (float) (f / 10.0);
    }

    public static int getDensityDpi() {
        if (!initialized) initMetrics();
        return densityDpi;
    }
}
