// Stand-in for kotlinx.coroutines' internal NotCompleted marker (not public API): the interface
// ActiveState implements; it has no members.
package app.tutor;

public interface d1_2 {
}
