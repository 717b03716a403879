package unnamed

/** Which selection handles a text field shows. */
enum class HandleVisibility { None, Selection, Cursor }
