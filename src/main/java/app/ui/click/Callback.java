/*
 * A single no-argument, no-result hook that callers implement to be told an action happened.
 */
package app.ui.click;

public interface Callback {
    void onAction();
}
