package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract interface IDataImportFacade extends IBizCtrl
{
    /**
     * Both the argument and the result are raw Maps, so the caller and implementation must agree
     * on their keys and value types.
     */
    public Map dataImport(Map param) throws BOSException, EASBizException;
}
