package quaviza.mostlikelyto;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records the events that Game sends to App Center Analytics, which drops them when not started. */
@Implements(Analytics.class)
public class ShadowAnalytics {
    static final List<String> events = new ArrayList<>();

    @Implementation
    protected static void trackEvent(String name) {
        events.add(name);
    }

    @Implementation
    protected static void trackEvent(String name, Map<String, String> properties) {
        events.add(name + properties);
    }
}
