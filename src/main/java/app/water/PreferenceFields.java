package app.water;

import kotlin.properties.ReadWriteProperty;

/**
 * The preference stores' delegates under the names their Java callers use. Each one reads and
 * writes the preference of the property it is handed, so the index into the store's property
 * array decides which preference it is.
 */
public interface PreferenceFields {
    ReadWriteProperty<Object, Object> analyticsOptOut = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> crashReportingEnabled = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> lastUpdateTime = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> betaFeatures = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> lastCheckTime = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> nextCheckTime = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> expiryTime = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> lastRefreshTime = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> keepScreenOn = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> region = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> backupRetention = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> buildNumber = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> firstIntPref = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> secondIntPref = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> thirdIntPref = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> firstLongPref = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> secondLongPref = PropertyAccess.INSTANCE;
    ReadWriteProperty<Object, Object> firstBoolPref = PropertyAccess.INSTANCE;
}
