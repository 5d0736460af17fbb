/*
 * Immutable holder of six int values, each set once in the constructor and read directly as a
 * public final field.
 */
package unnamed;

final class SpsData {

  public final int profileIdc;
  public final int width;
  public final int height;
  public final int pixelWidthHeightRatio;
  public final int cropRight;
  public final int cropBottom;

  public SpsData(int profileIdc, int width, int height, int pixelWidthHeightRatio, int cropRight,
      int cropBottom) {
    this.profileIdc = profileIdc;
    this.width = width;
    this.height = height;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    this.cropRight = cropRight;
    this.cropBottom = cropBottom;
  }

}
