/*
 * Abstract hook run with a ViewGroup, plus a public attached flag.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewAttachment
{
  public boolean attached;
  
  public abstract void onViewAttached(ViewGroup viewGroup);
}
