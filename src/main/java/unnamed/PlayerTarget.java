package unnamed;

import androidx.navigation.NavController;

/** The navigation the player menu's right action leaves the player by. */
public final class PlayerTarget {
    public final NavController navController;

    public PlayerTarget(NavController navController) {
        this.navController = navController;
    }
}
