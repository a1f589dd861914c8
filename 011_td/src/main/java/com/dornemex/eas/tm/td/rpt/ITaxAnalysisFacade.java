/*
 * Declares two service calls: one reads the data sources of a group by its ID, the other records a
 * data source for an item.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Set;

public interface ITaxAnalysisFacade extends IBizCtrl
{
    public Set getDataSourceByID(String groupID) throws BOSException, EASBizException;
    public void addAnlsDataSource(String itemID, String dataSouceID) throws BOSException, EASBizException;
}
