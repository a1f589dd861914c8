package com.dornemex.eas.tm.td.est;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.launcher.ServerBoot;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * TD26: a real estate is saved only with its required fields and a unique number; one in use is not
 * deleted.
 */
class RealEstateSaveTest
{
    @Test
    void realEstateIsSavedByItsRules() throws Exception
    {
        ServerBoot.getClientContext();
        IRealEstate estates = RealEstateFactory.getRemoteInstance();
        RealEstateInfo estate = new RealEstateInfo();
        estate.setNumber("RE26");
        estate.setName("Office tower");
        assertThrows(TDException.class, () -> estates.save(estate));

        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        estate.setCompany(company);
        RealEstateGroupInfo group = new RealEstateGroupInfo();
        group.setId(BOSUuid.create(group.getBOSType()));
        estate.setRealEstateGroup(group);
        LandDataInfo land = new LandDataInfo();
        land.setId(BOSUuid.create(land.getBOSType()));
        estate.setLandData(land);
        CalcFormulaInfo formula = new CalcFormulaInfo();
        formula.setId(BOSUuid.create(formula.getBOSType()));
        estate.setCalcFormula(formula);
        estate.setTaxPayerType(taxPayerTypeEnum.PROPERTYOWNER);
        estate.setPurpose(PurposeEnum.BusinessAndOffice);
        estate.setFirstPaymentMonth(MonthEnum.Jan);
        estate.setState(EstStateEnum.USING);
        String id = estates.save(estate).toString();
        assertEquals("Office tower", estates.getRealEstateInfo("where id = '" + id + "'").getName());

        RealEstateInfo twin = (RealEstateInfo) estate.clone();
        twin.setId(null);
        assertThrows(TDException.class, () -> estates.save(twin));
        assertEquals(1, estates.batchDelete(Collections.singleton(id)).size());
        assertTrue(estates.exists("where id = '" + id + "'"));
    }
}
