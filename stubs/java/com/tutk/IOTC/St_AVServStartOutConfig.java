/* Stand-in for the TUTK P2P SDK struct St_AVServStartOutConfig (vendor SDK, not served on Maven Central): the app reads none of its fields. */
package com.tutk.IOTC;

public class St_AVServStartOutConfig {
}
