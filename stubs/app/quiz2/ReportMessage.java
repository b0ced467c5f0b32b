// Stand-in for a Play services internal (not served): the message ReportDispatcher posts, with only
// its constructor.
package app.quiz2;

public final class ReportMessage {
    public ReportMessage(e4.j_2 invocation, int version, long batchPeriod, int maxCalls) {
    }
}
