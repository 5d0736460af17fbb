/*
 * Renders the segmented progress bar into a real bitmap and samples pixels on both sides of the
 * first segment's end, checking that left padding shifts every segment. GraphicsMode NATIVE is
 * what makes draw fill real pixels.
 */
package work.module.surface;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import daily.fitness.body.exercise.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArrangeProgressBarTest {

    @Test
    public void aLeftPaddingMovesEverySegmentOver() {
        Application app = RuntimeEnvironment.getApplication();
        ArrangeProgressBar bar = new ArrangeProgressBar(app);
        bar.setPadding(30, 0, 0, 0);
        bar.setStepCount(3);
        bar.setCurrentIndex(1);
        // The bar has no parent to measure it, so layout sets its size to 300 by 10 px directly.
        bar.layout(0, 0, 300, 10);
        Bitmap drawn = Bitmap.createBitmap(300, 10, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        // three equal segments of about 88 px from x = 30: the first, done, ends near x = 117
        assertEquals(app.getResources().getColor(R.color.fg), drawn.getPixel(110, 5));
        assertEquals(app.getResources().getColor(R.color.ff), drawn.getPixel(125, 5));
    }
}
