/*
 * Stores a delegation relation from a new share center to a company, then checks that the formula
 * function gives back that company. The relation uses a fixed relation type id. The function
 * receives only the context and the center's id string, not the center object, so the relation
 * must be stored before evaluation. The answer is checked against the company's id and its stored
 * number.
 */
package com.dornemex.eas.sscbusiness.contract.iFormulaFunctions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitRelationFactory;
import com.dornemex.eas.basedata.org.OrgUnitRelationInfo;
import com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.launcher.ServerBoot;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The formula function _GET_ShareCenterOrg_Company answers the finance organisation a share center is delegated by. */
class ShareCenterCompanyFunctionTest
{
    @Test
    void functionAnswersTheDelegatingCompany() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        ShareCenterOrgUnitInfo center = new ShareCenterOrgUnitInfo();
        // The id is created from the center's own BOS type, so every run gets a fresh center that
        // no earlier relation points at.
        center.setId(BOSUuid.create(center.getBOSType()));
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        // The company object carries only this fixed id, so anything else the function returns for
        // it comes from the stored company record.
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        OrgUnitRelationInfo delegation = new OrgUnitRelationInfo();
        CoreBaseInfo type = new CoreBaseInfo();
        type.setId(BOSUuid.read("hZewdKNBa73gUzA/qMBwPw/p+LU="));
        delegation.setTypeRelation(type);
        delegation.setFromUnit(center);
        delegation.setToUnit(company);
        // The relation is stored under the same context that is later passed to the function.
        OrgUnitRelationFactory.getLocalInstance(ctx).addnew(delegation);

        FormulaFunctions functions = new FormulaFunctions();
        // existFunction is checked first, so an unregistered name fails here rather than inside
        // evalFunction.
        assertTrue(functions.existFunction("_GET_ShareCenterOrg_Company"));
        // The arguments are given in order: the context, then the center id as a string.
        Object answer = functions.evalFunction("_GET_ShareCenterOrg_Company", Arrays.asList(ctx, center.getId().toString()));

        // The answer is cast to CompanyOrgUnitInfo, so any other result type fails with a
        // ClassCastException rather than an assertion message.
        assertEquals(company.getId(), ((CompanyOrgUnitInfo) answer).getId());
        // The company built above has no number set, so "01" can only come from the stored company
        // that the function loaded.
        assertEquals("01", ((CompanyOrgUnitInfo) answer).getNumber());
    }
}
