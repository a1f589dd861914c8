/*
 * Declares the report facade for relation matching. On top of the report operations inherited from
 * ICommRptBase, it adds two calls. Each takes an RptParams bundle and returns another, so requests
 * and results travel in the same parameter type.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.app.CommRptBaseController;
import com.dornemex.eas.framework.report.util.RptParams;
import java.rmi.RemoteException;
import com.dornemex.eas.framework.report.util.RptTableColumn;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.tm.im.app.*;


public interface IRelationMatchFacade extends ICommRptBase
{
    /**
     * Hands the report parameters over and receives the report data back as a separate RptParams.
     * Callers read results from the returned object.
     */
    public RptParams getData(RptParams params) throws BOSException, EASBizException;
    /**
     * Has the same RptParams-in, RptParams-out shape as getData, and fails with the same two
     * exception types.
     */
    public RptParams match(RptParams params) throws BOSException, EASBizException;
}
