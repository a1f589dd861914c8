/*
 * Adds a submit rule to qualification bills. It rejects the bill if another bill with the same
 * company, the same archive type and status 0 exists, and otherwise saves it through the inherited
 * submit. It then keeps one tax archive per saved bill in step with it. If no archive refers to
 * the saved key, it creates an enabled QUALIFICATION archive for the company. If one does, it
 * rewrites only that archive's dossier type. The duplicate check must come first so that a
 * rejected bill is never saved.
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
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.QualificationFactory;
import com.dornemex.eas.tm.td.cloud.QualificationInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class QualificationControllerBean extends AbstractQualificationControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.QualificationControllerBean");
            
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    	// The cast and the chained getters require a QualificationInfo with its company and
    	// archive type set; a null in either fails before any query runs.
    	QualificationInfo tInfo = (QualificationInfo) model;
	    String companyId = tInfo.getCompany().getId().toString();
	    String archiveTypeValue = tInfo.getArchiveType().getValue();
	    FilterInfo filter = new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("company.id",companyId,CompareType.EQUALS));
	    filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
	    filter.getFilterItems().add(new FilterItemInfo("archiveType", archiveTypeValue, CompareType.EQUALS));
	    // Excluding the bill's own id lets a saved bill be resubmitted; without this clause, the
	    // bill would match itself and always be rejected.
	    if(tInfo.getId() != null){
	        filter.getFilterItems().add(new FilterItemInfo("id",tInfo.getId().toString(),CompareType.NOTEQUALS));
	    }
	    boolean exists = QualificationFactory.getLocalInstance(ctx).exists(filter);
	    if (exists) { //已存在
			 // The message is the company name followed by the localized Bill_HasExist text,
			 // filled in with the archive type's alias.
			 String str = tInfo.getCompany().getName() + TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Bill_HasExist",ctx.getLocale(),
			                new Object[] {tInfo.getArchiveType().getAlias()});
			throw new TDException(TDException.ERROR_MSG, new Object[] { str });
		}
        IObjectPK pk = super._submit(ctx, model);
		//档案库中没有该单据的档案时新建，否则更新已有档案
        TaxArchiveCollection col = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='"+pk.toString()+"'");
        if(col.size() == 0){
			CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo)model.getObjectValue("company");
			TaxArchiveInfo taInfo = new TaxArchiveInfo();
			taInfo.setCompanyNumber(companyInfo);
			taInfo.setCompanyName(companyInfo.getName());
			taInfo.setStatus(EnableStateEnum.ENABLE);
			// A new archive is always typed QUALIFICATION, whatever archive type the bill carries;
			// the bill's own type only feeds the dossier type below.
			taInfo.setArchiveType(TaxArchiveType.QUALIFICATION);
			TaxArchiveType.QUALIFICATION.toString();
			StringBuffer sb = new StringBuffer();
			String archiveType = model.getString("archiveType");
			TaxArchiveType tType = TaxArchiveType.getEnum(archiveType);
			sb.append(tType.toString());
			taInfo.setDossierType(sb.toString());
			// The archive is linked by the key returned from the save, which is the same string
			// that the lookup above matches on.
			taInfo.setSourceBillId(pk.toString());
			TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
		}
		else{
			// Only the first matching archive is refreshed, and only its dossier type changes; its
			// company, status and archive type keep their stored values.
			TaxArchiveInfo taInfo = col.get(0);
			StringBuffer sb = new StringBuffer();
			String archiveType = TaxArchiveType.getEnum(model.getString("archiveType")).toString();
			sb.append(archiveType);
			taInfo.setDossierType(sb.toString());
			// The update is keyed by the archive's own id, not by the bill's key.
			TaxArchiveFactory.getLocalInstance(ctx).update(new ObjectUuidPK(taInfo.getId()),taInfo);
		}
		return pk;
    }
}
