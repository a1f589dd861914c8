/*
 * Declares the service contract for TaxSeparationInfo bills. Beyond the standard existence, read,
 * insert, update, delete and query methods, it adds a lookup keyed by a sale order id, a delete
 * keyed by a make-invoice id, a combined separation step driven by one TaxSeparationParamInfo,
 * invoice generation from a separation bill, and bulk import of a TaxSeparationCollection. Most
 * methods declare both BOSException and EASBizException; updateBigObject and the three collection
 * getters declare only BOSException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillBase;

import java.util.List;
import java.util.Map;

public abstract interface ITaxSeparation extends IBillBase
{
    /**
     * Returns a raw Map whose key and value types the signature does not fix, so callers must know
     * what the implementation stores in it.
     */
    public Map getSeparationCount(String saleOrderId) throws BOSException, EASBizException;
    /**
     * Takes a make-invoice id rather than an IObjectPK, so the bills affected are selected by that
     * id, not by their own primary key.
     */
    public void deleteByMakeInvoice(String makeInvoiceId) throws BOSException, EASBizException;
    
    /**
     * 合并后的拆分方法
     * @param params
     * @throws BOSException
     * @throws EASBizException
     */
    public void taxPriceSeparateNew(TaxSeparationParamInfo params) throws BOSException, EASBizException;
    
    /**
     * 
     * 功能描述：根据拆分单生成发票
     *  
     * @param billId
     *            拆分单的ID
     * @return
     * @throws BOSException
     * @throws EASBizException
     *
     */
    public InvoiceActionInfo generateInvoice(String billId) throws BOSException, EASBizException;

    /**
     * 
     * 功能描述：导入拆分数据
     *  
     * @param coll
     * @return
     * @throws BOSException
     * @throws EASBizException
     *
     */
    public List importBills(TaxSeparationCollection coll) throws BOSException, EASBizException;
    
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Reads use the entity-specific name getTaxSeparationInfo; the overloads take a key, a key
     * plus selector, or an oql string.
     */
    public TaxSeparationInfo getTaxSeparationInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxSeparationInfo getTaxSeparationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxSeparationInfo getTaxSeparationInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxSeparationInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxSeparationInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxSeparationInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxSeparationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update and updatePartial above, which also declare
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TaxSeparationInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * All three collection getters declare only BOSException.
     */
    public TaxSeparationCollection getTaxSeparationCollection() throws BOSException;
    public TaxSeparationCollection getTaxSeparationCollection(EntityViewInfo view) throws BOSException;
    public TaxSeparationCollection getTaxSeparationCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;    
}
