/*
 * Declares the operations callers can run on DataSourceToCalcFormulaInfo records, identified by
 * IObjectPK and built on ICoreBase. It has the same method set as IDataSourceToAccount, with
 * calcFormulaId in place of accountId in the two added methods. Those two methods take plain
 * strings: a lookup returning a raw Set, and an add method returning void. Only updateBigObject
 * and the three collection getters leave out EASBizException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

import java.util.Set;

public abstract interface IDataSourceToCalcFormula extends ICoreBase
{
    public abstract boolean exists(IObjectPK pk) throws BOSException, EASBizException;

    public abstract boolean exists(FilterInfo filter) throws BOSException, EASBizException;

    public abstract boolean exists(String oql) throws BOSException, EASBizException;

    public abstract DataSourceToCalcFormulaInfo getDataSourceToCalcFormulaInfo(IObjectPK pk) throws BOSException, EASBizException;

    /**
     * Takes a SelectorItemCollection with the key, so the caller can pass a selector along with
     * it.
     */
    public abstract DataSourceToCalcFormulaInfo getDataSourceToCalcFormulaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract DataSourceToCalcFormulaInfo getDataSourceToCalcFormulaInfo(String oql) throws BOSException, EASBizException;

    /**
     * Returns the new key, while the overload below accepts one from the caller and returns void.
     */
    public abstract IObjectPK addnew(DataSourceToCalcFormulaInfo model) throws BOSException, EASBizException;

    public abstract void addnew(IObjectPK pk, DataSourceToCalcFormulaInfo model) throws BOSException, EASBizException;

    public abstract void update(IObjectPK pk, DataSourceToCalcFormulaInfo model) throws BOSException, EASBizException;

    /**
     * Takes no separate key, only the model and a selector.
     */
    public abstract void updatePartial(DataSourceToCalcFormulaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract void updateBigObject(IObjectPK pk, DataSourceToCalcFormulaInfo model) throws BOSException;

    public abstract void delete(IObjectPK pk) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList() throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;

    /**
     * Combines a FilterInfo with a SorterItemCollection; the other key-list overloads take nothing
     * or an oql string.
     */
    public abstract IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;

    public abstract DataSourceToCalcFormulaCollection getDataSourceToCalcFormulaCollection() throws BOSException;

    public abstract DataSourceToCalcFormulaCollection getDataSourceToCalcFormulaCollection(EntityViewInfo view) throws BOSException;

    public abstract DataSourceToCalcFormulaCollection getDataSourceToCalcFormulaCollection(String oql) throws BOSException;

    /**
     * Filter and oql deletes return IObjectPK[]; single-key and key-array deletes return void.
     */
    public abstract IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;

    public abstract IObjectPK[] delete(String oql) throws BOSException, EASBizException;

    public abstract void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

    /**
     * Takes calcFormulaId, orgId and dataType as strings and returns a raw Set, so elements arrive
     * typed as Object and must be cast.
     */
    public abstract Set getDataSourceByCalcFormula(String calcFormulaId, String orgId, String dataType) throws BOSException, EASBizException;

    /**
     * Takes the same three strings as getDataSourceByCalcFormula plus dataSourceId, and returns
     * void.
     */
    public abstract void addCalcFormulaDataSource(String calcFormulaId, String orgId, String dataType, String dataSourceId) throws BOSException, EASBizException;
}
