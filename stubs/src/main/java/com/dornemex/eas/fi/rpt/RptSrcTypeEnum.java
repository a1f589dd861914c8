// Stand-in for the platform's com.dornemex.eas.fi.rpt.RptSrcTypeEnum.
package com.dornemex.eas.fi.rpt;

public class RptSrcTypeEnum
{
}
