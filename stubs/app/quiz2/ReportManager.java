// Stand-in for Play services' API manager (not served): only what ReportDispatcher reads, the reporting
// switch, the requests by key and the handler reports are posted to. Reporting is off here.
package app.quiz2;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class ReportManager {
    public final Map<ApiKey<?>, ApiRequest<?>> requests = new HashMap<>();
    public Handler handler;

    public boolean isReportingEnabled() {
        return false;
    }
}
