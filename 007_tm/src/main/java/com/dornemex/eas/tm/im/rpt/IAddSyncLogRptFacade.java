package com.dornemex.eas.tm.im.rpt;

import com.dornemex.eas.framework.report.ICommRptBase;

/**
 * Interface adding no methods to ICommRptBase; it is the type the factory returns and the facade
 * registers under.
 */
public interface IAddSyncLogRptFacade extends ICommRptBase
{
}
