// Stand-in for the platform's com.dornemex.eas.scm.common.client.PrecisionConfigUI.
package com.dornemex.eas.scm.common.client;

public class PrecisionConfigUI
{
}
