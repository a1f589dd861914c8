/*
 * Declares the data interface for combination rule settings, extending IDataBase. It offers lookup
 * by type, existence checks, retrieval, add, update, delete and key listing by primary key, filter
 * or query string, plus bulk status changes.
 */
package com.dornemex.eas.tm.im;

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

public abstract interface ICombinRuleSetting extends IDataBase
{
    /**
     * The second overload also takes a project context along with the type.
     */
    public Map getCombinRuleByType(String spectType) throws BOSException, EASBizException;
    public Map getCombinRuleByType(String spectType, String projectContext) throws BOSException, EASBizException;
    /**
     * Existence can be tested by primary key, by filter or by query string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CombinRuleSettingInfo getCombinRuleSettingInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CombinRuleSettingInfo getCombinRuleSettingInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CombinRuleSettingInfo getCombinRuleSettingInfo(String oql) throws BOSException, EASBizException;
    /**
     * addnew either returns a generated key or stores the model under a key the caller supplies.
     */
    public IObjectPK addnew(CombinRuleSettingInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CombinRuleSettingInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CombinRuleSettingInfo model) throws BOSException, EASBizException;
    public void updatePartial(CombinRuleSettingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, CombinRuleSettingInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo oql, SorterItemCollection sortList) throws BOSException, EASBizException;
    public CombinRuleSettingCollection getCombinRuleSettingCollection() throws BOSException;
    public CombinRuleSettingCollection getCombinRuleSettingCollection(EntityViewInfo oql) throws BOSException;
    public CombinRuleSettingCollection getCombinRuleSettingCollection(String oql) throws BOSException;
    /**
     * The filter and query string forms of delete return the keys they removed.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
    /**
     * Takes the IDs as a map and returns a boolean result.
     */
    public boolean setConbinRuleStatus(Map ids) throws BOSException;
    /**
     * setActive and setUnActive take a list of IDs and return a list.
     */
    public ArrayList setActive(ArrayList ids) throws BOSException, EASBizException;
    public ArrayList setUnActive(ArrayList ids) throws BOSException, EASBizException;
}
