/*
 * Single-method callback with a no-argument completion hook.
 */
package app.movie;

public interface MovieCallback {

    public void onComplete();
}
