/*
 * Declares the data-access contract for auto make invoice scheme records on top of IDataBase. It
 * repeats the basedata pattern of exists, get, addnew, update, updatePartial, updateBigObject,
 * getPKList, collection reads and delete. Each of these is addressed by IObjectPK, FilterInfo or
 * OQL string. It adds two further operations, cancel and cancelCancel, which take a key plus a
 * model. The collection reads and updateBigObject declare only BOSException.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.IDataBase;

public interface IAutoMakeInvoiceScheme extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public AutoMakeInvoiceSchemeInfo getAutoMakeInvoiceSchemeInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector narrows which fields of the scheme are loaded for the given key.
     */
    public AutoMakeInvoiceSchemeInfo getAutoMakeInvoiceSchemeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public AutoMakeInvoiceSchemeInfo getAutoMakeInvoiceSchemeInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(AutoMakeInvoiceSchemeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, AutoMakeInvoiceSchemeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, AutoMakeInvoiceSchemeInfo model) throws BOSException, EASBizException;
    public void updatePartial(AutoMakeInvoiceSchemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, AutoMakeInvoiceSchemeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Only this getPKList form accepts a SorterItemCollection, paired with a FilterInfo.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public AutoMakeInvoiceSchemeCollection getAutoMakeInvoiceSchemeCollection() throws BOSException;
    public AutoMakeInvoiceSchemeCollection getAutoMakeInvoiceSchemeCollection(EntityViewInfo view) throws BOSException;
    public AutoMakeInvoiceSchemeCollection getAutoMakeInvoiceSchemeCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * cancel and cancelCancel take the model as the general CoreBaseInfo type rather than
     * AutoMakeInvoiceSchemeInfo. Both methods declare BOSException and EASBizException.
     */
    public void cancel(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException;
    public void cancelCancel(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException;
}
