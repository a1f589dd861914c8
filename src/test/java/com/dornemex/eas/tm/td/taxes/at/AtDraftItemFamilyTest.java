/*
 * Saves a property-tax draft-item draft through ITaxDraftRecord and checks that only one such
 * draft is kept per company, period and tax. The company and the tax item type are stored before
 * any draft refers to them. One draft is saved, and a second one for the same three keys must fail
 * with the draft-save error code. The family list's filter must then find exactly one draft, and
 * TDUtils must give the family's owner menu for this tax and record type.
 */
package com.dornemex.eas.tm.td.taxes.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/**
 * The "at" family: a draft-item draft made as AtDraftItemTaxDraftEditUI makes it (its tax
 * type, record type and owner menu) is saved through ITaxDraftRecord and found by the family list's
 * filter; a second draft of the company, period and tax is refused, and the owner menu of the tax
 * and record type is the family's.
 */
class AtDraftItemFamilyTest
{
    /**
     * Builds an unsaved draft in SAVE state as a normal record, with the number also used as the
     * name. Each call gets a fresh id, so two drafts built here differ only in number and id.
     */
    private static TaxDraftRecordInfo draft(String number, CompanyOrgUnitInfo company, PeriodInfo period, TaxItemTypeInfo tax)
    {
        TaxDraftRecordInfo d = new TaxDraftRecordInfo();
        d.setId(BOSUuid.create(d.getBOSType()));
        d.setNumber(number);
        d.setName(number);
        d.setDraftStatus(DraftStatusEnum.SAVE);
        d.setOwnerMenu(OwnerMenuEnum.AtDraftItemTaxDraft);
        d.setTaxType(tax);
        d.setRecordType(RecordTypeEnum.DraftItem);
        d.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        d.setCompanyOrgUnit(company);
        d.setRptPeriod(period);
        return d;
    }

    @Test
    void familyDraftIsSavedOncePerCompanyAndPeriod() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C08");
        company.setName("Family company");
        company.setIsBizUnit(true);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        // The company must exist in storage before a draft can point at it; its id is created from
        // its own BOS type.
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        PeriodInfo period = PeriodTestSupport.period(2024, 3);
        TaxItemTypeInfo at = new TaxItemTypeInfo();
        // The tax type gets a fixed id rather than a created one because the family filter below
        // names that same id literally.
        at.setId(BOSUuid.read("ZCyrvv6nAnPgU0ETqMCc49uK96Y="));
        at.setNumber("Z108");
        at.setName("Property tax");
        at.setSimName("At");
        TaxItemTypeFactory.getRemoteInstance().addnew(at);

        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        records.save(draft("AT-2024-03-008", company, period, at));
        // AT-2024-03-009 shares company, period and tax with the saved draft, so its save must be
        // refused. The sub-item code shows the failure is the draft-save error and not some other
        // TDException.
        TDException twice = assertThrows(TDException.class, () -> records.save(draft("AT-2024-03-009", company, period, at)));
        assertEquals(TDException.DRAFT_SAVE_ERROR.getCode(), twice.getSubItem().getCode());

        // The filter pairs the tax type id with the numeric DraftItem value of the record type.
        // After the refused second save, it must match exactly one draft.
        String familyFilter = "where taxType.id = 'ZCyrvv6nAnPgU0ETqMCc49uK96Y=' and recordType = " + RecordTypeEnum.DRAFTITEM_VALUE;
        assertEquals(1, records.getTaxDraftRecordCollection(familyFilter).size());
        assertEquals(OwnerMenuEnum.AtDraftItemTaxDraft, TDUtils.getOwnMenu(at, RecordTypeEnum.DraftItem));
    }
}
