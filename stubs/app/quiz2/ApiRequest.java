// Stand-in for a Play services internal (not served): the per-key request record ReportDispatcher and
// BaseRequestPolicy read; only its client and its call count.
package app.quiz2;

public class ApiRequest<O> {
    public c4.a_2.e_2 client;
    public int callCount;
}
