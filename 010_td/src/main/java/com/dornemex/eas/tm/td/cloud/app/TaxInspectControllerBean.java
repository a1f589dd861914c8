/*
 * Carries the server-side rules for tax inspection bills. Saving and submitting recompute two
 * kinds of status: the status of each entry, taken from its inspection detail rows, and the bill's
 * overall bizStatus, taken from the set of entry statuses. Submit, audit, unaudit and delete each
 * check the bill status (InspectStatusEnum) first. Submit accepts SAVE or SUBMIT, audit needs
 * SUBMIT, and unaudit needs AUDIT, moves the bill back to SAVE and clears the audit stamp. A SQL
 * aggregate counts bills per item type for the companies the user may view, and helper calls
 * supply company parameters, the current user and a blank bill with an id.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.cloud.InspectBizStatusEnum;
import com.dornemex.eas.tm.td.cloud.InspectItemStatusEnum;
import com.dornemex.eas.tm.td.cloud.InspectStatusEnum;
import com.dornemex.eas.tm.td.cloud.ItemTypeEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.TaxInspectDetailCollection;
import com.dornemex.eas.tm.td.cloud.TaxInspectEntryCollection;
import com.dornemex.eas.tm.td.cloud.TaxInspectEntryInfo;
import com.dornemex.eas.tm.td.cloud.TaxInspectException;
import com.dornemex.eas.tm.td.cloud.TaxInspectFactory;
import com.dornemex.eas.tm.td.cloud.TaxInspectInfo;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxInspectControllerBean extends AbstractTaxInspectControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxInspectControllerBean");

    
    /**
     * Recomputes entry and bill statuses from the model's entries before passing it to
     * super._save.
     */
    protected void _save(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        TaxInspectInfo info = (TaxInspectInfo)model;
        checkBeforeSave(ctx, info);
        
        //更新业务状态
        this.setBizStatus(info);
        
        
        super._save(ctx, pk, model);
    }

    
    /**
     * The check receives a null pk; the duplicate test relies on the model's own id to exclude its
     * row.
     */
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        //编码重复性校验
        this.checkNumberDup(ctx, null, (CoreBillBaseInfo) model);
        
        TaxInspectInfo info = (TaxInspectInfo)model;
        
        //更新业务状态
        this.setBizStatus(info);

        
        return super._save(ctx, model);
    }
    
    //更新业务状态
    private void setBizStatus(TaxInspectInfo info){
        TaxInspectEntryCollection entry =info.getEntries();
        
        TaxInspectDetailCollection inspectDetail = null;
        TaxInspectEntryInfo entryInfo = null;
        int size = info.getEntries().size();
        
        //循环遍历整个明细
        for(int i=0; i<size; i++){
            entryInfo = info.getEntries().get(i);
            inspectDetail = entryInfo.getDetail();
            
            //非关闭并且子表中的核查明细分录记录数大于0
            if(!InspectItemStatusEnum.CLOSE.equals(entryInfo.getItemStatus()) 
                    && inspectDetail.size()>0){//核查中
                entryInfo.setItemStatus(InspectItemStatusEnum.DOING);
            }
        }
        
        //更新主表的业务状态
        if(entry.size()==0){
            info.setBizStatus(InspectBizStatusEnum.untreated);//未处理
        }else{
            //获取项目状态的集合
            Set bizStatusSet = new HashSet();
            size = entry.size();
            for(int i=0; i<size; i++){
                entryInfo = entry.get(i);
                bizStatusSet.add(entryInfo.getItemStatus());
            }
            
            InspectBizStatusEnum bizStatus = null;
            
            // The status set decides the result. For example, {DOING, CLOSE} gives loading, {UNDO,
            // CLOSE} gives loading, {UNDO} gives untreated, and {CLOSE} gives processed.
            if(bizStatusSet.contains(InspectItemStatusEnum.DOING)){//核查中
                bizStatus = InspectBizStatusEnum.loading;
            }else if(bizStatusSet.contains(InspectItemStatusEnum.UNDO) 
                    && bizStatusSet.contains(InspectItemStatusEnum.CLOSE)){//核查中
                bizStatus = InspectBizStatusEnum.loading;
            }else if(bizStatusSet.contains(InspectItemStatusEnum.UNDO)){//未处理
                bizStatus = InspectBizStatusEnum.untreated;
            }else{//已处理
                bizStatus = InspectBizStatusEnum.processed;
            }
            
            
            info.setBizStatus(bizStatus);
        }
    }
    
    

    
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // Checks the persisted status rather than the caller's copy.
        TaxInspectInfo info = TaxInspectFactory.getLocalInstance(ctx).getTaxInspectInfo(pk);
        checkBeforeDelete(ctx, info);
        super._delete(ctx, pk);
    }

    /**
     * Validates the status of the passed model, which must already be SAVE or SUBMIT. It then
     * forces SUBMIT and recomputes statuses before the inherited submit.
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        TaxInspectInfo info = (TaxInspectInfo)model;
        
        checkBeforeSubmit(ctx, info);
        
        info.setStatus(InspectStatusEnum.SUBMIT);
        
        //更新业务状态
        this.setBizStatus(info);
        
        
        return super._submit(ctx, model);
    }
    
    protected void _submit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException{
        // The passed model is not used here; the bill is reloaded by pk, and that reloaded copy is
        // validated, updated and handed to super._submit.
        TaxInspectInfo info = TaxInspectFactory.getLocalInstance(ctx).getTaxInspectInfo(pk);
        
        checkBeforeSubmit(ctx, info);
        
        info.setStatus(InspectStatusEnum.SUBMIT);
        
        //更新业务状态
        this.setBizStatus(info);
        
        
        super._submit(ctx, pk, info);
    }
    
    protected void _audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // Audit is allowed only from SUBMIT. The current user and the current time are recorded,
        // and the bill is written with super._update.
        TaxInspectInfo info = TaxInspectFactory.getLocalInstance(ctx).getTaxInspectInfo(pk);
        checkBeforeAudit(ctx, info);
        info.setStatus(InspectStatusEnum.AUDIT);
        info.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
        info.setAudittime(new Timestamp(new Date().getTime()));
        
        super._update(ctx, pk, info);
    }
    protected void _unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // Unaudit returns the bill to SAVE and clears the auditor and audit time that _audit set.
        TaxInspectInfo info = TaxInspectFactory.getLocalInstance(ctx).getTaxInspectInfo(pk);
        checkBeforeUnAudit(ctx, info);
        info.setStatus(InspectStatusEnum.SAVE);
        info.setAuditor(null);
        info.setAudittime(null);
        
        super._update(ctx, pk, info);
    }
    protected void _close(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    }
    
    
    
    //删除校验
    private void checkBeforeDelete(Context ctx, TaxInspectInfo info) throws BOSException, EASBizException
    {
        // Deletion is allowed only for bills in SUBMIT or SAVE status; an audited bill, for
        // example, is rejected.
        if(InspectStatusEnum.SUBMIT.equals(info.getStatus()) || InspectStatusEnum.SAVE.equals(info.getStatus())){
            
        }else{
            throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR);
        }
    }
    
    //保存校验
    private void  checkBeforeSave(Context ctx, TaxInspectInfo info) throws BOSException, EASBizException{
    }

    protected boolean _checkNumberDup(Context ctx, IObjectPK pk, IObjectValue model)
            throws EASBizException, BOSException
        {

            CoreBillBaseInfo coreBillBaseInfo = (CoreBillBaseInfo)model;
            FilterInfo filter = new FilterInfo();
            // Matches rows with the same number. When the model has an id, a second item excludes
            // that id so that a bill does not clash with itself.
            FilterItemInfo filterItem = new FilterItemInfo("number", coreBillBaseInfo.getString("number"), CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);

            if(coreBillBaseInfo.getId()!=null) {
                filter.getFilterItems().add(new FilterItemInfo("id", coreBillBaseInfo.getId().toString(), CompareType.NOTEQUALS));
            }

            if(this._exists(ctx, filter))
                throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[]{coreBillBaseInfo.getString("number"),""});

            return true;
        }
    
    //提交校验
    private void checkBeforeSubmit(Context ctx, TaxInspectInfo info) throws BOSException, EASBizException
    {
        // SUBMIT is accepted as well as SAVE, so a submitted bill can be submitted again.
        if(InspectStatusEnum.SUBMIT.equals(info.getStatus()) || InspectStatusEnum.SAVE.equals(info.getStatus())){
            
        }else{
            throw new TDCloudException(TDCloudException.SUBMIT_STATUS_ERROR);
        }
    }
    
    //审核校验
    private void checkBeforeAudit(Context ctx, TaxInspectInfo info) throws BOSException, EASBizException
    {
        if(InspectStatusEnum.SUBMIT.equals(info.getStatus())){
            
        }else{
            throw new TDCloudException(TDCloudException.AUDIT_STATUS_ERROR);
        }
    }
    
    //反审核校验
    private void checkBeforeUnAudit(Context ctx, TaxInspectInfo info) throws BOSException, EASBizException
    {
        if(InspectStatusEnum.AUDIT.equals(info.getStatus())){
            
        }else{
            throw new TDCloudException(TDCloudException.UNAUDIT_STATUS_ERROR);
        }
        
        //当单据的云平台业务状态为已处理时，校验不通过

        if(InspectBizStatusEnum.processed.equals(info.getBizStatus())){
            throw new TaxInspectException(TaxInspectException.COMPLETENOAUDIT);//单据已完成，不能反审核
        }
        
    }
    
    
    
    //关闭校验
    private void checkBeforeClose(Context ctx, TaxInspectInfo info) throws BOSException, EASBizException
    {
    }
    
    //反关闭
    protected void _unClose(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    }
    
    
    //反关闭校验
    private void checkBeforeUnClose(Context ctx, TaxInspectInfo info) throws BOSException, EASBizException
    {
    }
    
    

    /**
     * 按稽查事项类型统计当前权限组织下的税务稽查单数量
     * @param ctx
     * @param param
     *      bizStatus:业务状态过滤
     *      curCompanyId:当前公司
     * @return
     * 
     * @throws BOSException
     * @throws EASBizException
     */
    protected Map _getbizStatusNumber(Context ctx, Map param) throws BOSException, EASBizException 
    {
        //判断当前状态
        int bizStatus = param.get("bizStatus")!=null?(Integer)param.get("bizStatus"):2;
        
        
        
        // The periods arrive as strings.
        String periodFrom = (String)param.get("periodFrom");
        String periodTo = (String)param.get("periodTo");
        
        //去掉-号
        if(periodFrom!=null) periodFrom = periodFrom.replace("-", "");
        // Every '-' is removed, so a value such as 12-34 becomes 1234 before it is compared with
        // period.FNumber.
        if(periodTo!=null) periodTo = periodTo.replace("-", "");
        
        Map result = new HashMap();
        Set res = new HashSet();
        
        Map item = new HashMap();
        
        List itemTypes = ItemTypeEnum.getEnumList();
        
        // One row per FitemType with its bill count. The period join is used only for the optional
        // period range below.
        String sql = "select FitemType,count(1) as count from T_TD_TaxInspect as t";
        sql+=" left join t_bd_period as period on t.FINSPECTORPERIODID = period.fid";
        
        //区分当前企业权限下所有的组织
        OrgUnitCollection companys = TDUtils.getAuthOrgByPermItem(ctx, OrgType.Company, "td_taxinspect_view");

        // Ids of the companies the user holds the view permission for.
        HashSet companyids = new HashSet();
        for(int i=0;i<companys.size();i++){
            companyids.add(companys.get(i).getId().toString());
        }
        
        HashSet companyOrgids = new HashSet();
        
        HashSet curCompanyId = new HashSet();
        
        if(param.get("curCompanyId")!=null){
            curCompanyId.add(param.get("curCompanyId"));
            
            // companyOrgids is filled only when curCompanyId is given. Otherwise it stays empty,
            // and the retainAll below then empties companyids.
            TDUtils.getCompanyOrgUnitIds(ctx, curCompanyId, companyOrgids);
        }
        
        if(companyids.size()>0){
            // Keeps only the permitted companies that also lie under the current company; for
            // example, a permitted set {A,B,C} and a current-company set {B,D} leave {B}.
            companyids.retainAll(companyOrgids);
        }
        
        //避免in条件为空
        companyids.add("");
        
        // The empty string added just above guarantees the IN list has at least one value even
        // when no company survives.
        sql+=" where FCompanyID in ("+CollectionUtil.convertSet2String(companyids,",",true)+")";
        
        //bizStatus为0时统计业务状态0和1，为1时统计业务状态2
        if(param.get("bizStatus")!=null)
        {
            // A bizStatus other than 0 or 1 adds no status filter.
            if(0==bizStatus)
            {
                sql += " and FBizStatus in ('"+0+"','"+1+"') ";
            }
            else if(1==bizStatus)
            {
                sql += " and FBizStatus = '"+2+"'";
            }
        }
        
        // The period bounds are bound as parameters in the same order as their ? markers, from
        // then to, and an empty string skips that bound.
        List sqlParams = new ArrayList();
        if(periodFrom!=null && periodFrom.length()>0){
            sql += " and period.FNumber >= ?";
            sqlParams.add(periodFrom);
        }
        if(periodTo!=null && periodTo.length()>0){
            sql += " and period.FNumber <= ?";
            sqlParams.add(periodTo);
        }
        
        sql+=" group by FitemType";
        
        IRowSet rs = DbUtil.executeQuery(ctx, sql, sqlParams.toArray());
        
        int count = 0;
        
        Map itemMap = new HashMap();
        
        // Every ItemTypeEnum value is seeded with count 0, so item types without any rows still
        // appear in the result.
        for(int i=0; i<itemTypes.size(); i++){
            item = new HashMap();
            item.put("itemName", ((ItemTypeEnum)itemTypes.get(i)).getAlias());
            item.put("itemValue", ((ItemTypeEnum)itemTypes.get(i)).getValue());
            item.put("count", count);
            
            
            // The map is keyed by the enum value so that each query row can be matched by its
            // FitemType text.
            itemMap.put(((ItemTypeEnum)itemTypes.get(i)).getValue(), item);
            res.add(item);
        }
        
        try {
            while(rs.next()){
                String itemType = rs.getString("FitemType");//事项类型
                count = rs.getInt("count");//数量
                
                // Replaces the seeded 0 of the matching item type with the counted number.
                item = (Map)itemMap.get(itemType);
                
                item.put("count", count);
            }
        } catch (SQLException e) {
            // A JDBC failure while reading rows surfaces as BOSException.
            throw new BOSException(e);
        }
        
        
        // The result holds only "data", an unordered set of maps with the keys itemName, itemValue
        // and count.
        result.put("data", res);
        
        return result;
    }

    protected Map _getCompanyParam(Context ctx, String companyID) throws BOSException, EASBizException
    {
        Map ret = new HashMap();
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Selects the company's tax base records whose state is "1".
        filter.getFilterItems().add(new FilterItemInfo("company.id", companyID, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
        view.setFilter(filter);
        TaxBaseCollection taxBaseColl = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseCollection(view);
        TaxBaseInfo taxBaseInfo = null;
        // When several records match, the first one returned is used; when none match, taxBaseInfo
        // is null.
        if(taxBaseColl.size() > 0){
        	taxBaseInfo = taxBaseColl.get(0);
        }
        ret.put("taxBaseInfo", taxBaseInfo);
        
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        // Loads all company fields plus the full accountPeriodType reference.
        sic.add(new SelectorItemInfo("accountPeriodType.*"));
        CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(companyID), sic);
        ret.put("company", company);

        // Reads company parameter VATD005 through TDUtils.getBooleanParam and returns it under
        // isModifyOnlyDuty.
        boolean isModifyOnlyDuty = TDUtils.getBooleanParam(ctx, companyID, "VATD005");
        ret.put("isModifyOnlyDuty", isModifyOnlyDuty);
        
        return ret;
    }
    
    protected Map _getInitData(Context ctx) throws BOSException, EASBizException
    {
        Map ret = new HashMap();
        
        // The only key returned is "user", holding the current user from the context.
        ret.put("user", ContextUtil.getCurrentUserInfo(ctx));
        
        return ret;
    }
    
    protected IObjectValue _createNewData(Context ctx) throws BOSException, EASBizException
    {
        TaxInspectInfo info = new TaxInspectInfo();
        
        // The id comes from BOSUuid.create with a fixed type string; no other field is set and
        // nothing is saved.
        info.setId(BOSUuid.create("FB6B3A1D"));
        
        return info;
    }
}
