/*
 * Submits VAT archive bills with a uniqueness check and a follow-up tax archive record. Submission
 * is refused when another bill for the same company with status 0 and the same archive type
 * exists. Otherwise the bill is saved through the parent. A TaxArchiveInfo of type TVA, pointing
 * back to the saved bill's key, is then created unless one already references that key. Repeated
 * submits of one bill therefore never create a second tax archive record.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;
import com.dornemex.eas.tm.td.cloud.VATArchivesFactory;
import com.dornemex.eas.tm.td.cloud.VATArchivesInfo;

import org.apache.log4j.Logger;

public class VATArchivesControllerBean extends AbstractVATArchivesControllerBean {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.VATArchivesControllerBean");

	// 保存增值税档案，并建档到税务档案
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		VATArchivesInfo tInfo = (VATArchivesInfo) model;
		String companyId = tInfo.getCompany().getId().toString();
		String archiveTypeValue = tInfo.getArchiveType().getValue();
		// The filter combines the company, a status of 0 and the archive type value.
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo("company.id", companyId, CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);
		filterItem = new FilterItemInfo("status", Integer.valueOf(0), CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);
		filterItem = new FilterItemInfo("archiveType", archiveTypeValue, CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);
		// On a resubmit the bill's own row is excluded, so it does not count as a duplicate of
		// itself.
		if (tInfo.getId() != null) {
			filterItem = new FilterItemInfo("id", tInfo.getId().toString(), CompareType.NOTEQUALS);
			filter.getFilterItems().add(filterItem);
		}
		boolean exists = VATArchivesFactory.getLocalInstance(ctx).exists(filter);
		if (exists) {
			// The error text is the company name followed by the localized Bill_HasExist message
			// filled with the archive type's alias.
			String str = tInfo.getCompany().getName()
					+ TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Bill_HasExist", ctx.getLocale(), new Object[] { tInfo.getArchiveType().getAlias() });
			throw new TDException(TDException.ERROR_MSG, new Object[] { str });
		}
		// 单据保存
		IObjectPK pk = super._submit(ctx, model);
		// 档案建档
		TaxArchiveCollection col = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='" + pk.toString() + "'");
		// 如果已存在不用重复建档
		if (col.size() == 0) {
			// The company object is read from the submitted model to fill both the company number
			// and the company name of the tax archive.
			CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) model.getObjectValue("company");
			TaxArchiveInfo taInfo = new TaxArchiveInfo();
			taInfo.setCompanyNumber(companyInfo);
			taInfo.setCompanyName(companyInfo.getName());
			taInfo.setStatus(EnableStateEnum.ENABLE);
			taInfo.setArchiveType(TaxArchiveType.TVA);
			taInfo.setDossierType(TaxArchiveType.TVA.toString());
			taInfo.setSourceBillId(pk.toString()); // 保存源单ID
			TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
		}
		return pk;
	}

}
