/*
 * Declares an IBizCtrl facade whose four calls pass untyped Map and List values. Their keys and
 * element types are therefore not checked by the compiler, and every call may throw BOSException
 * or EASBizException.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface ITaxStructureFacade extends IBizCtrl
{

    public Map getNextItemNumberBySheet(java.lang.String sheetId,int dynNum) throws BOSException, EASBizException;
    public Map saveReportItems(List models) throws BOSException, EASBizException;
    public Map synchFormulaData(Map data) throws BOSException, EASBizException;
    public Map getItemDataByDim(List models,java.lang.String name) throws BOSException, EASBizException;
}
