// Stand-in for kotlinx.coroutines' internal lock-free list head (not public API): the base class of
// ImmediateDispatcher, which calls none of its members.
package m7;

public class h_2 {
}
