/*
 * Drives the estate-tax facade's calculateAndDeclare for one company and one period and reads back
 * the calculation records it writes. Each test first creates, through companyWithPeriod, a company
 * with its own period type and one period. It then saves a real-estate group, a calculation
 * formula and an estate; the second test also saves a rental with one contract line and one tax
 * line. The facade is called with calculation on and report creation off, and the tests check the
 * basis and tax on the records. The period numbers passed to the facade are built like the
 * period's own number, 202600 plus the month.
 */
package com.dornemex.eas.tm.td.est;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodTypeInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Calculating estate tax for a company and period (as EstCalculateConditionUI asks IESTFacade)
 * writes a calculation record with the basis and tax from the estate's formula.
 */
class EstCalculateTest
{
    @Test
    void estateTaxIsCalculatedFromTheFormula() throws Exception
    {
        // Month 1 gives period number 202601, the value passed below as both periodFrom and
        // periodTo.
        CompanyOrgUnitInfo company = companyWithPeriod("C27", 1, "2026-01-01", "2026-01-31");

        RealEstateGroupInfo group = new RealEstateGroupInfo();
        group.setNumber("EG27");
        group.setName("Offices");
        CtrlUnitInfo cu = new CtrlUnitInfo();
        // The same fixed control unit id is used in both tests, for the group and for the formula.
        cu.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        group.setCU(cu);
        RealEstateGroupFactory.getRemoteInstance().addnew(group);
        CalcFormulaInfo formula = new CalcFormulaInfo();
        formula.setNumber("F27");
        formula.setName("Price formula");
        // For the estate below the basis is 1,200,000 × 0.7 / 12 = 70,000, and the tax expression
        // gives 70,000 × 0.012 = 840, the two values asserted at the end.
        formula.setBasisExpr("realEstate.taxValue * 0.7 / 12");
        formula.setExpr("realEstate.taxBasis * 0.012");
        formula.setCU(cu);
        formula.setDisplayBasisExpr("Tax value * 0.7 / 12");
        formula.setDisplayExpr("Basis * 1.2%");
        com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item = new com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo();
        // The tax item type and data source get fresh ids but are not saved; only their references
        // are stored on the formula.
        item.setId(BOSUuid.create(item.getBOSType()));
        formula.setTaxItemType(item);
        com.dornemex.eas.tm.td.basedata.DataSourceInfo source = new com.dornemex.eas.tm.td.basedata.DataSourceInfo();
        source.setId(BOSUuid.create(source.getBOSType()));
        formula.setDataSource(source);
        CalcFormulaFactory.getRemoteInstance().addnew(formula);
        LandDataInfo land = new LandDataInfo();
        // Like the item type, the land data only gets an id and is referenced, not saved.
        land.setId(BOSUuid.create(land.getBOSType()));
        RealEstateInfo estate = new RealEstateInfo();
        estate.setNumber("RE27");
        estate.setName("Head office");
        estate.setCompany(company);
        estate.setRealEstateGroup(group);
        estate.setLandData(land);
        estate.setCalcFormula(formula);
        estate.setTaxPayerType(taxPayerTypeEnum.PROPERTYOWNER);
        estate.setPurpose(PurposeEnum.BusinessAndOffice);
        // A monthly cycle with the first payment in January, the month of the one period
        // calculated.
        estate.setTaxCycle(TaxCycleEnum.MONTH);
        estate.setFirstPaymentMonth(MonthEnum.Jan);
        estate.setState(EstStateEnum.USING);
        estate.setIsReference(true);
        estate.setBuildingArea(new BigDecimal("1000"));
        // The tax value 1,200,000 is the input of the basis expression.
        estate.setTaxValue(new BigDecimal("1200000"));
        RealEstateFactory.getRemoteInstance().save(estate);

        Map params = new HashMap();
        params.put("companyIds", Collections.singleton(company.getId().toString()));
        params.put("periodFrom", 202601);
        params.put("periodTo", 202601);
        // Calculation only; isCreateReport false keeps the facade from creating a report.
        params.put("isCalculate", Boolean.TRUE);
        params.put("isCreateReport", Boolean.FALSE);
        Map result = ESTFacadeFactory.getRemoteInstance().calculateAndDeclare(params);
        List jobs = (List) result.get("jobList");
        // One job for the one company id, and that job has no error entry.
        assertEquals(1, jobs.size());
        assertEquals(null, ((Map) jobs.get(0)).get("error"));

        // Records are looked up by the estate's id placed in the query string.
        EstCalculateRecordCollection records = EstCalculateRecordFactory.getRemoteInstance().getEstCalculateRecordCollection("where realEstate.id = '" + estate.getId() + "'");
        // If the count differs, the message shows the first record's calculation result.
        assertEquals(1, records.size(), String.valueOf(records.get(0).getCalculateResult()));
        // compareTo ignores scale, so a stored 70000.00 passes.
        assertEquals(0, new BigDecimal("70000").compareTo(records.get(0).getTaxBasis()));
        assertEquals(0, new BigDecimal("840").compareTo(records.get(0).getTaxAmount()));
    }

