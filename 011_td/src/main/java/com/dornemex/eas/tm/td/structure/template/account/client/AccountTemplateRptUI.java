/*
 * Report screen for account-type tax templates, returned by the account template list as its
 * process screen. It only fixes the template type to ACCOUNT and reads its title from the
 * TaxStructureResource bundle under the key ACCOUNTRPT for the current locale.
 */
package com.dornemex.eas.tm.td.structure.template.account.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;

import org.apache.log4j.Logger;

/**
 * @description 台账
 *
 */
public class AccountTemplateRptUI extends AbstractAccountTemplateRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AccountTemplateRptUI.class);
    
    public AccountTemplateRptUI() throws Exception
    {
        super();
    }

    /**
     * 构件具体的模板类型
     */
    @Override
    protected TaxTemplateTypeEnum getTemplateType() {
        return TaxTemplateTypeEnum.ACCOUNT;
    }
    @Override
    public String getTitle() {
        return TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ACCOUNTRPT", TDUtils.getLocale());
    }
}
