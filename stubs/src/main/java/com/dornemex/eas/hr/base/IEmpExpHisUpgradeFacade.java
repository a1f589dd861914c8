// Stand-in for the platform's com.dornemex.eas.hr.base.IEmpExpHisUpgradeFacade: the facade that rebuilds employee experience summaries.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

public interface IEmpExpHisUpgradeFacade
{
    void upgradeAllForMan() throws BOSException, EASBizException;
}
