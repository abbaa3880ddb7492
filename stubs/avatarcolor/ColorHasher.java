/*
 * Stand-in for the colour picker of a text-avatar library, which no registry serves: the same
 * key always gets the same colour from a fixed palette. Only the members the app calls.
 */
package avatarcolor;

public class ColorHasher {

    public static final ColorHasher DEFAULT = new ColorHasher(new int[]{
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4FC3F7, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFFF8A65, 0xFFA1887F});

    private final int[] palette;

    private ColorHasher(int[] palette) {
        this.palette = palette;
    }

    public int getColor(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return palette[Math.abs(hash % palette.length)];
    }
}
