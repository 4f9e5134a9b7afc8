/*
 * Tracks one of two conditions chosen by kind and reports each as state 1 or 2: kind 0 reads power
 * save mode, kind 1 decides whether it is night. getIntentFilter gives the broadcasts that signal
 * a change for that kind, and refresh calls source.update(true, true). For night, getState reuses
 * the cached TwilightState until expiresAt passes. After that it recomputes from the newer last
 * known network or GPS location with TwilightCalculator and stores the answer with a new expiry.
 * With no location it falls back to the hour of the day.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class ConditionTracker extends ConditionTrackerBase {
    // 0 tracks power save mode, 1 tracks day/night time
    public final int kind;
    /**
     * PowerManager for kind 0, LineChartHelper for kind 1; getState casts it back according to
     * kind.
     */
    public final Object owner;
    public final ConditionOwner source;

    public ConditionTracker(ConditionOwner conditionOwner, Context context) {
        super(conditionOwner);
        this.kind = 0;
        this.source = conditionOwner;
        this.owner = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public ConditionTracker(ConditionOwner conditionOwner, LineChartHelper lineChartHelper) {
        super(conditionOwner);
        this.kind = 1;
        this.source = conditionOwner;
        this.owner = lineChartHelper;
    }

    @Override // unnamed.ConditionTrackerBase
    public final IntentFilter getIntentFilter() {
        // Any kind other than 0 takes the time branch.
        switch (this.kind) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.TIME_SET");
                intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                // TIME_TICK is broadcast every minute, so while this filter is in use the night
                // state is rechecked at least that often.
                intentFilter2.addAction("android.intent.action.TIME_TICK");
                return intentFilter2;
        }
    }

    @Override // unnamed.ConditionTrackerBase
    public final int getState() {
        String str;
        boolean z = false;
        switch (this.kind) {
            case 0:
                // 1 means power save is off, 2 means it is on.
                return !PowerSaveHelper.isPowerSaveMode((PowerManager) this.owner) ? 1 : 2;
            default:
                LineChartHelper lineChartHelper = (LineChartHelper) this.owner;
                TwilightState twilightState = ((TwilightState) lineChartHelper.state);
                LocationManager locationManager = ((LocationManager) lineChartHelper.locationManager);
                // While the cached expiry is still in the future, no location lookup happens.
                if (twilightState.expiresAt > System.currentTimeMillis()) {
                    z = twilightState.isNight;
                } else {
                    Context context = (Context) lineChartHelper.context;
                    Location location;
                    // Only a result of 0 lets the network provider be queried; otherwise the
                    // network location stays null.
                    if (PermissionHelper.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        str = "TwilightManager";
                        location = null;
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                location = locationManager.getLastKnownLocation("network");
                            }
                        } catch (Exception e) {
                            // Any exception from the provider check or lookup is logged and leaves
                            // the network location null.
                            Log.d(str, "Failed to get last known location", e);
                        }
                    } else {
                        str = "TwilightManager";
                        location = null;
                    }
                    Location location2 = null;
                    if (PermissionHelper.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                location2 = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e2) {
                            Log.d(str, "Failed to get last known location", e2);
                        }
                    }
                    // Prefer the newer of the two known locations
                    if (location2 == null || location == null ? location2 != null : location2.getTime() > location.getTime()) {
                        location = location2;
                    }
                    if (location != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // One calculator is created lazily and shared; each calculate call
                        // overwrites its fields, so every read must follow the call it belongs to.
                        if (TwilightCalculator.instance == null) {
                            TwilightCalculator.instance = new TwilightCalculator();
                        }
                        TwilightCalculator twilightCalculator = TwilightCalculator.instance;
                        // The calculator runs for yesterday, today and tomorrow. Only today's
                        // night state, sunset and sunrise and tomorrow's sunrise are read.
                        twilightCalculator.calculate(location.getLatitude(), location.getLongitude(), currentTimeMillis - 86400000);
                        // 86400000 ms is one day; this run for the current time sets the
                        // nightState, sunset and sunrise read next.
                        twilightCalculator.calculate(location.getLatitude(), location.getLongitude(), currentTimeMillis);
                        if (twilightCalculator.nightState == 1) {
                            z = true;
                        }
                        long nextUpdate = twilightCalculator.sunset;
                        long todaySunrise = twilightCalculator.sunrise;
                        // This run for tomorrow is needed only for its sunrise, used once today's
                        // sunset has passed.
                        twilightCalculator.calculate(location.getLatitude(), location.getLongitude(), 86400000 + currentTimeMillis);
                        long tomorrowSunrise = twilightCalculator.sunrise;
                        // If the calculator gives -1 for today's sunset or sunrise, the answer
                        // simply expires 12 hours (43200000 ms) from now.
                        if (nextUpdate == -1 || todaySunrise == -1) {
                            currentTimeMillis += 43200000;
                        } else {
                            // Example with sunrise 06:00 and sunset 18:00: at 20:00 the next
                            // change is tomorrow's sunrise, at 05:00 today's sunrise, and at 12:00
                            // nextUpdate stays at today's sunset.
                            if (currentTimeMillis > nextUpdate) {
                                nextUpdate = tomorrowSunrise;
                            } else if (currentTimeMillis <= todaySunrise) {
                                nextUpdate = todaySunrise;
                            }
                            // Expiry is one minute after the chosen time; for example, a
                            // nextUpdate at 18:00 expires at 18:01.
                            currentTimeMillis = nextUpdate + 60000;
                        }
                        // Caching the result lets calls before the expiry skip the location
                        // lookup.
                        twilightState.isNight = z;
                        twilightState.expiresAt = currentTimeMillis;
                    } else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Calendar field 11 is HOUR_OF_DAY; hours 22 through 5 count as night, so
                        // 23 is night and 6 is day. This fallback is not cached, so the next call
                        // tries the location again.
                        int i2 = Calendar.getInstance().get(11);
                        z = i2 < 6 || i2 >= 22;
                    }
                }
                // 2 for night, 1 for day.
                return !z ? 1 : 2;
        }
    }

    @Override // unnamed.ConditionTrackerBase
    public final void refresh() {
        // Both kinds notify the owner in the same way.
        switch (this.kind) {
            case 0:
                this.source.update(true, true);
                return;
            default:
                this.source.update(true, true);
                return;
        }
    }
}
