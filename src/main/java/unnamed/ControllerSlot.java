package unnamed;

/** Where an activity keeps its view controller. */
public final class ControllerSlot {
    public ViewController controller;
}
