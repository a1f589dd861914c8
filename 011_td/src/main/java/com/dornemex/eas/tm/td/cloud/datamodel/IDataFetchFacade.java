/*
 * Exposes one remote operation that takes a data fetch id and a condition, both Strings, and
 * returns a String.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

public interface IDataFetchFacade extends IBizCtrl
{
    public String getConditionSQLPreview(String dataFetchId, String dataFetchCondition) throws BOSException, EASBizException;
}
