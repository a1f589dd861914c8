/*
 * Declares read access to CompanyBaseInfoInfo records over ICoreBillBase: a collection query with
 * no argument, an EntityViewInfo or an OQL string, and a single-record fetch by key, key with
 * SelectorItemCollection, or OQL.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ICompanyBaseInfo extends ICoreBillBase
{
    public CompanyBaseInfoCollection getCompanyBaseInfoCollection() throws BOSException;
    public CompanyBaseInfoCollection getCompanyBaseInfoCollection(EntityViewInfo view) throws BOSException;
    public CompanyBaseInfoCollection getCompanyBaseInfoCollection(String oql) throws BOSException;
    /**
     * The single-record forms add EASBizException to the BOSException declared by the collection
     * forms.
     */
    public CompanyBaseInfoInfo getCompanyBaseInfoInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CompanyBaseInfoInfo getCompanyBaseInfoInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CompanyBaseInfoInfo getCompanyBaseInfoInfo(String oql) throws BOSException, EASBizException;
}
