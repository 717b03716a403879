package unnamed

/** A choice dialog's callback, given the index of the option picked (ReflectiveDialogs). */
interface Delegate : OneArgFunction
