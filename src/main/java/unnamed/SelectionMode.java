package unnamed;

/**
 * Declaration order sets ordinal(): None 0, Selection 1, Cursor 2.
 */
public enum SelectionMode {
   None,
   Selection,
   Cursor;
}
