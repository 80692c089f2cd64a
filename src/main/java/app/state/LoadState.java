/*
 * Four states a load can report: complete, loading, failed or ended.
 */
package app.state;

public enum LoadState {
   Complete,
   Loading,
   Fail,
   End;
}
