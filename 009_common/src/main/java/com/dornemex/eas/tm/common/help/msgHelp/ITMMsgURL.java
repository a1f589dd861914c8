/*
 * Declares the remote operations on help-message records that TMMsgURLFactory hands out: existence
 * checks, single and list reads, inserts, updates and deletes. Most are offered in overloads keyed
 * by primary key, filter or OQL query string. Every method may throw BOSException.
 * GenMsgUrlTextForWeb uses the getCollection overload that takes a view carrying selector, filter
 * and sorter.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;

public interface ITMMsgURL extends IBizCtrl
{
    public boolean exists(IObjectPK pk) throws BOSException;
    public boolean exists(FilterInfo filter) throws BOSException;
    public boolean exists(String oql) throws BOSException;
    public TMMsgURLInfo getValue(IObjectPK pk) throws BOSException;
    public TMMsgURLInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException;
    public TMMsgURLInfo getValue(String oql) throws BOSException;
    /**
     * This form returns a key, while the two-argument form takes the key from the caller.
     */
    public IObjectPK addnew(TMMsgURLInfo model) throws BOSException;
    public void addnew(IObjectPK pk, TMMsgURLInfo model) throws BOSException;
    public void update(IObjectPK pk, TMMsgURLInfo model) throws BOSException;
    /**
     * Takes a selector alongside the record, whereas update takes a key.
     */
    public void updatePartial(TMMsgURLInfo model, SelectorItemCollection selector) throws BOSException;
    public void updateBigObject(IObjectPK pk, TMMsgURLInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException;
    public IObjectPK[] getPKList() throws BOSException;
    public IObjectPK[] getPKList(String oql) throws BOSException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException;
    public TMMsgURLCollection getCollection() throws BOSException;
    public TMMsgURLCollection getCollection(EntityViewInfo evi) throws BOSException;
    public TMMsgURLCollection getCollection(String oql) throws BOSException;
    /**
     * The filter and query forms of delete return an array of keys; the array form returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException;
    public IObjectPK[] delete(String oql) throws BOSException;
    public void delete(IObjectPK[] arrayPK) throws BOSException;

}
