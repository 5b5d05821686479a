package app.blink.attrs;

/**
 * <p>Attribute indices and attribute ids for CircleImageView.</p>
 *
 * <ul>
 *     <li><code>civ_border_color</code></li>
 *     <li><code>civ_border_overlay</code></li>
 *     <li><code>civ_border_width</code></li>
 *     <li><code>civ_fill_color</code></li>
 * </ul>
 */
public final class CircleImageViewAttrs {
  /** Index of <code>civ_border_color</code> in {@link #CircleImageView}. */
  public static final int CircleImageView_civ_border_color = 0;
  /** Index of <code>civ_border_overlay</code> in {@link #CircleImageView}. */
  public static final int CircleImageView_civ_border_overlay = 1;
  /** Index of <code>civ_border_width</code> in {@link #CircleImageView}. */
  public static final int CircleImageView_civ_border_width = 2;
  /** Index of <code>civ_fill_color</code> in {@link #CircleImageView}. */
  public static final int CircleImageView_civ_fill_color = 3;
  /** Attributes that can be used with a CircleImageView. */
  public static final int[] CircleImageView = {
    0x7f04008b, 0x7f04008c, 0x7f04008d, 0x7f04008e
  };
}
