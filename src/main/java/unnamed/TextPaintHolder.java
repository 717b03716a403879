/*
 * Wraps a TextPaint preset to text size 10, next to a per-thread cache slot.
 */
package unnamed;

import android.text.TextPaint;

public final class TextPaintHolder
{
  public static final ThreadLocal paintCache = new ThreadLocal();
  public final TextPaint paint = new TextPaint();
  
  public TextPaintHolder()
  {
    paint.setTextSize(10.0F);
  }
}
