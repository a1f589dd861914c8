// Stand-in for the platform's com.dornemex.eas.fi.rpt.util.NullUserObject.
package com.dornemex.eas.fi.rpt.util;

public class NullUserObject
{
}
