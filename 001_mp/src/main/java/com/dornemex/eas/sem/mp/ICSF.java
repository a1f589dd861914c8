/*
 * Declares the CSF contract on top of IDataBase. It offers the usual lookups of one CSFInfo or a
 * CSFCollection by key, selector, view or OQL, plus importDataFromParent, which takes an array of
 * selected keys with an orgMap and returns a List.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import java.util.HashMap;
import java.util.List;

public interface ICSF extends IDataBase
{
    public CSFInfo getCSFInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CSFInfo getCSFInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CSFInfo getCSFInfo(String oql) throws BOSException, EASBizException;
    public CSFCollection getCSFCollection() throws BOSException;
    public CSFCollection getCSFCollection(EntityViewInfo view) throws BOSException;
    public CSFCollection getCSFCollection(String oql) throws BOSException;
    /**
     * The HashMap and the returned List are raw types, so their key and element types are not
     * fixed by this signature and callers must cast.
     */
    public List importDataFromParent(IObjectPK[] selectedPKs, HashMap orgMap) throws BOSException, EASBizException;
}