    @Test
    void leaseWithinOneMonthCountsBothItsFirstAndLastDay() throws Exception
    {
        // Month 4 gives period 202604, the value passed to the facade below.
        CompanyOrgUnitInfo company = companyWithPeriod("C28L", 4, "2026-04-01", "2026-04-30");
        CtrlUnitInfo cu = new CtrlUnitInfo();
        cu.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        RealEstateGroupInfo group = new RealEstateGroupInfo();
        group.setNumber("EG28");
        group.setName("Shops");
        group.setCU(cu);
        RealEstateGroupFactory.getRemoteInstance().addnew(group);
        CalcFormulaInfo formula = new CalcFormulaInfo();
        formula.setNumber("F28");
        formula.setName("Rent formula");
        // The basis is the contract's monthly rent of 3000; the tax expression would give 3000 ×
        // 0.12 = 360, but only the basis is checked.
        formula.setBasisExpr("contractEntry.monthRent");
        formula.setExpr("rentalEstate.taxBasis * 0.12");
        formula.setCU(cu);
        formula.setDisplayBasisExpr("Month rent");
        formula.setDisplayExpr("Basis * 12%");
        com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item = new com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo();
        item.setId(BOSUuid.create(item.getBOSType()));
        formula.setTaxItemType(item);
        com.dornemex.eas.tm.td.basedata.DataSourceInfo source = new com.dornemex.eas.tm.td.basedata.DataSourceInfo();
        source.setId(BOSUuid.create(source.getBOSType()));
        formula.setDataSource(source);
        CalcFormulaFactory.getRemoteInstance().addnew(formula);
        LandDataInfo land = new LandDataInfo();
        land.setId(BOSUuid.create(land.getBOSType()));
        RealEstateInfo estate = new RealEstateInfo();
        estate.setNumber("RE28");
        estate.setLandData(land);
        estate.setTaxPayerType(taxPayerTypeEnum.PROPERTYOWNER);
        estate.setPurpose(PurposeEnum.BusinessAndOffice);
        estate.setIsReference(true);
        estate.setName("Shop");
        estate.setCompany(company);
        estate.setRealEstateGroup(group);
        estate.setCalcFormula(formula);
        // The estate is on a yearly cycle while its contract below is monthly; the record checked
        // is the contract's, found by contract number.
        estate.setTaxCycle(TaxCycleEnum.YEAR);
        estate.setFirstPaymentMonth(MonthEnum.Jan);
        estate.setState(EstStateEnum.USING);
        estate.setBuildingArea(new BigDecimal("100"));
        estate.setTaxValue(new BigDecimal("1000"));
        RealEstateFactory.getRemoteInstance().save(estate);
        RentalEstateInfo rental = new RentalEstateInfo();
        rental.setNumber("RS28");
        rental.setName("Shop lease");
        rental.setCompany(company);
        rental.setRealEstate(estate);
        rental.setState(EstStateEnum.USING);
        ContractEntryInfo contract = new ContractEntryInfo();
        contract.setContractNumber("CN28");
        contract.setState(ContractEntryStateEnum.EFFECTIVE);
        contract.setSignDate(java.sql.Date.valueOf("2026-04-01"));
        contract.setFirstDate(java.sql.Date.valueOf("2026-04-01"));
        // First and last day span the period's 30-day month; counting both ends gives 30 − 1 + 1 =
        // 30 days.
        contract.setLastDate(java.sql.Date.valueOf("2026-04-30"));
        contract.setMonthRent(new BigDecimal("3000"));
        contract.setTaxCycle(TaxCycleEnum.MONTH);
        contract.setRentType(RentTypeEnum.LAST);
        rental.getContractEntry().add(contract);
        ContractTaxEntryInfo tax = new ContractTaxEntryInfo();
        tax.setTaxItemType(item);
        // The tax line follows the rent cycle and uses the same formula and item type as the
        // estate.
        tax.setTaxCycle(EstTaxCycleEnum.ASRENTCYCLE);
        tax.setCalcFormula(formula);
        rental.getContractTaxEntry().add(tax);
        RentalEstateFactory.getRemoteInstance().save(rental);

        Map params = new HashMap();
        params.put("companyIds", Collections.singleton(company.getId().toString()));
        params.put("periodFrom", 202604);
        params.put("periodTo", 202604);
        params.put("isCalculate", Boolean.TRUE);
        params.put("isCreateReport", Boolean.FALSE);
        // The returned job list is not checked; the record lookup below is the check.
        ESTFacadeFactory.getRemoteInstance().calculateAndDeclare(params);

        // a lease from the 1st to the 30th runs 30 days, the whole 30-day month's rent
        EstCalculateRecordCollection records = EstCalculateRecordFactory.getRemoteInstance().getEstCalculateRecordCollection("where contractNumber = 'CN28'");
        assertEquals(1, records.size());
        // 30 of 30 days gives 3000 × 30 / 30 = 3000; leaving out one end day would give 3000 × 29
        // / 30 = 2900.
        assertEquals(0, new BigDecimal("3000").compareTo(records.get(0).getTaxBasis()), String.valueOf(records.get(0).getTaxBasis()));
    }

    /** A company of its own period type, with the one 2026 period given. */
    private static CompanyOrgUnitInfo companyWithPeriod(String number, int month, String begin, String end) throws Exception
    {
        // Sets a fixed caller on the client context before the company and period are saved.
        Context ctx = ServerBoot.getClientContext();
        ctx.setCaller(new ObjectUuidPK(BOSUuid.create("FF1A0C0B").toString()));
        PeriodTypeInfo type = new PeriodTypeInfo();
        // A new period type for each company keeps its period apart from other tests' periods for
        // the same month.
        type.setId(BOSUuid.create(type.getBOSType()));
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber(number);
        company.setName("Estate company " + number);
        company.setAccountPeriodType(type);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        PeriodInfo period = new PeriodInfo();
        // The number is 202600 plus the month (4 gives 202604), the form the facade's periodFrom
        // and periodTo take.
        period.setNumber(202600 + month);
        period.setPeriodYear(2026);
        period.setPeriodNumber(month);
        period.setPeriodType(type);
        // A regular period, not an adjusting one.
        period.setIsAdjustPeriod(false);
        period.setBeginDate(java.sql.Date.valueOf(begin));
        period.setEndDate(java.sql.Date.valueOf(end));
        PeriodFactory.getRemoteInstance().addnew(period);
        return company;
    }
}
