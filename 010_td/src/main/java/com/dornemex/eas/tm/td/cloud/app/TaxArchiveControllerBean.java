/*
 * Keeps tax archive records and their source bills in step when an archive is disabled, re-enabled
 * or deleted. Each archive holds a company, a string archive type code and the UUID of a source
 * bill held in a separate entity chosen by that code. Each of these three operations reloads the
 * archive by its key and checks the current user's function permission against the archive's
 * company. It then runs the superclass operation and applies the same status change or deletion to
 * the source bill. Re-enabling first rejects a duplicate enabled archive. _getArchiveInfo counts
 * archives linked to an archive URL entry and returns either the company and type, or the single
 * match's source bill details.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.BankAccountCFactory;
import com.dornemex.eas.tm.td.cloud.BankAccountCInfo;
import com.dornemex.eas.tm.td.cloud.CarContarchiveFactory;
import com.dornemex.eas.tm.td.cloud.CarContarchiveInfo;
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoFactory;
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoInfo;
import com.dornemex.eas.tm.td.cloud.CreditGradeFactory;
import com.dornemex.eas.tm.td.cloud.CreditGradeInfo;
import com.dornemex.eas.tm.td.cloud.DeedTaxFactory;
import com.dornemex.eas.tm.td.cloud.DeedTaxInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeFactory;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeInfo;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNFactory;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo;
import com.dornemex.eas.tm.td.cloud.LandUseCertificateFactory;
import com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo;
import com.dornemex.eas.tm.td.cloud.PropertyTaxFactory;
import com.dornemex.eas.tm.td.cloud.PropertyTaxInfo;
import com.dornemex.eas.tm.td.cloud.QualificationFactory;
import com.dornemex.eas.tm.td.cloud.QualificationInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.VATArchivesFactory;
import com.dornemex.eas.tm.td.cloud.VATArchivesInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxArchiveControllerBean extends AbstractTaxArchiveControllerBean {
	
	private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxArchiveControllerBean");
	private final String[] archiveTypes = {"","companybaseinfo","bankaccountc","qualification","incometaxn","vatarchives","landusecertificate","estatecertificate","estatecertificate","rentalcontract","carcontract","governmentnotice","creditgrade"};
    //授权
    private void checkFunctionPermission(Context ctx,String orgID,String permItemName) throws BOSException, EASBizException{
    	// Turns the current user's id and the given org id into UUID keys and hands them to the
    	// permission service, which throws if the user lacks the named item. All three callers
    	// pass the archive's company id as the org, so it must be a readable UUID string.
    	UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
        IObjectPK userPk = new ObjectUuidPK(BOSUuid.read(userInfo.getId().toString()));
        IObjectPK orgPk = new ObjectUuidPK(BOSUuid.read(orgID));
        PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(userPk, orgPk, permItemName);
    }
    /**
     * The archive is reloaded from the store by pk, and the caller's model is not used. The
     * reloaded copy, with its status changed, is what reaches the superclass.
     */
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
        //禁用状态不允许重复禁用
		TaxArchiveInfo tInfo = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveInfo(pk);
		// An archive that is already disabled is rejected with a localized message before anything
		// changes.
		if(EnableStateEnum.DISABLE.equals(tInfo.getStatus())){
			String str =TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Not_Repeat_UnActive", ctx.getLocale());
	        throw new TDException(TDException.ERROR_MSG, new Object[]{str});
		}
		// Only the in-memory copy changes here, and nothing is persisted before super._cancel
		// below. A failed permission check therefore leaves the stored record as it was.
		tInfo.setStatus(EnableStateEnum.DISABLE);
		String companyId = tInfo.getCompanyNumber().getId().toString();
		//权限校验
		checkFunctionPermission(ctx,companyId,"td_taxarchive_cancel");
		// The type code is matched as a string against "1" to "12". There is no branch for "9", so
		// for that code or any unlisted code only the archive itself is disabled.
		String archiveType = tInfo.getArchiveType().getValue();
		// The superclass runs before the source bill is touched. If it throws, the source bill
		// keeps its old status.
		super._cancel(ctx,pk,tInfo);
		// Every branch follows one pattern: load the source bill by getSourceBillId, set it to
		// DISABLE and save it under its own id. The archive and its source bill then show the same
		// status.
		if("1".equals(archiveType)){//公司基本信息
			CompanyBaseInfoInfo cbInfo = CompanyBaseInfoFactory.getLocalInstance(ctx).getCompanyBaseInfoInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
			cbInfo.setStatus(EnableStateEnum.DISABLE);
			CompanyBaseInfoFactory.getLocalInstance(ctx).save(new ObjectUuidPK(cbInfo.getId().toString()),cbInfo);
		}else if("2".equals(archiveType)){//银行账号
            BankAccountCInfo bcInfo =  BankAccountCFactory.getLocalInstance(ctx).getBankAccountCInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            bcInfo.setStatus(EnableStateEnum.DISABLE);
            BankAccountCFactory.getLocalInstance(ctx).save(new ObjectUuidPK(bcInfo.getId().toString()),bcInfo);
		}else if("3".equals(archiveType)){//资质证书
            QualificationInfo qInfo =  QualificationFactory.getLocalInstance(ctx).getQualificationInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            qInfo.setStatus(EnableStateEnum.DISABLE);
            QualificationFactory.getLocalInstance(ctx).save(new ObjectUuidPK(qInfo.getId().toString()),qInfo);
		}else if("4".equals(archiveType)){//企业所得税年报
            IncomeTaxNInfo itInfo =  IncomeTaxNFactory.getLocalInstance(ctx).getIncomeTaxNInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            itInfo.setStatus(EnableStateEnum.DISABLE);
            IncomeTaxNFactory.getLocalInstance(ctx).save(new ObjectUuidPK(itInfo.getId().toString()),itInfo);
		}else if("5".equals(archiveType)){//增值税纳税档案
            VATArchivesInfo vataInfo =  VATArchivesFactory.getLocalInstance(ctx).getVATArchivesInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            vataInfo.setStatus(EnableStateEnum.DISABLE);
            VATArchivesFactory.getLocalInstance(ctx).save(new ObjectUuidPK(vataInfo.getId().toString()),vataInfo);
		}else if("6".equals(archiveType)){//土地使用证
            LandUseCertificateInfo lucInfo =  LandUseCertificateFactory.getLocalInstance(ctx).getLandUseCertificateInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            lucInfo.setStatus(EnableStateEnum.DISABLE);
            LandUseCertificateFactory.getLocalInstance(ctx).save(new ObjectUuidPK(lucInfo.getId().toString()),lucInfo);
		}else if("7".equals(archiveType)){//房地产权证(自有)
            // Code "7" maps to the PropertyTax entity and code "8" to the DeedTax entity.
            PropertyTaxInfo pInfo =  PropertyTaxFactory.getLocalInstance(ctx).getPropertyTaxInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            pInfo.setStatus(EnableStateEnum.DISABLE);
            PropertyTaxFactory.getLocalInstance(ctx).save(new ObjectUuidPK(pInfo.getId().toString()),pInfo);
		}else if("8".equals(archiveType)){//房地产权证（租赁）
            DeedTaxInfo dInfo =  DeedTaxFactory.getLocalInstance(ctx).getDeedTaxInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            dInfo.setStatus(EnableStateEnum.DISABLE);
            DeedTaxFactory.getLocalInstance(ctx).save(new ObjectUuidPK(dInfo.getId().toString()),dInfo);
		}else if("10".equals(archiveType)){//车辆租赁协议
            CarContarchiveInfo ccInfo =  CarContarchiveFactory.getLocalInstance(ctx).getCarContarchiveInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            ccInfo.setStatus(EnableStateEnum.DISABLE);
            CarContarchiveFactory.getLocalInstance(ctx).save(new ObjectUuidPK(ccInfo.getId().toString()),ccInfo);
		}else if("11".equals(archiveType)){//政府通知文件
            GovernmentNoticeInfo gnInfo =  GovernmentNoticeFactory.getLocalInstance(ctx).getGovernmentNoticeInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            gnInfo.setStatus(EnableStateEnum.DISABLE);
            GovernmentNoticeFactory.getLocalInstance(ctx).save(new ObjectUuidPK(gnInfo.getId().toString()),gnInfo);
		}else if("12".equals(archiveType)){//信用等级
            CreditGradeInfo cgInfo =  CreditGradeFactory.getLocalInstance(ctx).getCreditGradeInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            cgInfo.setStatus(EnableStateEnum.DISABLE);
            CreditGradeFactory.getLocalInstance(ctx).save(new ObjectUuidPK(cgInfo.getId().toString()),cgInfo);
		}
	}
    
    /**
     * Mirror of _cancel: it reloads the archive, sets it to ENABLE and passes that copy, not the
     * caller's model, to the superclass. It adds a uniqueness check before anything is persisted.
     */
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
        //启用状态不允许重复启用
		TaxArchiveInfo tInfo = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveInfo(pk);
		// An archive that is already enabled is rejected, so enabling cannot be repeated.
		if(EnableStateEnum.ENABLE.equals(tInfo.getStatus())){
			String str =TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Not_Repeat_Active", ctx.getLocale());
	        throw new TDException(TDException.ERROR_MSG, new Object[]{str});
		}
		tInfo.setStatus(EnableStateEnum.ENABLE);
		String companyId = tInfo.getCompanyNumber().getId().toString();
		//权限校验
		checkFunctionPermission(ctx,companyId,"td_taxarchive_cancelCancel");
		String archiveType = tInfo.getArchiveType().getValue();
		// This flag becomes true if another archive would conflict with this one once it is
		// enabled. Which check decides it depends on the type code.
		boolean isExist = false;
		//档案唯一性校验
		FilterInfo filter = new FilterInfo();
		// The filter matches archives of the same company with status 0 and the same type code.
		filter.getFilterItems().add(new FilterItemInfo("companyNumber.id", companyId, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveType, CompareType.EQUALS));
        // The archive's own id is excluded so that its own row never counts as a duplicate.
        filter.getFilterItems().add(new FilterItemInfo("id", tInfo.getId().toString(), CompareType.NOTEQUALS));
        isExist = TaxArchiveFactory.getLocalInstance(ctx).exists(filter);
        //企业所得税年报比较特殊，年份唯一性也需要校验
        if("4".equals(archiveType)){
            // For type "4" the flag from the archive check is overwritten by a check on the
            // IncomeTaxN source bills, scoped to the report's year. For example, another status-0
            // report of the same company for year Y blocks enabling a report for year Y. One for
            // year Z does not.
            IncomeTaxNInfo itInfo =  IncomeTaxNFactory.getLocalInstance(ctx).getIncomeTaxNInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            String companyID = itInfo.getCompany().getId().toString();
            String archiveTypeValue = itInfo.getArchiveType().getValue();
            Integer year = itInfo.getYear();
    		FilterInfo filter2 = new FilterInfo();
    		filter2.getFilterItems().add(new FilterItemInfo("company.id", companyID, CompareType.EQUALS));
            filter2.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
            filter2.getFilterItems().add(new FilterItemInfo("archiveType", archiveTypeValue, CompareType.EQUALS));
            filter2.getFilterItems().add(new FilterItemInfo("year", year, CompareType.EQUALS));
            // The source bill's own id is excluded, as with the archive filter above.
            filter2.getFilterItems().add(new FilterItemInfo("id", itInfo.getId().toString(), CompareType.NOTEQUALS));
            isExist = IncomeTaxNFactory.getLocalInstance(ctx).exists(filter2);
        }
        // The message joins the archive's company name with localized text that embeds the archive
        // type's alias.
        if(isExist){
			String str = tInfo.getCompanyName()+TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Bill_HasExist", ctx.getLocale(),new Object[]{tInfo.getArchiveType().getAlias()});
	        throw new TDException(TDException.ERROR_MSG, new Object[]{str});
		}
        
		// The superclass runs only after the uniqueness check passes, so a rejected re-enable
		// leaves both records unchanged.
		super._cancelCancel(ctx,pk,tInfo);
		// This is the same cascade as in _cancel with ENABLE, and again there is no branch for
		// code "9".
		if("1".equals(archiveType)){//公司基本信息
			CompanyBaseInfoInfo cbInfo = CompanyBaseInfoFactory.getLocalInstance(ctx).getCompanyBaseInfoInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
			cbInfo.setStatus(EnableStateEnum.ENABLE);
			CompanyBaseInfoFactory.getLocalInstance(ctx).save(new ObjectUuidPK(cbInfo.getId().toString()),cbInfo);
		}else if("2".equals(archiveType)){//银行账号
            BankAccountCInfo bcInfo =  BankAccountCFactory.getLocalInstance(ctx).getBankAccountCInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            bcInfo.setStatus(EnableStateEnum.ENABLE);
            BankAccountCFactory.getLocalInstance(ctx).save(new ObjectUuidPK(bcInfo.getId().toString()),bcInfo);
		}else if("3".equals(archiveType)){//资质证书
            QualificationInfo qInfo =  QualificationFactory.getLocalInstance(ctx).getQualificationInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            qInfo.setStatus(EnableStateEnum.ENABLE);
            QualificationFactory.getLocalInstance(ctx).save(new ObjectUuidPK(qInfo.getId().toString()),qInfo);
		}else if("4".equals(archiveType)){//企业所得税年报
            IncomeTaxNInfo itInfo =  IncomeTaxNFactory.getLocalInstance(ctx).getIncomeTaxNInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            itInfo.setStatus(EnableStateEnum.ENABLE);
            IncomeTaxNFactory.getLocalInstance(ctx).save(new ObjectUuidPK(itInfo.getId().toString()),itInfo);
		}else if("5".equals(archiveType)){//增值税纳税档案
            VATArchivesInfo vataInfo =  VATArchivesFactory.getLocalInstance(ctx).getVATArchivesInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            vataInfo.setStatus(EnableStateEnum.ENABLE);
            VATArchivesFactory.getLocalInstance(ctx).save(new ObjectUuidPK(vataInfo.getId().toString()),vataInfo);
		}else if("6".equals(archiveType)){//土地使用证
            LandUseCertificateInfo lucInfo =  LandUseCertificateFactory.getLocalInstance(ctx).getLandUseCertificateInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            lucInfo.setStatus(EnableStateEnum.ENABLE);
            LandUseCertificateFactory.getLocalInstance(ctx).save(new ObjectUuidPK(lucInfo.getId().toString()),lucInfo);
		}else if("7".equals(archiveType)){//房地产权证(自有)
            PropertyTaxInfo pInfo =  PropertyTaxFactory.getLocalInstance(ctx).getPropertyTaxInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            pInfo.setStatus(EnableStateEnum.ENABLE);
            PropertyTaxFactory.getLocalInstance(ctx).save(new ObjectUuidPK(pInfo.getId().toString()),pInfo);
		}else if("8".equals(archiveType)){//房地产权证（租赁）
            DeedTaxInfo dInfo =  DeedTaxFactory.getLocalInstance(ctx).getDeedTaxInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            dInfo.setStatus(EnableStateEnum.ENABLE);
            DeedTaxFactory.getLocalInstance(ctx).save(new ObjectUuidPK(dInfo.getId().toString()),dInfo);
		}else if("10".equals(archiveType)){//车辆租赁协议
            CarContarchiveInfo ccInfo =  CarContarchiveFactory.getLocalInstance(ctx).getCarContarchiveInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            ccInfo.setStatus(EnableStateEnum.ENABLE);
            CarContarchiveFactory.getLocalInstance(ctx).save(new ObjectUuidPK(ccInfo.getId().toString()),ccInfo);
		}else if("11".equals(archiveType)){//政府通知文件
            GovernmentNoticeInfo gnInfo =  GovernmentNoticeFactory.getLocalInstance(ctx).getGovernmentNoticeInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            gnInfo.setStatus(EnableStateEnum.ENABLE);
            GovernmentNoticeFactory.getLocalInstance(ctx).save(new ObjectUuidPK(gnInfo.getId().toString()),gnInfo);
		}else if("12".equals(archiveType)){//信用等级
            CreditGradeInfo cgInfo =  CreditGradeFactory.getLocalInstance(ctx).getCreditGradeInfo(new ObjectUuidPK((tInfo).getSourceBillId()));
            cgInfo.setStatus(EnableStateEnum.ENABLE);
            CreditGradeFactory.getLocalInstance(ctx).save(new ObjectUuidPK(cgInfo.getId().toString()),cgInfo);
		}
	}
   
    /**
     * The permission check runs before the status check. A user without the delete permission
     * therefore gets a permission error even for an enabled archive.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
    		EASBizException {
    	TaxArchiveInfo tInfo = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveInfo(pk);
		String companyId = tInfo.getCompanyNumber().getId().toString();
	  	//权限校验
	    checkFunctionPermission(ctx,companyId,"td_taxarchive_delete");
    	String archiveType = tInfo.getArchiveType().getValue();
		// Enabled archives cannot be deleted, so an archive must be disabled through _cancel
		// first.
		if(EnableStateEnum.ENABLE.equals(tInfo.getStatus())){
			String str =TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Active_Not_Delete", ctx.getLocale());
	        throw new TDException(TDException.ERROR_MSG, new Object[]{str});
		}
		// The archive row is deleted before its source bill. If the source delete below fails, the
		// exception propagates after this call has already run.
		super._delete(ctx,pk);	
		// The cascade runs only when a source bill id is present. With an empty id, or a code with
		// no branch, only the archive is removed.
		if(tInfo.getSourceBillId() != null && !"".equals(tInfo.getSourceBillId()))
		{
			if("1".equals(archiveType)){//公司基本信息
				CompanyBaseInfoFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}else if("2".equals(archiveType)){//银行账号
	            BankAccountCFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}else if("3".equals(archiveType)){//资质证书
	            QualificationFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}else if("4".equals(archiveType)){//企业所得税年报
	            IncomeTaxNFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}else if("5".equals(archiveType)){//增值税纳税档案
	           VATArchivesFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}else if("6".equals(archiveType)){//土地使用证
	           LandUseCertificateFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}else if("7".equals(archiveType)){//房地产权证(自有)
	            PropertyTaxFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}else if("8".equals(archiveType)){//房地产权证（租赁）
	           DeedTaxFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}else if("10".equals(archiveType)){//车辆租赁协议
	           CarContarchiveFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}else if("11".equals(archiveType)){//政府通知文件
	            GovernmentNoticeFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}else if("12".equals(archiveType)){//信用等级
	            CreditGradeFactory.getLocalInstance(ctx).delete(new ObjectUuidPK((tInfo).getSourceBillId()));
			}
		}
    }
    
    /**
     * params supplies "companyId" (optional) and "archiveUrlId". The returned map is empty when
     * nothing matches. It holds companyId and archiveType when several archives match, and
     * sourceId, archiveType and materialtype when exactly one matches.
     */
    protected Map _getArchiveInfo(Context ctx, Map params) throws BOSException,
    		EASBizException {
    
    	// This map is returned as-is on the no-match path, so callers see an empty map rather than
    	// null.
    	Map result = new HashMap();//用于存放返回结果
    	String companyId =(String)params.get("companyId");//公司ID
    	String archiveUrlId = (String)params.get("archiveUrlId");//联查文件ID
    	int account = 0;//符合条件的档案数
    	String archiveType = "";//档案类型
    	String sourceId = "";//源单据ID
    	String materialtype = "";//附件id
        //结论：如果为空则账户里不存在满足条件的申请单
    	//      若存在多个申请单，则返回公司ID和单据类型
    	//      若只有一个单据申请，则返回单据申请ID，单据类型，附件id，
    	//根据ID获取联查文件类型，如果为空则说明不存在。若不为空则找到客户第一个符合条件的单据ID，和联查文件类型，返回给前台
    	String sql = "select count(1) as account " +
                    " from T_TD_TaxArchive as taxarchive " +
    		        " LEFT OUTER JOIN T_TD_ArchiveUrl archiveurl ON taxarchive.FArchiveType = archiveurl.FArchiveType " +
    		        " where archiveurl.FID= ? "+
    		        " and  archiveurl.FState = 0 ";
    	// Placeholder values go in the same order as the "?" marks: archiveUrlId first, then
    	// companyId only when the company condition is appended.
    	List<Object> sqlParams = new ArrayList<Object>();//查询参数
    	sqlParams.add(archiveUrlId);
    	// The company filter is skipped for null, the empty string or the literal text "null".
    	// Without it, archives of every company linked to that URL entry are counted.
    	if(companyId!=null && !"".equals(companyId) && !"null".equals(companyId)){
    		// No leading space is needed because the base query ends with a space.
    		sql += "and taxarchive.FCompanyNumberID = ?";
    		sqlParams.add(companyId);
    	}
    	IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), sqlParams.toArray());
        try{
        	// Reads the count from the first row. The early return gives an empty map when there
        	// is no row.
        	if(rs.next())
        	{
        		account = rs.getInt("account");
        	}else
        	{
        		return result;
        	}
        	//多于一条时，返回档案类型和公司。
        	sql = "";
        	// Example: a count of 3 returns the companyId as passed (possibly null) and the type
        	// read from the archive URL entry. The type stays "" if that entry has no row.
        	if(account>1){
        		sql = "select FArchiveType from T_TD_ArchiveUrl where fid=?";
        		rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{archiveUrlId});
        		if(rs.next()){
        			archiveType = rs.getString("FArchiveType");//单据档案类型
        		}
        		result.put("companyId", companyId);//公司ID
        		result.put("archiveType", archiveType);//档案类型
        		return result;
        	}else if(account == 1){//如果为1单据则返回单据ID和单据类型和附件ID
        		sql = "select taxarchive.FSourceBillID as sourceId ," +
        				"archiveurl.FMaterialType as materialtype," +
        				"archiveurl.FArchiveType as archiveType " +
        				"from T_TD_TaxArchive as taxarchive " +
	    		        "LEFT OUTER JOIN T_TD_ArchiveUrl archiveurl ON taxarchive.FArchiveType = archiveurl.FArchiveType " +
	    		        "where archiveurl.FID= ? "+
	    		        "and  archiveurl.FState = 0 ";
	        	// This uses the same condition as the count query, so the placeholders match the
	        	// reused sqlParams list exactly.
	        	if(companyId!=null && !"".equals(companyId) && !"null".equals(companyId)){
	        		sql += "and taxarchive.FCompanyNumberID = ?";
	        	}
        		// sqlParams is reused unchanged from the count query, which keeps the parameters
        		// bound in the same order.
        		rs = DbUtil.executeQuery(ctx, sql.toString(), sqlParams.toArray());
        		if(rs.next())
        		{
           		 sourceId = rs.getString("sourceId");//源单据ID
                 archiveType = rs.getString("archiveType");//单据档案类型
                 materialtype = rs.getString("materialtype");//附件ID
        		}
	    		 // If the second query returns no row, all three values are put as "".
	    		 result.put("sourceId", sourceId);//源单据ID	
	    		 result.put("archiveType", archiveType);//单据档案类型
	    		 result.put("materialtype", materialtype);//附件ID
        		 return result;
        	}
        }catch(SQLException e){
            throw new BOSException(e);
        }
    	// Reached when the count is 0 (or negative), returning the empty map.
    	return result;
    }
    
    /**
     * Returns null, so callers get no map from this operation.
     */
    protected Map _updateAttachment(Context ctx, Map params) throws BOSException,
    		EASBizException {
    	return null;
    }
    
    /**
     * Returns true, so the attachment action is offered for tax archives.
     */
    protected boolean isShowAttachmentAction()
    {
		return true;
    }
    
}
