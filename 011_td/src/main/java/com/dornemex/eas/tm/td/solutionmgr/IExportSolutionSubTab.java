/*
 * Declares the business-control contract for ExportSolutionSubTabInfo records. It covers existence
 * checks, single-record reads, inserts, updates, deletes, and queries that return keys or
 * collections. Most operations come in three lookup forms: by IObjectPK, by FilterInfo (sometimes
 * with a SorterItemCollection or a full EntityViewInfo), or by an OQL string. Every call can throw
 * BOSException.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;

public interface IExportSolutionSubTab extends IBizCtrl
{
    public boolean exists(IObjectPK pk) throws BOSException;
    public boolean exists(FilterInfo filter) throws BOSException;
    public boolean exists(String oql) throws BOSException;
    public ExportSolutionSubTabInfo getValue(IObjectPK pk) throws BOSException;
    public ExportSolutionSubTabInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException;
    public ExportSolutionSubTabInfo getValue(String oql) throws BOSException;
    /**
     * There are two insert forms: this one returns the key of the new record, while the next takes
     * a key supplied by the caller and returns nothing.
     */
    public IObjectPK addnew(ExportSolutionSubTabInfo model) throws BOSException;
    public void addnew(IObjectPK pk, ExportSolutionSubTabInfo model) throws BOSException;
    public void update(IObjectPK pk, ExportSolutionSubTabInfo model) throws BOSException;
    /**
     * Unlike update, no separate key is passed here, so the record has to be identified through
     * the model itself, with the selector passed alongside it.
     */
    public void updatePartial(ExportSolutionSubTabInfo model, SelectorItemCollection selector) throws BOSException;
    public void updateBigObject(IObjectPK pk, ExportSolutionSubTabInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException;
    public IObjectPK[] getPKList() throws BOSException;
    public IObjectPK[] getPKList(String oql) throws BOSException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException;
    public ExportSolutionSubTabCollection getCollection() throws BOSException;
    public ExportSolutionSubTabCollection getCollection(EntityViewInfo view) throws BOSException;
    public ExportSolutionSubTabCollection getCollection(String oql) throws BOSException;
    /**
     * These two deletes return an array of keys, while the key-array delete below returns nothing.
     * They omit the public modifier, which changes nothing because interface methods are public
     * anyway.
     */
    IObjectPK[] delete(FilterInfo filter) throws BOSException;
    IObjectPK[] delete(String oql) throws BOSException;
    public void delete(IObjectPK[] arrayPK)throws BOSException;
}
