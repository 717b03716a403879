package unnamed;

/** The soft-key bar under the name the player screen gives it. */
public interface PaddingValues extends SheetController {
}
