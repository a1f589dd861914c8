/*
 * Defines the server-side entry points for a tax classification code page: loading tree data,
 * loading grid rows for a chosen node, running an advanced query, and refreshing the page for a
 * node id. Each public method forwards its arguments unchanged to an abstract hook and returns
 * that hook's Map, so every behaviour lives in a concrete subclass. No state is kept here.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.tm.im.app.*;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractTaxClassificationCodeFacadeControllerBean extends AbstractBizControllerBean implements TaxClassificationCodeFacadeController
{
    /**
     * Returns a newly created BOSObjectType for a fixed code string on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("4E929071");
    }
    public Map loadTreeData(Context ctx) throws BOSException, EASBizException
    {
        return (Map)_loadTreeData(ctx);
    }
    /**
     * Subclasses must implement all four hooks; until they do, the class cannot be instantiated,
     * and the layout of each returned Map is decided entirely by the implementation.
     */
    protected abstract Map _loadTreeData(Context ctx) throws BOSException, EASBizException;
    public Map loadGridData(Context ctx, String curNodeId) throws BOSException, EASBizException
    {
        // curNodeId reaches the hook as given, so a null or unknown id is handled only by the
        // subclass.
        return (Map)_loadGridData(ctx, curNodeId);
    }
    protected abstract Map _loadGridData(Context ctx, String curNodeId) throws BOSException, EASBizException;
    /**
     * The advanced query filter is a raw Map handed to the hook without inspection.
     */
    public Map getAdvanceQueryData(Context ctx, Map advQryFilter) throws BOSException, EASBizException
    {
        return (Map)_getAdvanceQueryData(ctx, advQryFilter);
    }
    protected abstract Map _getAdvanceQueryData(Context ctx, Map advQryFilter) throws BOSException, EASBizException;
    public Map refreshPageDataById(Context ctx, String curNodeId) throws BOSException, EASBizException
    {
        return (Map)_refreshPageDataById(ctx, curNodeId);
    }
    protected abstract Map _refreshPageDataById(Context ctx, String curNodeId) throws BOSException, EASBizException;
}
