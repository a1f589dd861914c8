/*
 * Contract for RptBillRange bills, built on ICoreBillBase. It offers standard persistence by key,
 * FilterInfo or oql, plus three batch operations over Sets of ids. cancel, cancelCancel and
 * batchDelete each return an untyped ArrayList, so callers must know from the implementation what
 * the list holds. Single-record and write methods declare EASBizException, while updateBigObject
 * and the collection reads declare only BOSException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;
import java.util.ArrayList;
import java.util.Set;

public interface IRptBillRange extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public RptBillRangeInfo getRptBillRangeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public RptBillRangeInfo getRptBillRangeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public RptBillRangeInfo getRptBillRangeInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(RptBillRangeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, RptBillRangeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, RptBillRangeInfo model) throws BOSException, EASBizException;
    public void updatePartial(RptBillRangeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, RptBillRangeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public RptBillRangeCollection getRptBillRangeCollection() throws BOSException;
    public RptBillRangeCollection getRptBillRangeCollection(EntityViewInfo view) throws BOSException;
    public RptBillRangeCollection getRptBillRangeCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or oql returns the affected keys, whereas the array form below returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo param) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Applies the operation to every id in the Set and returns a raw ArrayList whose contents the
     * implementation decides.
     */
    public ArrayList cancel(Set Ids) throws BOSException, EASBizException;
    /**
     * Takes the same ids cancel accepts and has the same Set-in, ArrayList-out shape.
     */
    public ArrayList cancelCancel(Set Ids) throws BOSException, EASBizException;
    /**
     * Set-based deletion that is separate from delete(IObjectPK[]): this form takes a Set and
     * returns an ArrayList, while the array form returns void.
     */
    public ArrayList batchDelete(Set idList) throws BOSException, EASBizException;
}
