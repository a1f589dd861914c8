/*
 * Declares the service for tax archive bills on top of ICoreBillBase. Read lookups return one
 * TaxArchiveInfo by primary key, key plus selector, or OQL string, or a TaxArchiveCollection with
 * no filter, an EntityViewInfo or OQL. Two further operations take a Map and return a Map.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

import java.util.Map;

public interface ITaxArchive extends ICoreBillBase{
    public TaxArchiveCollection getTaxArchiveCollection() throws BOSException;
    public TaxArchiveCollection getTaxArchiveCollection(EntityViewInfo view) throws BOSException;
    public TaxArchiveCollection getTaxArchiveCollection(String oql) throws BOSException;
    public TaxArchiveInfo getTaxArchiveInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxArchiveInfo getTaxArchiveInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxArchiveInfo getTaxArchiveInfo(String oql) throws BOSException, EASBizException;
    /**
     * Both map operations use raw Map in and out, so key and value types are agreed only between
     * caller and implementation, and either call may fail with BOSException or EASBizException.
     */
    public Map getArchiveInfo(Map archiveCodeList)throws BOSException, EASBizException;
    public Map updateAttachment(Map attId)throws BOSException, EASBizException;
}
