/*
 * Declares read access to ParamImInfo records on top of IObjectBase, through a key, a key with a
 * selector, or an OQL string. It also offers collection reads and a lookup by a parameter string.
 * No insert, update or delete methods are declared in this file.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;

import java.util.List;

public interface IParamIm extends IObjectBase
{
    public ParamImInfo getParamImInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ParamImInfo getParamImInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ParamImInfo getParamImInfo(String oql) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, whereas the single-record getters also
     * declare EASBizException.
     */
    public ParamImCollection getParamImCollection() throws BOSException;
    public ParamImCollection getParamImCollection(EntityViewInfo view) throws BOSException;
    public ParamImCollection getParamImCollection(String oql) throws BOSException;
    /**
     * Takes a String parameter and returns a List, declaring both checked exceptions.
     */
    public List getParamByOpera(String parameter) throws BOSException, EASBizException;
}
