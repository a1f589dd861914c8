/*
 * Base of the check service facade. Each public operation passes its arguments unchanged to a
 * protected abstract method of the same name with a leading underscore and casts the result to
 * Map, so all behavior, validation and error handling live in the subclass. The operations cover
 * building invoke parameter maps for check, report query, create, cancel and confirm, writing back
 * their results, grouping org unit ids, and testing selected ids against an org unit. Nothing here
 * holds state, so at this level calls need no fixed order.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.JSONUtils;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ICheckAbs;
import com.dornemex.eas.tm.common.invoicePool.NotDeductibleTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.utils.TMJsonParser;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckQueryDataInfo;
import com.dornemex.eas.tm.im.ps.CheckQueryInfo;
import com.dornemex.eas.tm.im.util.CheckAbsUtil;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import org.apache.log4j.Logger;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import java.util.*;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.im.ps.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractCheckServiceFacadeControllerBean extends AbstractBizControllerBean implements CheckServiceFacadeController
{
    /**
     * Fixed BOS type id of this facade; a new BOSObjectType is built on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("28525805");
    }
    /**
     * The params map goes straight to _buildCheckInvokeParam, and a null map is passed on as it
     * is.
     */
    public Map buildCheckInvokeParam(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_buildCheckInvokeParam(ctx, params);
    }
    /**
     * A concrete subclass must implement all eleven abstract methods. The public wrappers are not
     * final, so a subclass can also override them.
     */
    protected abstract Map _buildCheckInvokeParam(Context ctx, Map param) throws BOSException, EASBizException;
    /**
     * The report query, create and cancel builders share one shape, map in and map out, each
     * through its own abstract method.
     */
    public Map buildRptQueryInvokeParam(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_buildRptQueryInvokeParam(ctx, params);
    }
    protected abstract Map _buildRptQueryInvokeParam(Context ctx, Map param) throws BOSException, EASBizException;
    public Map buildRptCreateInvokeParam(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_buildRptCreateInvokeParam(ctx, params);
    }
    protected abstract Map _buildRptCreateInvokeParam(Context ctx, Map param) throws BOSException, EASBizException;
    public Map buildRptCancelInvokeParam(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_buildRptCancelInvokeParam(ctx, params);
    }
    protected abstract Map _buildRptCancelInvokeParam(Context ctx, Map param) throws BOSException, EASBizException;
    public Map buildConfirmInvokeParam(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_buildConfirmInvokeParam(ctx, params);
    }
    protected abstract Map _buildConfirmInvokeParam(Context ctx, Map param) throws BOSException, EASBizException;
    /**
     * checkReWrite, dealCheckQueryData, rptCancelReWirte and confirmReWrite also take and return
     * maps, and the subclass alone defines their keys.
     */
    public Map checkReWrite(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_checkReWrite(ctx, params);
    }
    protected abstract Map _checkReWrite(Context ctx, Map params) throws BOSException, EASBizException;
    public Map dealCheckQueryData(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_dealCheckQueryData(ctx, params);
    }
    protected abstract Map _dealCheckQueryData(Context ctx, Map params) throws BOSException, EASBizException;
    public Map rptCancelReWirte(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_rptCancelReWirte(ctx, params);
    }
    protected abstract Map _rptCancelReWirte(Context ctx, Map params) throws BOSException, EASBizException;
    public Map confirmReWrite(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_confirmReWrite(ctx, params);
    }
    protected abstract Map _confirmReWrite(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * The set of org unit ids is passed on as it is. _groupByOrgTaxNo declares only BOSException,
     * so a subclass cannot throw EASBizException from it, even though this method declares it.
     */
    public Map groupByOrgTaxNo(Context ctx, Set orgUnitIDs) throws BOSException, EASBizException
    {
        return (Map)_groupByOrgTaxNo(ctx, orgUnitIDs);
    }
    protected abstract Map _groupByOrgTaxNo(Context ctx, Set ids) throws BOSException;
    /**
     * orgUnitId goes in as the third argument, which the abstract method names actionName; the
     * list of selected ids is passed unchanged.
     */
    public Map checkInvoiceIsCanDeduct(Context ctx, List selectedIds, String orgUnitId) throws BOSException, EASBizException
    {
        return (Map)_checkInvoiceIsCanDeduct(ctx, selectedIds, orgUnitId);
    }
    protected abstract Map _checkInvoiceIsCanDeduct(Context ctx, List ids, String actionName) throws BOSException, EASBizException;
}
