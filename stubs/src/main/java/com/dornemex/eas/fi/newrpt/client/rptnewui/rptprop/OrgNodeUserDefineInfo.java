// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo.
package com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop;

public class OrgNodeUserDefineInfo
{
}
