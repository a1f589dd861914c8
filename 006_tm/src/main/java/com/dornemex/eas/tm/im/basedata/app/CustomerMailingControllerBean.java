/*
 * Server-side controller for customer mailing records. The overriding public operations first
 * reset the context from the session, then pass control to the base class, which calls the
 * protected hooks defined here. Saving a new record runs in this order: trim the number, draw a
 * number from the coding rule if none is set, check required fields and duplicate numbers, then
 * check that only one enabled record exists per company/customer pairing. Status changes reload
 * the stored record, check its current status and write the new status. Deletion refuses enabled
 * records and returns the number to the coding rule. Two lookups serve default entries and sender
 * data to other callers.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.Context2;
import com.dornemex.bos.ContextUtils;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.CustomerMailingCollection;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryCollection;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingException;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerMailingInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingStatusEnum;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.basedata.MailTypeEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class CustomerMailingControllerBean extends AbstractCustomerMailingControllerBean
{
    
    /**
     * Only _getDefaultCustomerMailInfo writes to this logger, recording the lookup keys and the
     * number of records found.
     */
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.CustomerMailingControllerBean");

    /**
     * Order matters here. trimNumber runs before setNewNumber, so a number made only of spaces
     * becomes "" rather than null. setNewNumber then leaves it alone, and verifyRequiredFields
     * rejects it. The duplicate-number check passes the record's own id as the key.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
          CustomerMailingInfo info = (CustomerMailingInfo) model;
          trimNumber(ctx,info);
          setNewNumber(ctx, info);
          verifyRequiredFields(ctx, info);
          super._checkNumberDup(ctx, new ObjectUuidPK(info.getId()), info);
          verify(ctx,info);
    
          return super._addnew(ctx, model);
      
      }

    @Override
    public IObjectPK addnew(Context ctx, CustomerMailingInfo model) throws BOSException, EASBizException
    {
        // Every public override in this class starts with this context reset before the base class
        // runs its hook.
        updateContext(ctx);
        return super.addnew(ctx, model);
    }

    /**
     * No number is drawn on update. A record whose number is null or blank fails in
     * verifyRequiredFields instead of getting a new one.
     */
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        CustomerMailingInfo info = (CustomerMailingInfo) model;
        trimNumber(ctx,info);
        verifyRequiredFields(ctx,info);
        super._checkNumberDup(ctx, pk, info);
        verify(ctx,info);
        super._update(ctx, pk, info);
    }

    @Override
    public void update(Context ctx, IObjectPK pk, CustomerMailingInfo model) throws BOSException, EASBizException
    {
        updateContext(ctx);
        super.update(ctx, pk, model);
    }

    @Override
    public void save(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        updateContext(ctx);
        super.save(ctx, pk, model);
    }

    @Override
    public IObjectPK save(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException
    {
        updateContext(ctx);
        return super.save(ctx, model);
    }

    /**
     * Both submit overloads delegate to the base save rather than to a submit path, so a submit
     * stores the record the same way a save does.
     */
    public void submit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        updateContext(ctx);
        super.save(ctx, pk, model);
    }

    @Override
    public IObjectPK submit(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException
    {
        updateContext(ctx);
        return super.save(ctx, model);
    }

    /**
     * Runs its query only when the record being saved is Active. type records which keys are set:
     * 0 means company and customer, 1 means customer only, 2 means company only, and -1 means
     * neither. For -1 the query still runs on status alone, but a hit throws nothing because no
     * branch matches.
     */
    protected void verify(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        // 同一个公司与同一个客户有且只有一份资料管理档案处于启用状态
        int type = -1;
        CustomerMailingInfo info = (CustomerMailingInfo)model;
        if(info.getCompany() != null && info.getCustomer() != null)
        {
            type = 0;            
        }
        else if(info.getCustomer() != null)
        {
            type = 1;
        }
        else if(info.getCompany() != null)
        {
            type = 2;
        }
        StringBuffer sql = new StringBuffer();
        sql.append(" select 1 from T_TM_CustomerMailing ");
        sql.append(" where 1=1  "); 
        if(CustomerMailingStatusEnum.Active.equals(info.getStatus()))
        {
          // '2' is the stored status that the query treats as enabled, the same value marked 启用 in
          // the default-mail lookup.
          sql.append("  and FStatus = '2' ");
          if(type == 0)
          {
              sql.append(" and FCompanyID = '").append(info.getCompany().getId().toString()).append("'");
              sql.append(" and FCustomerID = '").append(info.getCustomer().getId().toString()).append("'");
          }
          else if(type == 1)
          {
              // The IS NULL test keeps scopes apart. An enabled record for customer C with company
              // A does not block a new customer-only record for C, and the same holds for type 2
              // with the keys swapped.
              sql.append(" and FCompanyID IS NULL");
              sql.append(" and FCustomerID = '").append(info.getCustomer().getId().toString()).append("'");
          }
          else if(type == 2)
          {
              sql.append(" and FCompanyID = '").append(info.getCompany().getId().toString()).append("'");
              sql.append(" and FCustomerID IS NULL");
          }
          // Leaving out the record's own id stops an enabled record that is saved again from
          // matching itself and failing.
          if(info.getId() != null)
          {
              sql.append(" and FID <> '").append(info.getId().toString()).append("'");
          }

          try
          {
              IRowSet rs = DbUtil.executeQuery(ctx,sql.toString());
              if(rs.next())
              {
                  // The error raised depends on which key pairing clashed, so the message names
                  // the kind of duplicate.
                  if(type == 0)
                  {
                      throw new CustomerMailingException(CustomerMailingException.VERIFYERROR1);
                  }
                  else if(type == 1)
                  {
                      throw new  CustomerMailingException(CustomerMailingException.VERIFYERROR2);
                  }
                  else if(type == 2)
                  {
                      throw new  CustomerMailingException(CustomerMailingException.VERIFYERROR3);
                  }
              }
          }
          catch (SQLException e)
          {
              throw new BOSException(e);
          }
        }
    }

    /**
     * Checks run in this order: number, then the key that mailType requires, then the entries.
     * SendMail needs a company and ReceiveMail needs a customer. Any other mail type needs
     * neither.
     */
    protected void verifyRequiredFields(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        CustomerMailingInfo info = (CustomerMailingInfo)model;
        // 单据编码
        if(StringUtils.isEmpty(info.getNumber()))
        {
            throw new IMException(IMException.ERRORMSG, new Object[] { getResource("CurrentNumber_NOT_NULL") });
        }
        // 公司或客户
        if(MailTypeEnum.SendMail.equals(info.getMailType()))
        {
            if(info.getCompany() == null)
            {
                throw new IMException(IMException.ERRORMSG, new Object[] { getResource("Company_NOT_NULL") });
            }
        }
        else if(MailTypeEnum.ReceiveMail.equals(info.getMailType()))
        {
            if(info.getCustomer() == null)
            {
                throw new IMException(IMException.ERRORMSG, new Object[] { getResource("Customer_NOT_NULL") });
            }
        }
        
        // 分录：邮箱与电话至少填一项
        CustomerMailingEntryCollection entries = info.getEntries();
        CustomerMailingEntryInfo entryInfo = null;
        StringBuffer msg = new StringBuffer();
        int size = entries.size();
        // Collects every bad row before throwing, so the user sees all of them at once. For
        // example, if rows 2 and 4 have neither a mailbox nor a telephone, one exception lists
        // rows 2 and 4 on separate lines, using 1-based numbers.
        for(int i = 0;i<size;i++)
        {
            entryInfo = entries.get(i);
            if(StringUtils.isEmpty(entryInfo.getMailbox()) && StringUtils.isEmpty(entryInfo.getTelephone()))
            {
                msg.append(getResource("Entry_MailBoxPhone_NOT_NULL",new Object[]{Integer.valueOf(i+1)})).append("\r\n");
            }
        }
        if(msg.length() > 0)
        {
            throw new IMException(IMException.ERRORMSG, new Object[] { msg.toString() });
        }
    }
    
    /**
     * Checks the status of the stored record, not of a caller copy, and refuses to delete an
     * enabled one. recycleNumber may reload fields by pk, so it runs before the base delete while
     * the row still exists.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        CustomerMailingInfo model = CustomerMailingFactory.getLocalInstance(ctx).getCustomerMailingInfo(pk);
        if(CustomerMailingStatusEnum.Active.equals(model.getStatus()))
        {
            throw new CustomerMailingException(CustomerMailingException.HASACTIVE);
        }
        // 回收号码
        recycleNumber(ctx, pk,model);
        super._delete(ctx, pk);
    }

    @Override
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        updateContext(ctx);
        super.delete(ctx, pk);
    }

    /**
     * Sets Active before calling this class's _update. That way trimming, required fields, the
     * duplicate-number check and verify's one-enabled-record rule all apply to activation.
     */
    @Override
    protected void _active(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        CustomerMailingInfo model = CustomerMailingFactory.getLocalInstance(ctx).getCustomerMailingInfo(pk);
        if(CustomerMailingStatusEnum.Active.equals(model.getStatus()))
        {
            throw new CustomerMailingException(CustomerMailingException.HASACTIVE);
        }
        model.setStatus(CustomerMailingStatusEnum.Active);
        _update(ctx,pk,model);
    }

    @Override
    public void active(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        updateContext(ctx);
        super.active(ctx, pk);
    }

    
    /**
     * Ignores the model passed in. It reloads the record by pk and re-enables it through the same
     * checked path as _active.
     */
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        CustomerMailingInfo info = CustomerMailingFactory.getLocalInstance(ctx).getCustomerMailingInfo(pk);
        if(CustomerMailingStatusEnum.Active.equals(info.getStatus()))
        {
            throw new CustomerMailingException(CustomerMailingException.HASACTIVE);
        }
        info.setStatus(CustomerMailingStatusEnum.Active);
        _update(ctx, pk, info);
    }

    @Override
    public void cancelCancel(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        updateContext(ctx);
        super.cancelCancel(ctx, pk, model);
    }

    /**
     * Writes through super._update, which skips the trimming, required-field, duplicate-number and
     * verify steps that _unActive goes through. verify only acts on Active records, so the
     * uniqueness rule is never in play when disabling.
     */
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        CustomerMailingInfo info = CustomerMailingFactory.getLocalInstance(ctx).getCustomerMailingInfo(pk);
        if(!CustomerMailingStatusEnum.Active.equals(info.getStatus()))
        {
            throw new CustomerMailingException(CustomerMailingException.NOTACTIVE);
        }
        info.setStatus(CustomerMailingStatusEnum.InActive);
        super._update(ctx, pk, info);
        
    }

    @Override
    public void cancel(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        updateContext(ctx);
        super.cancel(ctx, pk, model);
    }

    /**
     * Makes the same Active-to-InActive change as _cancel but through this class's _update. The
     * record must therefore still pass the required-field and duplicate-number checks.
     */
    @Override
    protected void _unActive(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        CustomerMailingInfo model = CustomerMailingFactory.getLocalInstance(ctx).getCustomerMailingInfo(pk);
        if(!CustomerMailingStatusEnum.Active.equals(model.getStatus()))
        {
            throw new CustomerMailingException(CustomerMailingException.NOTACTIVE);
        }
        model.setStatus(CustomerMailingStatusEnum.InActive);
        _update(ctx,pk,model);
    }

    @Override
    public void unActive(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        updateContext(ctx);
        super.unActive(ctx, pk);
    }

    /**
     * Looks up in two stages. The first query filters on the company and customer ids that are
     * present, plus the same mailType and enabled status. A parameter that is missing simply adds
     * no filter. If nothing matches, the second query keeps only the customer filter, so it can
     * return a record for any company. The result map is empty or holds the key "defaultEntry".
     */
    @Override
    protected Map _getDefaultCustomerMailInfo(Context ctx, Map param) throws BOSException, EASBizException
    {
        Map entryMap = new HashMap();
        EntityViewInfo viewInfo = new EntityViewInfo();
        String comOrgUnitId = (String) param.get("comOrgUnitId");
        String customerId = (String) param.get("customerId");
        logger.info("comOrgUnitId:"+comOrgUnitId+"  "+"customerId:"+customerId);
        ICustomerMailing iCustomer=CustomerMailingFactory.getLocalInstance(ctx);
        FilterInfo filter = new FilterInfo();
        //查询公司+客户同时满足
        SelectorItemCollection selectorColl = new SelectorItemCollection();
        selectorColl.add(new SelectorItemInfo("entries.companyName"));
        selectorColl.add(new SelectorItemInfo("entries.address"));
        selectorColl.add(new SelectorItemInfo("entries.postalcode"));
        selectorColl.add(new SelectorItemInfo("entries.mailbox"));
        selectorColl.add(new SelectorItemInfo("entries.contacts"));
        selectorColl.add(new SelectorItemInfo("entries.telephone"));
        selectorColl.add(new SelectorItemInfo("entries.isDefault"));
        viewInfo.setSelector(selectorColl);
        
        if(comOrgUnitId !=null){
            filter.getFilterItems().add(new FilterItemInfo("company.id", comOrgUnitId,CompareType.EQUALS));
        }
        if(customerId!=null){
            filter.getFilterItems().add(new FilterItemInfo("customer.id",customerId ,CompareType.EQUALS));
        }
        filter.getFilterItems().add(new FilterItemInfo("mailType", "1",CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("status", "2",CompareType.EQUALS));//启用
        viewInfo.setFilter(filter);
        // No sort order is set on viewInfo, so when several records match, the one taken as first
        // depends on the query result.
        CustomerMailingCollection col=iCustomer.getCustomerMailingCollection(viewInfo);
        if(col!= null && col.size()>0){
            logger.info("CustomerMailingCollectionSize:"+col.size());
            CustomerMailingInfo mailinfo=col.get(0);
            CustomerMailingEntryCollection entrycols=mailinfo.getEntries();
            entryMap=this.getdefaultEntry(entrycols);
        }else{
            //仅按客户查询
            filter.getFilterItems().clear();
            if(customerId!=null){
                filter.getFilterItems().add(new FilterItemInfo("customer.id",customerId ,CompareType.EQUALS));
            }
            filter.getFilterItems().add(new FilterItemInfo("mailType", "1",CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("status", "2",CompareType.EQUALS));//启用
            viewInfo.setFilter(filter);
            col=iCustomer.getCustomerMailingCollection(viewInfo);
            if(col!= null && col.size()>0){
                CustomerMailingInfo mailinfo=col.get(0);
                CustomerMailingEntryCollection entrycols=mailinfo.getEntries();
                entryMap=this.getdefaultEntry(entrycols);
            }
        }
        return entryMap;
    }
     
    /**取出默认值
     */
    private Map getdefaultEntry(CustomerMailingEntryCollection entrycols){
        Map entryMap = new HashMap();
        if(entrycols !=null && entrycols.size()>0){
            int size=entrycols.size();
            CustomerMailingEntryInfo defaultEntry=null;
            for(int i=0;i<size;i++){
                defaultEntry=entrycols.get(i);
                if(defaultEntry.isIsDefault()){
                    entryMap.put("defaultEntry", defaultEntry);
                    return entryMap;
                }
            }
        }
        return entryMap;
        
    }

    /**
     * Caches results by companyID + "_" + contacts. Company "X" with contact "Y" uses the key
     * "X_Y". A null cache turns caching off. Misses are not cached, so a lookup that found nothing
     * queries again next time. Only the first matching row is used, and the returned entry holds
     * just the address, telephone and company name.
     */
    @Override
    protected CustomerMailingEntryInfo _getSenderMailData(Context ctx, String companyID, String contacts, Map cache,
            Map params) throws BOSException, EASBizException
    {
        CustomerMailingEntryInfo entryInfo = null;
        String key = companyID+"_"+contacts;
        if(cache != null)
        {
            entryInfo = (CustomerMailingEntryInfo)cache.get(key);
        }
        if(entryInfo == null)
        {
            StringBuffer sql = new StringBuffer();
            sql.append(" SELECT FAddress,FTelephone,FCompanyName ");
            sql.append(" FROM T_TM_CustomerMailingEntry entry ");
            sql.append(" INNER JOIN T_TM_CustomerMailing bill on entry.fparentid = bill.fid");
            sql.append(" WHERE bill.FStatus = ?");
            sql.append(" and bill.FMailType = ?");
            sql.append(" and bill.fcompanyId =?");
            sql.append(" and entry.FContacts =?");
            IRowSet rs = DbUtil.executeQuery(ctx,sql.toString(),new Object[]{"2","0",companyID,contacts});
            try
            {
                if(rs.next())
                {
                    entryInfo = new CustomerMailingEntryInfo();
                    entryInfo.setAddress(rs.getString("FAddress"));
                    entryInfo.setTelephone(rs.getString("FTelephone"));
                    entryInfo.setCompanyName(rs.getString("FCompanyName"));
                }
            }
            catch (SQLException e)
            {
                throw new BOSException(e);
            }
            if(cache != null && entryInfo != null)
            {
                cache.put(key, entryInfo);
            }            
        }
        return entryInfo;
    }
    
    /**
     * Any number that is not null is kept, even "", so the isEmpty test below only ever sees null.
     */
    public void setNewNumber(Context ctx, CustomerMailingInfo info) throws EASBizException, BOSException 
    {
        // 如果已经分配过编码则跳过
        if(info.getNumber() != null)
        {
           return;
        }

        if (StringUtils.isEmpty(info.getNumber()))
        {
            String number = getNumer(ctx, info);
            info.setNumber(number);
        }
    }
    
    /**
     * Needs a coding rule for this record in the current control unit and throws
     * CodingRuleException if there is none. It starts from the record's own number. Called from
     * setNewNumber that number is null, so at least one number is drawn.
     */
    private String getNumer(Context ctx, CustomerMailingInfo info) throws BOSException, EASBizException 
    {
         ICustomerMailing iCustomerMailing = CustomerMailingFactory.getLocalInstance(ctx);
         String cuID = ContextUtil.getCurrentCtrlUnit(ctx).getId().toString();         
         ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
         CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(info, cuID);
         if (codingRule == null) {
            throw new CodingRuleException(
                        CodingRuleException.ERROR_CR_NOTEXIST, new Object[] { "" });
        }
        String number = (String)(info.get("number"));
        
        int maxCycleNum = 100;
        FilterInfo numberFilter = getNumberFilter(number, info.get("id"));
        // Keeps drawing while the candidate is empty or iCustomerMailing.exists reports a match for
        // it. The record's own id is excluded from the match.
        while(number == null || number.equals("") || iCustomerMailing.exists(numberFilter)){
            // The counter starts at 100 and drops before each draw, so at most 99 numbers are
            // drawn. The 100th pass throws.
            maxCycleNum--;
            if(maxCycleNum==0)
                throw new CodingRuleException(CodingRuleException.ERROR_REFERENCE_INVALID);
            number = iCodingRuleManager.getNumber(info,cuID);
            numberFilter = getNumberFilter(number, info.get("id"));
        }
        return number;
    }
    /**
     * Matches records with the same number. When an id is known it leaves that record out, so an
     * existing record never collides with itself.
     */
    private FilterInfo getNumberFilter(String number, Object id)
    {
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
        if (id != null)
        {
            filter.getFilterItems().add(new FilterItemInfo("id", id.toString(), CompareType.NOTEQUALS));
        }
        return filter;
    }
    /**
     * Reloads only number, company.id and cu.id when any of them is missing from the record passed
     * in. The number goes back to the rule only if a rule exists and either intermittent numbering
     * or the rule's isaddnewbreak flag is on.
     */
    private void recycleNumber(Context ctx, IObjectPK pk, CustomerMailingInfo info) throws EASBizException, BOSException
    {
        if (info == null || info.getNumber() == null ||  info.getCompany() == null || info.getCU() == null)
        {
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add("number");
            sic.add("company.id");
            sic.add("cu.id");
            info = CustomerMailingFactory.getLocalInstance(ctx).getCustomerMailingInfo(pk, sic);
        }
    
       
        if (info.getNumber() != null)
        {
            String cuID = info.getCU().getId().toString();
         
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
            CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info, cuID);
            if (codeRuleInfo != null && (iCodingRuleManager.isUseIntermitNumber(info, cuID) || codeRuleInfo.isIsaddnewbreak()))
            {
                iCodingRuleManager.recycleNumber(info, cuID, info.getNumber());
            }
        }
    }
    
    /**
     * Reads a message by key from the CustomerMailingResource bundle in the locale given by
     * IMUtils. The second overload fills in arguments, such as the entry row number.
     */
    protected String getResource(String key)
    {
        return IMUtils.getString("com.dornemex.eas.tm.im.basedata.CustomerMailingResource", key, IMUtils.getLocale());
    }
    protected String getResource(String key,Object[] params)
    {
        return IMUtils.getString("com.dornemex.eas.tm.im.basedata.CustomerMailingResource", key, IMUtils.getLocale(),params);
    }
    
    protected com.dornemex.bos.metadata.entity.FilterInfo getFilterForCheckNumber(CoreBillBaseInfo model)
    {
        return null;
    }
    /**
     * Only a Context2 is reinitialised from the context held in the session. Any other context
     * passes through unchanged.
     */
    private void updateContext(Context ctx)
    {        
       if (ctx instanceof Context2)
       {
          ((Context2)ctx).initOwnContext(ContextUtils.getContextFromSession());
       }
    }
    
    /**
     * Trims the number in place. null stays null, and "  A01 " becomes "A01".
     */
    protected void trimNumber(Context ctx,CustomerMailingInfo info)
    {
        String number = info.getNumber();
        if(info.getNumber() != null)
        {
            number = number.trim();
            info.setNumber(number);
        }
    }
}
