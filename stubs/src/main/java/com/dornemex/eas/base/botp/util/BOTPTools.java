// Stand-in for the platform's com.dornemex.eas.base.botp.util.BOTPTools.
package com.dornemex.eas.base.botp.util;

public class BOTPTools
{
}
