// Stand-in for the platform's com.dornemex.eas.fi.newrpt.SpreadHelper.
package com.dornemex.eas.fi.newrpt;

public class SpreadHelper
{
}
