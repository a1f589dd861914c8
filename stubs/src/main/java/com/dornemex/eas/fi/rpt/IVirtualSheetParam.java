// Stand-in for the platform's com.dornemex.eas.fi.rpt.IVirtualSheetParam.
package com.dornemex.eas.fi.rpt;

public interface IVirtualSheetParam extends com.dornemex.eas.framework.ICoreBillBase
{
}
