/*
 * Contract for the single automatic state-sync call, which AutoTeFacade implements by delegating
 * to its controller.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

public interface IAutoTeFacade extends IBizCtrl
{
    /**
     *自动同步泰易状态
     */
    public void autoSyncTeState() throws BOSException, EASBizException;
}
