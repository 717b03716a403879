package unnamed;

/** An action a key runs. */
public interface Action {
    void perform();
}
