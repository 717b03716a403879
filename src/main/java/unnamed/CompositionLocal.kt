package unnamed

/** A value of the composition that Java UI code reads with consume, under the name it gives it ([ThemeLocal]). */
abstract class CompositionLocal
