/*
 * Submits IncomeTaxN bills under a uniqueness rule and ties each submitted bill to a tax-archive
 * record. _submit first rejects the bill when another bill with the same company, archive type and
 * year and a status of 0 already exists. It then lets the superclass submit the bill. Finally it
 * uses the returned key to look up the matching TaxArchiveInfo and creates one when none exists.
 * The archive step needs that key, so it has to follow the superclass call.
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
import com.dornemex.eas.tm.td.cloud.IncomeTaxNFactory;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveFactory;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;

import org.apache.log4j.Logger;

public class IncomeTaxNControllerBean extends AbstractIncomeTaxNControllerBean {

    private static Logger logger = Logger
            .getLogger("com.dornemex.eas.tm.td.cloud.app.IncomeTaxNControllerBean");

    protected IObjectPK _submit(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        // Company, archive type and the company id are dereferenced without checks, so a bill
        // lacking a company or archive type fails here with a NullPointerException before any
        // query runs.
        IncomeTaxNInfo tInfo = (IncomeTaxNInfo) model;
        String companyId = tInfo.getCompany().getId().toString();
        String archiveTypeValue = tInfo.getArchiveType().getValue();
        Integer year = tInfo.getYear();

        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
        filter.getFilterItems().add(
                new FilterItemInfo("status", Integer.valueOf(0), CompareType.EQUALS));
        filter.getFilterItems().add(
                new FilterItemInfo("archiveType", archiveTypeValue, CompareType.EQUALS));
        filter.getFilterItems().add(
                new FilterItemInfo("year", year, CompareType.EQUALS));
        // A bill that already has an id is left out of its own duplicate search, so resubmitting
        // an existing bill does not collide with itself.
        if (tInfo.getId() != null) {
            filter.getFilterItems().add(
                    new FilterItemInfo("id", tInfo.getId().toString(), CompareType.NOTEQUALS));
        }
        boolean exists = IncomeTaxNFactory.getLocalInstance(ctx).exists(filter);
        if (exists) {
            // The error text is the company name followed by the localized Bill_HasExist message,
            // formatted with the archive type's alias.
            String str = tInfo.getCompany().getName()
                    + TDUtils.getString(
                            "com.dornemex.eas.tm.td.cloud.TDCloudResource",
                            "Bill_HasExist",
                            ctx.getLocale(),
                            new Object[] { tInfo.getArchiveType().getAlias() });
            throw new TDException(TDException.ERROR_MSG, new Object[] { str });
        }

        IObjectPK pk = super._submit(ctx, model);

        // Looking up by SourceBillId first means a bill submitted again keeps its single archive
        // record instead of gaining a second one.
        TaxArchiveCollection col = TaxArchiveFactory.getLocalInstance(ctx).getTaxArchiveCollection("where SourceBillId ='" + pk.toString() + "'");
        if (col.size() == 0)
        {
            // The new archive is enabled, typed INCOME_TAX for both archive and dossier type, and
            // points back to the bill through the key's string form.
            CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo)model.getObjectValue("company");
            TaxArchiveInfo taInfo = new TaxArchiveInfo();
            taInfo.setCompanyNumber(companyInfo);
            taInfo.setCompanyName(companyInfo.getName());
            taInfo.setStatus(EnableStateEnum.ENABLE);
            taInfo.setArchiveType(TaxArchiveType.INCOME_TAX);
            taInfo.setDossierType(TaxArchiveType.INCOME_TAX.toString());
            taInfo.setSourceBillId(pk.toString());
            TaxArchiveFactory.getLocalInstance(ctx).save(taInfo);
        }
        return pk;

    }
}
