/*
 * Declares the operations on LandTaxStandardEntryInfo records: existence checks, single reads,
 * inserts, full and partial updates, deletes, key listing and collection queries. Most operations
 * come in overloads keyed by an IObjectPK, a FilterInfo or an oql string, so a caller uses
 * whichever form of lookup it already holds. Single reads return a LandTaxStandardEntryInfo, and
 * bulk reads return a LandTaxStandardEntryCollection.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

/**
 * Extending ICoreBillEntryBase means an implementation must also meet that base contract, not only
 * the members listed here.
 */
public interface ILandTaxStandardEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector names which fields to load, while the one-argument form takes no selection.
     */
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * There are two insert forms: this one returns the key the record got, and the next one takes
     * a key the caller supplies and returns nothing.
     */
    public IObjectPK addnew(LandTaxStandardEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException, EASBizException;
    /**
     * No key is passed here, so the target record has to be identified through the model itself,
     * and the selector limits which fields are written.
     */
    public void updatePartial(LandTaxStandardEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Only BOSException is declared here, so callers need not catch EASBizException from this
     * write.
     */
    public void updateBigObject(IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortColl) throws BOSException, EASBizException;
    /**
     * The three collection queries declare only BOSException, unlike the key-based reads above
     * them.
     */
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection() throws BOSException;
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection(EntityViewInfo view) throws BOSException;
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection(String oql) throws BOSException;
	/**
	 * The filter and oql deletes return an IObjectPK array, while the single-key and key-array
	 * deletes return nothing.
	 */
	public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql)throws BOSException,EASBizException;
    public void delete(IObjectPK[] pks)throws BOSException,EASBizException;
}
