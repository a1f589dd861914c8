/*
 * Data access contract for CalcFormulaInfo records on the plain data base interface. Most methods
 * follow the framework's standard pattern: existence checks, single reads, inserts, updates and
 * deletes addressed by primary key, filter or query string, plus collection reads. It adds a
 * default-formula lookup driven by a parameter map, and three batch actions that each take a set
 * of ids and return an ArrayList. updateBigObject, the collection reads and the default lookup
 * declare only BOSException, so they cannot raise EASBizException.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public interface ICalcFormula extends IDataBase
{
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CalcFormulaInfo getCalcFormulaInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CalcFormulaInfo getCalcFormulaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CalcFormulaInfo getCalcFormulaInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew returns the key assigned to the new record; the other stores the record under a
     * key the caller supplies.
     */
    public IObjectPK addnew(CalcFormulaInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CalcFormulaInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CalcFormulaInfo model) throws BOSException, EASBizException;
    public void updatePartial(CalcFormulaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, CalcFormulaInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Returns the keys matching the filter, with the sorter collection passed as the second
     * argument.
     */
    public IObjectPK[] getPKList(FilterInfo finfo, SorterItemCollection receiver) throws BOSException, EASBizException;
    public CalcFormulaCollection getCalcFormulaCollection() throws BOSException;
    public CalcFormulaCollection getCalcFormulaCollection(EntityViewInfo view) throws BOSException;
    public CalcFormulaCollection getCalcFormulaCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * This is the only lookup driven by a map rather than by a key or a query.
     */
    public CalcFormulaInfo getDefaultCalcFormula(Map paramsMap) throws BOSException;
    /**
     * cancel and cancelCancel take the same kind of id set and return an ArrayList, as deleteBatch
     * does.
     */
    public ArrayList cancel(Set IDSet) throws BOSException, EASBizException;
    public ArrayList cancelCancel(Set IDSet) throws BOSException, EASBizException;
    public ArrayList deleteBatch(Set IDSet) throws BOSException, EASBizException;
}
