/*
 * Report facade contract on ICommRptBase with one query, queryTotal, which takes a parameter map
 * and returns an untyped ArrayList.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.ICommRptBase;

import java.util.ArrayList;
import java.util.Map;

public interface ITaxDeclarationProgressFacade extends ICommRptBase
{
    public ArrayList queryTotal(Map params) throws BOSException, EASBizException;
}
