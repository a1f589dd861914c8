/*
 * Creates a ledger setup owned by a control unit through the remote factories, then calls the
 * import facade once to copy it to two companies. The setup is an account type, an active account
 * config, an org-to-account relation, a data source with one main table, a source-to-account link
 * carrying the unit id, and a take-data condition on that source. Each later record refers to an
 * earlier one, so they are created in this order. After the import, each company is checked on its
 * own: it must have its own relation and link, and the link must point to a new copy of the
 * source.
 */
package com.dornemex.eas.tm.td.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportParams;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportTypeEnum;
import com.dornemex.launcher.ServerBoot;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A ledger configuration set up for a control unit (relation, data source, take-data
 * condition) is copied down to two companies by IDataImportFacade.dataImport, one import thread each.
 */
class DataImportFacadeTest
{
    @Test
    void ledgerConfigurationIsCopiedToTheCompanies() throws Exception
    {
        // Called for its effect before any remote factory is used; every test here starts this
        // way.
        ServerBoot.getClientContext();
        CtrlUnitInfo cu = new CtrlUnitInfo();
        // The control unit is never stored; it only gets a fresh id made from its BOS type so that
        // the relation, link and import params can refer to it.
        cu.setId(BOSUuid.create(cu.getBOSType().toString()));
        CompanyOrgUnitInfo company = company("C24");
        CompanyOrgUnitInfo second = company("C24B");
        AccountTypeInfo type = new AccountTypeInfo();
        type.setNumber("AT24");
        type.setName("Revenue");
        AccountTypeFactory.getRemoteInstance().addnew(type);
        AccountConfigInfo config = new AccountConfigInfo();
        config.setNumber("AC24");
        config.setName("Revenue ledger");
        config.setAccountType(type);
        config.setState(AccountConfigStatusEnum.ACTIVE);
        AccountConfigFactory.getRemoteInstance().addnew(config);
        OrgToAccountRelationInfo relation = new OrgToAccountRelationInfo();
        relation.setAccount(config);
        relation.setAccountType(type);
        // The relation's org unit is set through the generic put under the key "orgUnit", not a
        // typed setter.
        relation.put("orgUnit", cu);
        relation.setState(AccountConfigStatusEnum.ACTIVE);
        OrgToAccountRelationFactory.getRemoteInstance().addnew(relation);
        DataSourceInfo source = new DataSourceInfo();
        source.setNumber("DS24");
        source.setName("Sales ledger");
        source.setState(DataSourceStastusEnum.ACTIVE);
        DataSourceEntryInfo table = new DataSourceEntryInfo();
        table.setTableName("T_TEST_Sales");
        table.setTableAlias("t0");
        table.setIsMainTable(true);
        source.getEntry().add(table);
        DataSourceFactory.getRemoteInstance().addnew(source);
        DataSourceToAccountInfo link = new DataSourceToAccountInfo();
        link.setAccountConfig(config);
        link.setDataSource(source);
        // The link keeps the unit id as a string, while its copies are found by companyOrgUnitID
        // in assertCopied.
        link.setOrgUnitID(cu.getId().toString());
        DataSourceToAccountFactory.getRemoteInstance().addnew(link);
        TakeDataContditionInfo condition = new TakeDataContditionInfo();
        condition.setNumber("TC24");
        condition.setDataSource(source);
        condition.setStatus(TakeDataStatusEnum.ACTIVE);
        // The org field uses the alias t0 given to the main table above; assertCopied checks that
        // the copied condition keeps this exact text.
        condition.setOrgField("t0.FCompanyID");
        TakeDataContditionFactory.getRemoteInstance().addnew(condition);

        // The facade takes one map with the single key "importParams", holding one
        // DataImportParams per target company; both share the account type and source unit and
        // differ only in company id.
        Map result = DataImportFacadeFactory.getRemoteInstance().dataImport(Collections.singletonMap("importParams",
                Arrays.asList(param(company, type, cu), param(second, type, cu))));
        // One success is expected per parameter, so two in all; the detail list is printed if the
        // count differs.
        assertEquals(2, result.get("successCount"), String.valueOf(result.get("detailList")));

        for (CompanyOrgUnitInfo target : new CompanyOrgUnitInfo[] { company, second }) {
            assertCopied(target.getId().toString(), config, source);
        }
    }

    /**
     * Stores a company whose id is set before addnew, so callers can read target.getId() straight
     * away.
     */
    private static CompanyOrgUnitInfo company(String number) throws Exception
    {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber(number);
        company.setName("Import company " + number);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        return company;
    }

    /**
     * Builds an ACCOUNT-type import request for one company, naming the account type, the unit the
     * setup is copied from and the permission item checked for the import.
     */
    private static DataImportParams param(CompanyOrgUnitInfo company, AccountTypeInfo type, CtrlUnitInfo cu)
    {
        DataImportParams param = new DataImportParams();
        param.setImportType(DataImportTypeEnum.ACCOUNT);
        param.setCompanyId(company.getId().toString());
        param.setAccountTypeID(type.getId().toString());
        param.setImportCuId(cu.getId().toString());
        param.setImportPermItem("td_accountconfig_import");
        return param;
    }

    /**
     * For the company id c, exactly one relation must exist and it must point at the original
     * config. This shows the config itself is shared, not copied. The single link must lead to a
     * data source with a different id from the original, yet the same main table name and
     * condition org field.
     */
    private static void assertCopied(String c, AccountConfigInfo config, DataSourceInfo source) throws Exception
    {
        OrgToAccountRelationCollection copied = OrgToAccountRelationFactory.getRemoteInstance().getOrgToAccountRelationCollection("where companyOrgUnit.id = '" + c + "'");
        assertEquals(1, copied.size());
        assertEquals(config.getId(), copied.get(0).getAccount().getId());
        DataSourceToAccountCollection links = DataSourceToAccountFactory.getRemoteInstance().getDataSourceToAccountCollection("where companyOrgUnitID = '" + c + "'");
        assertEquals(1, links.size());
        // The copy is loaded by the data source id stored in the company's link.
        DataSourceInfo copy = DataSourceFactory.getRemoteInstance().getDataSourceInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(links.get(0).getDataSource().getId()));
        assertNotEquals(source.getId(), copy.getId());
        assertEquals("T_TEST_Sales", copy.getMainTable().getTableName());
        // get(0) needs at least one condition on the copied source, so an import that copied no
        // condition fails here with an exception rather than an assertion message.
        assertEquals("t0.FCompanyID", TakeDataContditionFactory.getRemoteInstance().getTakeDataContditionCollection("where dataSource.id = '" + copy.getId() + "'").get(0).getOrgField());
    }
}
