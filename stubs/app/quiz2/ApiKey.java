// Stand-in for Play services' ApiKey (not served): ReportDispatcher only holds one and looks it up.
package app.quiz2;

public final class ApiKey<O> {
}
