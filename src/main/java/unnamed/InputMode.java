/*
 * Three input modes: default, accepting user input, or preventing it.
 */
package unnamed;

public enum InputMode {
   Default,
   UserInput,
   PreventUserInput;
}
