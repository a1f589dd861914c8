/*
 * Declares CRUD access to ProductCompanyInfo records directly on IBizCtrl, using the generic names
 * getValue and getCollection. It also adds two calls that take a company or OQL string together
 * with a components string and return a String.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

/**
 * Every CRUD member declares only BOSException, and only the two allocation methods at the end
 * also declare EASBizException.
 */
public interface IProductCompany extends IBizCtrl
{
    public boolean exists(IObjectPK pk) throws BOSException;
    public boolean exists(FilterInfo filter) throws BOSException;
    public boolean exists(String oql) throws BOSException;
    public ProductCompanyInfo getValue(IObjectPK pk) throws BOSException;
    /**
     * Same lookup as getValue by key, with a SelectorItemCollection passed alongside.
     */
    public ProductCompanyInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException;
    public ProductCompanyInfo getValue(String oql) throws BOSException;
    /**
     * Returns the new key, while the two-argument overload below stores the model under a key the
     * caller supplies.
     */
    public IObjectPK addnew(ProductCompanyInfo model) throws BOSException;
    public void addnew(IObjectPK pk, ProductCompanyInfo model) throws BOSException;
    public void update(IObjectPK pk, ProductCompanyInfo model) throws BOSException;
    public void updatePartial(ProductCompanyInfo model, SelectorItemCollection selector) throws BOSException;
    public void updateBigObject(IObjectPK pk, ProductCompanyInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException;
    public IObjectPK[] getPKList() throws BOSException;
    public IObjectPK[] getPKList(String oql) throws BOSException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException;
    public ProductCompanyCollection getCollection() throws BOSException;
    public ProductCompanyCollection getCollection(EntityViewInfo view) throws BOSException;
    public ProductCompanyCollection getCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the single-key and key-array
     * deletes return void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException;
    public IObjectPK[] delete(String oql) throws BOSException;
    public void delete(IObjectPK[] arrayPK) throws BOSException;
    /**
     * productAllocation takes an OQL string and a component, while productReverseAllocation takes
     * a company and a components string. Both return a String.
     */
    public String productAllocation(String oql, String component) throws BOSException, EASBizException;
    public String productReverseAllocation(String company, java.lang.String components) throws BOSException, EASBizException;
}
