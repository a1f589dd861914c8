/*
 * Gives the invoice rewrite facade its entity type and two download entry points, one for a bill
 * query and one for a single bill query. Each public method passes the context and parameter map
 * to a protected hook and returns the map the hook gives back. Both hooks return null here, so a
 * caller gets null until a subclass overrides them. The public methods check nothing, so a null or
 * empty params map reaches the hook exactly as given.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.MeasureUnitCollection;
import com.dornemex.eas.basedata.assistant.MeasureUnitFactory;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.common.comm.msg.result.MakeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.util.IMUtils;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.tm.im.common.comm.app.PwyServiceReWriteFacadeControllerBean;
import com.dornemex.eas.tm.im.common.comm.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractMakeInvoiceReWriteFacadeControllerBean extends PwyServiceReWriteFacadeControllerBean implements MakeInvoiceReWriteFacadeController
{
    /**
     * Builds a fresh BOSObjectType from a fixed string on every call instead of keeping one
     * instance, so two calls never return the same object; editing the string changes the type
     * this bean reports.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("EEB415CD");
    }
    /**
     * Delegates without validation, so whatever _billQueryDownload returns goes straight back to
     * the caller, including null.
     */
    public Map billQueryDownload(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_billQueryDownload(ctx, params);
    }
    /**
     * Default hook returns null for any input, so callers must treat null as no result until a
     * subclass supplies the query logic.
     */
    protected Map _billQueryDownload(Context ctx, Map params) throws BOSException, EASBizException
    {
        return null;
    }
    /**
     * Same pass-through shape as billQueryDownload but bound to its own hook, so overriding one
     * download path leaves the other returning null.
     */
    public Map billSingleQueryDownload(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_billSingleQueryDownload(ctx, params);
    }
    /**
     * Returns null by default; a subclass that serves single-bill downloads must override this
     * hook, because the public method adds nothing of its own.
     */
    protected Map _billSingleQueryDownload(Context ctx, Map params) throws BOSException, EASBizException
    {
        return null;
    }
}
