// Stand-in for Play services' MethodInvocation record (not served), under the minified name the code
// uses: only the constructor ReportDispatcher calls.
package e4;

public final class j_2 {
    public j_2(int methodKey, int statusCode, int errorCode, long startTimeMillis, long endTimeMillis,
               String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
    }
}
