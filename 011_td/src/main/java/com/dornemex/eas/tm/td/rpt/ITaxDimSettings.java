/*
 * Declares the persistence operations for dimension settings. It extends ICoreBase instead of
 * ITreeBase, matching a settings type that is not a tree node. The methods follow the same pattern
 * as the theme and item interfaces: existence, load, insert, update, key list, collection read and
 * delete, each with overloads by key, filter or OQL. Single loads return TaxDimSettingsInfo and
 * multi-row reads return TaxDimSettingsCollection.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface ITaxDimSettings extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Loads one dimension setting. The selector overload limits which properties are fetched.
     */
    public TaxDimSettingsInfo getTaxDimSettingsInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxDimSettingsInfo getTaxDimSettingsInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxDimSettingsInfo getTaxDimSettingsInfo(String oql) throws BOSException, EASBizException;
    /**
     * The first insert returns the key it assigns; the second uses the key passed in.
     */
    public IObjectPK addnew(TaxDimSettingsInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxDimSettingsInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxDimSettingsInfo model) throws BOSException, EASBizException;
    /**
     * No key argument here: only the model and a selector of the properties to write.
     */
    public void updatePartial(TaxDimSettingsInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * This update variant declares BOSException but not EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TaxDimSettingsInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Filter plus sorter gives an ordered key list; the other overloads take no filter or an OQL
     * string.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * These collection reads declare only BOSException.
     */
    public TaxDimSettingsCollection getTaxDimSettingsCollection() throws BOSException;
    public TaxDimSettingsCollection getTaxDimSettingsCollection(EntityViewInfo view) throws BOSException;
    public TaxDimSettingsCollection getTaxDimSettingsCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an array of keys; the key-array delete returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
