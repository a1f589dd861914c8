// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.client.CSClientUtils.
package com.dornemex.eas.basedata.master.cssp.client;

public class CSClientUtils
{
}
