/*
 * Data-access contract for export solution condition records, obtained through
 * ExportSolutionConditionFactory. Lookups, reads, key lists and deletes come in overloads taking a
 * primary key, a FilterInfo or an OQL string, and results come back as ExportSolutionConditionInfo
 * or ExportSolutionConditionCollection. Every method declares only BOSException.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;

public interface IExportSolutionCondition extends IBizCtrl
{
    public boolean exists(IObjectPK pk) throws BOSException;
    public boolean exists(FilterInfo filter) throws BOSException;
    public boolean exists(String oql) throws BOSException;
    public ExportSolutionConditionInfo getValue(IObjectPK pk) throws BOSException;
    public ExportSolutionConditionInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException;
    public ExportSolutionConditionInfo getValue(String oql) throws BOSException;
    /**
     * Returns the key of the new record, while the overload below takes a key the caller supplies.
     */
    public IObjectPK addnew(ExportSolutionConditionInfo model) throws BOSException;
    public void addnew(IObjectPK pk, ExportSolutionConditionInfo model) throws BOSException;
    public void update(IObjectPK pk, ExportSolutionConditionInfo model) throws BOSException;
    /**
     * Unlike update, takes no key, only the model and a SelectorItemCollection of fields.
     */
    public void updatePartial(ExportSolutionConditionInfo model, SelectorItemCollection selector) throws BOSException;
    public void updateBigObject(IObjectPK pk, ExportSolutionConditionInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException;    
    public IObjectPK[] getPKList() throws BOSException;
    public IObjectPK[] getPKList(String oql) throws BOSException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException;
    public ExportSolutionConditionCollection getCollection() throws BOSException;
    public ExportSolutionConditionCollection getCollection(EntityViewInfo evi) throws BOSException;
    public ExportSolutionConditionCollection getCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an IObjectPK array, whereas the array overload below returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException;
    public IObjectPK[] delete(String oql) throws BOSException;
    public void delete(IObjectPK[] pks) throws BOSException;
}
