/*
 * Declares the tax inspection bill service on ICoreBillBase. It offers the same existence, read,
 * insert, update and delete set as the other bill interfaces here. It adds state actions on a
 * single bill key and map-based helpers for status numbers, company parameters and initial data.
 * The state actions come in pairs, audit with unAudit and close with unClose.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

import java.util.Map;

public interface ITaxInspect extends ICoreBillBase{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxInspectInfo getTaxInspectInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxInspectInfo getTaxInspectInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxInspectInfo getTaxInspectInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxInspectInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxInspectInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxInspectInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxInspectInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TaxInspectInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sii) throws BOSException, EASBizException;
    public TaxInspectCollection getTaxInspectCollection() throws BOSException;
    public TaxInspectCollection getTaxInspectCollection(EntityViewInfo view) throws BOSException;
    public TaxInspectCollection getTaxInspectCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
    /**
     * Each state change acts on one bill key and returns void, so a caller learns that a change
     * was refused only through BOSException or EASBizException.
     */
    public void audit(IObjectPK pk)throws BOSException, EASBizException;
    public void unAudit(IObjectPK pk)throws BOSException, EASBizException;
    public void close(IObjectPK pk)throws BOSException, EASBizException;
    public void unClose(IObjectPK pk)throws BOSException, EASBizException;
    /**
     * Takes a raw Map of parameters and returns a raw Map; the key names are set only by the
     * implementation and its callers.
     */
    public Map getbizStatusNumber(Map params)throws BOSException, EASBizException;
    /**
     * Looks up by a company ID given as a String rather than an IObjectPK, and returns a raw Map.
     */
    public Map getCompanyParam(String companyID) throws BOSException, EASBizException;
    /**
     * Takes no arguments and returns a raw Map, unlike createNewData, which returns an
     * IObjectValue rather than a TaxInspectInfo.
     */
    public Map getInitData() throws BOSException, EASBizException;
    public IObjectValue createNewData() throws BOSException, EASBizException;

}
