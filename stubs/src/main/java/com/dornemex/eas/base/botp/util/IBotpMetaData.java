// Stand-in for the platform's com.dornemex.eas.base.botp.util.IBotpMetaData.
package com.dornemex.eas.base.botp.util;

public class IBotpMetaData
{
}
