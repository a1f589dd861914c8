/*
 * Report controller built on CommRptBaseControllerBean. getData and match each pass RptParams to
 * an abstract hook that a subclass implements, cast the hook's reply back to RptParams, and let
 * exceptions through unchanged.
 */
package com.dornemex.eas.tm.im.app;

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
import com.dornemex.eas.framework.report.app.CommRptBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractRelationMatchFacadeControllerBean extends CommRptBaseControllerBean implements RelationMatchFacadeController
{
    /**
     * Returns a fixed object type for this report controller.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D32B605C");
    }
    /**
     * Both entry points share one shape: parameters go in and parameters come out. A caller reads
     * its answer from the returned RptParams, which the hook may or may not build as a new object.
     */
    public RptParams getData(Context ctx, RptParams params) throws BOSException, EASBizException
    {
        return (RptParams)_getData(ctx, params);
    }
    protected abstract RptParams _getData(Context ctx, RptParams params) throws BOSException, EASBizException;
    public RptParams match(Context ctx, RptParams params) throws BOSException, EASBizException
    {
        return (RptParams)_match(ctx, params);
    }
    /**
     * A subclass supplies the matching step here. It receives the caller's RptParams unchanged.
     */
    protected abstract RptParams _match(Context ctx, RptParams params) throws BOSException, EASBizException;
}
