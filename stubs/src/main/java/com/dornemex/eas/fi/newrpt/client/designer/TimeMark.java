// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.TimeMark.
package com.dornemex.eas.fi.newrpt.client.designer;

public class TimeMark
{
}
