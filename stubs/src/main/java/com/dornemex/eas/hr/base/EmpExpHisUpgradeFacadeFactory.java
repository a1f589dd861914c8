// Stand-in for the platform's com.dornemex.eas.hr.base.EmpExpHisUpgradeFacadeFactory: the factory of the experience-summary facade.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;

public class EmpExpHisUpgradeFacadeFactory
{
    public static IEmpExpHisUpgradeFacade getRemoteInstance() throws BOSException
    {
        // The stand-in keeps no experience summaries beyond the T_HR_EmpPostExperienceHis rows the caller writes.
        return new IEmpExpHisUpgradeFacade() { public void upgradeAllForMan() { } };
    }
}
