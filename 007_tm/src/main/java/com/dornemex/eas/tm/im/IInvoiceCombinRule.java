/*
 * Declares the operations callers use on InvoiceCombinRuleInfo records on top of IBillBase:
 * existence checks, single-record reads, inserts, full and partial updates, deletes and list
 * queries. Each can be keyed by a primary key, a FilterInfo, an EntityViewInfo or an OQL string.
 * Records travel in and out as InvoiceCombinRuleInfo, and sets of them come back as
 * InvoiceCombinRuleCollection.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillBase;

public abstract interface IInvoiceCombinRule extends IBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(String oql) throws BOSException, EASBizException;
    /**
     * There are two insert forms: this one returns the key of the new record, and the next takes a
     * key supplied by the caller and returns nothing.
     */
    public IObjectPK addnew(InvoiceCombinRuleInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, InvoiceCombinRuleInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceCombinRuleInfo model) throws BOSException, EASBizException;
    public void updatePartial(InvoiceCombinRuleInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update, so callers need not catch EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, InvoiceCombinRuleInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Despite its name, the oql parameter is a FilterInfo, paired here with a sort list.
     */
    public IObjectPK[] getPKList(FilterInfo oql, SorterItemCollection sortList) throws BOSException, EASBizException;
    public InvoiceCombinRuleCollection getInvoiceCombinRuleCollection() throws BOSException;
    public InvoiceCombinRuleCollection getInvoiceCombinRuleCollection(EntityViewInfo view) throws BOSException;
    public InvoiceCombinRuleCollection getInvoiceCombinRuleCollection(String oql) throws BOSException;
    /**
     * The filter and OQL forms of delete return an array of keys, while the key-array form returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filterInf) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
	public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * This is the one method not shared with IInvoiceWarning. It takes the creator as a plain
     * string and returns an untyped IObjectValue, so callers needing typed fields must cast.
     */
    public IObjectValue getRuleByCreator(String creator) throws BOSException, EASBizException;

}
