// Stand-in for the platform's com.dornemex.eas.framework.report.ICommRptBase.
package com.dornemex.eas.framework.report;

public interface ICommRptBase extends com.dornemex.bos.framework.IBizCtrl
{
}
