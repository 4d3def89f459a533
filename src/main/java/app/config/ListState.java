/*
 * Holds no state; PlayerManager.getInstance takes one and ignores it.
 */
package app.config;

public class ListState {
}
