package unnamed;

import androidx.navigation.NavController;

/** Closes the player: its screen leaves the back stack. */
public final class PlayerHost {
    public static void close(Object navController) {
        ((NavController) navController).popBackStack();
    }

    private PlayerHost() {
    }
}
