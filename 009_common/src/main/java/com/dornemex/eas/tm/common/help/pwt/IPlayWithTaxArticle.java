/*
 * Declares the business-control contract for the article entity held in PlayWithTaxArticleInfo:
 * existence checks, reads, inserts, updates and deletes, with results returned as single Info
 * objects, key arrays or PlayWithTaxArticleCollection. Callers get an implementation from
 * PlayWithTaxArticleFactory, and every method reports failures as BOSException.
 */
package com.dornemex.eas.tm.common.help.pwt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;

public interface IPlayWithTaxArticle extends IBizCtrl
{
    /**
     * Lookups come in overloads that pick records by primary key, by a FilterInfo condition or by
     * an OQL query string.
     */
    public boolean exists(IObjectPK pk) throws BOSException;
    public boolean exists(FilterInfo filter) throws BOSException;
    public boolean exists(String oql) throws BOSException;
    public PlayWithTaxArticleInfo getValue(IObjectPK pk) throws BOSException;
    public PlayWithTaxArticleInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException;
    public PlayWithTaxArticleInfo getValue(String oql) throws BOSException;
    /**
     * Two insert forms: one returns a key for the new record, the other stores the model under a
     * key the caller supplies.
     */
    public IObjectPK addnew(PlayWithTaxArticleInfo model) throws BOSException;
    public void addnew(IObjectPK pk, PlayWithTaxArticleInfo model) throws BOSException;
    public void update(IObjectPK pk, PlayWithTaxArticleInfo model) throws BOSException;
    public void updatePartial(PlayWithTaxArticleInfo model, SelectorItemCollection selector) throws BOSException;
    public void updateBigObject(IObjectPK pk, PlayWithTaxArticleInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException;
    public IObjectPK[] getPKList() throws BOSException;
    public IObjectPK[] getPKList(String oql) throws BOSException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException;
    public PlayWithTaxArticleCollection getCollection() throws BOSException;
    public PlayWithTaxArticleCollection getCollection(EntityViewInfo view) throws BOSException;
    public PlayWithTaxArticleCollection getCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or by OQL returns a key array, while deleting by an explicit key array
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException;
    public IObjectPK[] delete(String oql) throws BOSException;
    public void delete(IObjectPK[] arrayPK) throws BOSException;

}
