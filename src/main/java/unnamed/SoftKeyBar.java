package unnamed;

/** The soft-key bar under the name the player screen gives it. */
public interface SoftKeyBar extends SheetController {
}
