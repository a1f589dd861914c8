/*
 * Declares the facade for account checking. It reads bill data in pages from a start row and
 * count, checks a supplier password given a URL, and updates relation data from a list of entries.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public abstract interface ICheckAccountFacade extends IBizCtrl
{
    public Map takeBillData(String billType, int fromRow, int count) throws BOSException, EASBizException;
    public void checkSupplierPassword(String url) throws BOSException, EASBizException;
    public void updateRelationsData(List entryInfos) throws BOSException, EASBizException;
}
