/*
 * Declares the facade that takes a collection of organization units and returns a result map from
 * addSync.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract interface IAddSyncDownloadInvFacade extends IBizCtrl
{
    public Map addSync(FullOrgUnitCollection orgColl) throws BOSException, EASBizException;
}
