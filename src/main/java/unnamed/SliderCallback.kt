package unnamed

/** A slider's drag gesture callback (kind 19 over its [SliderState]); nothing calls it here. */
class SliderCallback(val kind: Int, val owner: Any?)
