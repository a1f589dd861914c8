/*
 * Declares the service operations for bills: overloads of exists, lookup, PK listing, collection
 * and delete that select by primary key, FilterInfo or OQL string, plus adding and updating. It
 * also declares setup helpers that load initial form data, rebuild a bill from context data,
 * produce a number from coding rules, find a bill's business unit organization, and batch-save
 * write-back bills while collecting changed BOT relations. Only the contracts are shown here.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ICoreBillBase;

import java.util.Map;

public interface IIMBillBase extends ICoreBillBase
{
    /**
     * The three exists overloads pick the bill by key, by FilterInfo or by OQL text; lookup, PK
     * listing and delete repeat this pattern.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public IMBillBaseInfo getIMBillBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * This overload takes a selector, which controls which fields of the bill are loaded.
     */
    public IMBillBaseInfo getIMBillBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IMBillBaseInfo getIMBillBaseInfo(String oql) throws BOSException, EASBizException;
    /**
     * This form returns the new key; the two-argument form below is given the key by the caller
     * instead.
     */
    public IObjectPK addnew(IMBillBaseInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, IMBillBaseInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, IMBillBaseInfo model) throws BOSException, EASBizException;
    /**
     * Takes no key argument, so the bill is identified by the model itself, and the selector names
     * the fields to write.
     */
    public void updatePartial(IMBillBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers do not have to handle EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, IMBillBaseInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The PK list overloads return keys only; the sorter in the filter form sets their order.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, unlike the single-bill lookups.
     */
    public IMBillBaseCollection getIMBillBaseCollection() throws BOSException;
    public IMBillBaseCollection getIMBillBaseCollection(EntityViewInfo view) throws BOSException;
    public IMBillBaseCollection getIMBillBaseCollection(String oql) throws BOSException;
    /**
     * Delete by filter or OQL returns an array of keys, while delete by an array of keys returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] ids) throws BOSException, EASBizException;
    
    
    
    /**
     * 
     * @param formID 元数据ID所在包.元数据简写ID<br>
     * @param orgUnitID 组织ID
     * @param paramMap 参数MAP,如果无参数可以传null
     * @return 如果返回MAP,则装的是所有的数据
     * <br>如果返回的是BOT_SINGLE或BOT_BATCH<br>则装的是关系MAP的信息实体<br>格式为Map<源单FID,HashMap<ToEntityNumber,BOTRelationInfo>>
     * <br>如果返回的是SINGLE或BATCH<br>则装的是目标单集合<br> Tuple.get(0)目标实体集合，Tuple.get(1)源实体与目标实体的关系
     * @throws BOSException
     * @throws EASBizException
     */
    public Map getInitData(String formID,String orgUnitID,Map paramMap) throws BOSException, EASBizException;
    
    /**
     * 将Map内的参数还原成单据与单据分录,单据分录的默认值
     * 
     * @param contextData
     *            需要还原数据or关系的表单数据包装
     * @param operateStateId
     *            当前操作时的单据状态
     * @return 设置完默认值后的单据
     * @throws BOSException
     * @throws EASBizException
     */
    public IObjectValue createNewData(String contextData, Map operateStateId) throws BOSException, EASBizException ;
    
    
    /**
     * 按编码规则生成编号
     * @param coreBillData     需要生成编码的单据
     * @param companyID 公司ID
     * @param orgUnitID 编码规则需要的组织参数
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public String getNewNumber(IObjectValue coreBillData, String companyID,String orgUnitID) throws BOSException, EASBizException ;
    
    /**
     * Takes any IObjectValue, not only an IMBillBaseInfo, and returns the organization id as a
     * string.
     */
    public String getBizUnitOrgID(IObjectValue obj) throws EASBizException,BOSException;


    /**
     * 批量反写保存单据，并将变动的BOT关系放入集合中（该方法在后台事务内）<br>
     * @param pks
     * @param backBills
     * @param state
     * @param relations
     * @throws BOSException
     * @throws EASBizException
     */
    public void batchReverseSave(IObjectPK[] pks, CoreBillBaseCollection backBills,BOTBillOperStateEnum state,BOTRelationCollection relations) throws BOSException, EASBizException;
}
