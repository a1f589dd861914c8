/*
 * Declares the business contract for InvoiceParamConfigInfo records on IDataBase. It offers the
 * usual read, existence, create, update and delete forms keyed by IObjectPK, FilterInfo or query
 * string. It adds active and inActive, which act on a set of ids at once rather than a single
 * record. Single reads return InvoiceParamConfigInfo and bulk reads return
 * InvoiceParamConfigCollection. The interface keeps no shared state, and nothing in it requires
 * one call before another.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.tm.im.InvoiceParamConfigException;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.eas.tm.im.basedata.app.*;


public interface IInvoiceParamConfig extends IDataBase
{
    /**
     * The three exists forms differ only in the kind of key passed. Each declares EASBizException
     * in addition to BOSException.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceParamConfigInfo getInvoiceParamConfigInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceParamConfigInfo getInvoiceParamConfigInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceParamConfigInfo getInvoiceParamConfigInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(InvoiceParamConfigInfo model) throws BOSException, EASBizException;
    /**
     * This overload takes the key from the caller and returns void, unlike the one above, which
     * returns an IObjectPK.
     */
    public void addnew(IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException, EASBizException;
    /**
     * The first parameter here is an InvoiceParamConfigInfo model, not an IObjectPK, and the
     * selector names the fields involved.
     */
    public void updatePartial(InvoiceParamConfigInfo pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException, so callers handle just that checked type for
     * this update path.
     */
    public void updateBigObject(IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public InvoiceParamConfigCollection getInvoiceParamConfigCollection() throws BOSException;
    public InvoiceParamConfigCollection getInvoiceParamConfigCollection(EntityViewInfo view) throws BOSException;
    public InvoiceParamConfigCollection getInvoiceParamConfigCollection(String oql) throws BOSException;
    /**
     * The filter and query-string deletes return an IObjectPK array, while the key-array delete
     * below returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * active and inActive both take a raw Set and return a raw ArrayList, so the signatures fix
     * neither element type. Callers must match whatever element type the implementation uses for
     * the ids and for the returned entries.
     */
    public ArrayList active(Set idSet) throws BOSException, EASBizException;
    public ArrayList inActive(Set idSet) throws BOSException, EASBizException;
}
