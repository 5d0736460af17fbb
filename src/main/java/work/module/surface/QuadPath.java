/*
 * Holds four corner points and builds a closed quadrilateral Path through A, C, D, B, making A–B
 * and C–D opposite sides.
 */
package work.module.surface;

import android.graphics.Path;
import android.graphics.Point;

class QuadPath {
    Point pointA;
    Point pointB;
    Point pointC;
    Point pointD;
    Path path;
    final ArrangeProgressBar owner;
    int index;

    QuadPath(ArrangeProgressBar owner) {
        this.owner = owner;
    }

    /**
     * Replaces any earlier path, and all four points must already be set.
     */
    void buildPath() {
        path = new Path();
        path.moveTo(pointA.x, pointA.y);
        path.lineTo(pointC.x, pointC.y);
        path.lineTo(pointD.x, pointD.y);
        path.lineTo(pointB.x, pointB.y);
        path.close();
    }
}
