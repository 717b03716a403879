package unnamed

/** An option chosen in a list dialog: its value. */
class SelectedOption(@JvmField val value: String?)
