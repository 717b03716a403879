package unnamed;

/**
 * A soft-key bar with three slots: 0 left, 1 center, 2 right. MainActivity picks one on attach
 * (the vendor MenuBar view, the LG soft-key manager, or the plain window) and AlignmentViewModel
 * writes the slot texts into it.
 */
public interface MenuBar {
    void show();

    void hide();

    void invalidate();

    void setText(int slot, String text);

    /**
     * A zero resource id clears the slot's icon.
     */
    void setIcon(int slot, int iconRes);

    /**
     * Soft-key presses on the bar go to the listener; null clears it where the bar supports that.
     */
    void setListener(MenuListener listener);

    void setTranslucent(boolean translucent);

    /** One seek step of the player's left/right keys: 3 s times the growing factor in rate (PlatformCompat.seekPlayback). */
    static void stepSeek(PlaybackController player, StateHolder rate, SeekDirection direction) {
        PlatformCompat.seekPlayback(player, (androidx.compose.runtime.State) rate, direction);
    }
}
