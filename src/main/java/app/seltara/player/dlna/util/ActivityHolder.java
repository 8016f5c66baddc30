package app.seltara.player.dlna.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The casting activities that are alive, in the order they were created.
 */
public final class ActivityHolder {
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
