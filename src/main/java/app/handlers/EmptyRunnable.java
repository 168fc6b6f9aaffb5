/*
 * Implements Runnable with a run method that does nothing.
 */
package app.handlers;

public final class EmptyRunnable implements Runnable {

  public EmptyRunnable() {
  }

  @Override
  public final void run() {
    // Intentionally empty
  }
}
