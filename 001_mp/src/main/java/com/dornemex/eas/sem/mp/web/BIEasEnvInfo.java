/*
 * Snapshot of a caller's user, organisation units and locale, filled once in the constructor and
 * read through getters. Every field is final.
 */
package com.dornemex.eas.sem.mp.web;

import com.dornemex.bos.Context;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;

import java.io.Serializable;
import java.util.Locale;

/**
 * The caller's environment handed to the business-analysis (BI) web viewers: user, current
 * organisation, control unit and locale of the server context.
 */
public class BIEasEnvInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    private final UserInfo user;
    private final OrgUnitInfo orgUnit;
    private final CtrlUnitInfo ctrlUnit;
    private final Locale locale;

    /**
     * Only the locale is taken from ctx, and it is read once here. A null ctx yields a null locale
     * rather than an exception, and the other arguments are stored without checks.
     */
    public BIEasEnvInfo(Context ctx, UserInfo user, OrgUnitInfo orgUnit, CtrlUnitInfo ctrlUnit)
    {
        this.user = user;
        this.orgUnit = orgUnit;
        this.ctrlUnit = ctrlUnit;
        this.locale = ctx == null ? null : ctx.getLocale();
    }

    public UserInfo getUser()
    {
        return user;
    }

    public OrgUnitInfo getOrgUnit()
    {
        return orgUnit;
    }

    public CtrlUnitInfo getCtrlUnit()
    {
        return ctrlUnit;
    }

    public Locale getLocale()
    {
        return locale;
    }
}
