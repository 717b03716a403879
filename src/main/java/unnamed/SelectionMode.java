package unnamed;

/**
 * Declaration order sets ordinal(): None 0, Selection 1, Cursor 2.
 */
public enum SelectionMode {
   None,
   Selection,
   Cursor,
   /** No selection mode: what a list dialog falls back to once an option is chosen (CallbackLambda case 3). */
   NONE;
}
