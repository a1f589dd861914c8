/*
 * Business-control contract with three calls: load a List for an array of item parameter strings,
 * save one IObjectValue, and clear item data for a report id string.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import java.util.List;

public interface ITaxItemFormulaFacade extends IBizCtrl
{
    public List loadItemParamaters(String[] itemParameters) throws BOSException, EASBizException;
    public void saveItemData(IObjectValue ovfdata) throws BOSException, EASBizException;
    public void clearItemData(String reoprtId) throws BOSException, EASBizException;
}
