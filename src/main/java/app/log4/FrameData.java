/*
 * Holds one frame's pixel bytes, float points and text label, keeping the given references.
 */
package app.log4;

public class FrameData {

    public byte[] pixels;
    public float[] points;
    public String label;

    public FrameData(byte[] pixels, float[] points, String label) {
        this.pixels = pixels;
        this.points = points;
        this.label = label;
    }
}
