// Stand-in for the platform's com.dornemex.eas.basedata.assistant.PeriodUtils.
package com.dornemex.eas.basedata.assistant;

/** Period lookups by year and number, and the period before or after another, in a company's period type. */
public class PeriodUtils
{
    private static PeriodTypeInfo typeOf(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company)
    {
        return company == null ? null : company.getAccountPeriodType();
    }
    public static PeriodInfo getPeriodInfo(com.dornemex.bos.Context ctx, int year, int number, com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        int y = year + (number - 1) / 12 - (number < 1 ? 1 : 0);
        int n = ((number - 1) % 12 + 12) % 12 + 1;
        return factory(ctx).getPeriodInfo(y, n, typeOf(company));
    }
    public static PeriodInfo getPeriodInfo(java.util.Date date, com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        return getPeriodInfo(null, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, company);
    }
    public static PeriodInfo getPrePeriodInfo(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        PeriodInfo p = factory(ctx).getPeriodInfo(pk);
        int n = p.getPeriodNumber() - 1;
        return n < 1 ? factory(ctx).getPeriodInfo(p.getPeriodYear() - 1, 12, p.getPeriodType()) : factory(ctx).getPeriodInfo(p.getPeriodYear(), n, p.getPeriodType());
    }
    public static PeriodInfo getNextPeriodInfo(com.dornemex.bos.Context ctx, PeriodInfo p) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        int n = p.getPeriodNumber() + 1;
        return n > 12 ? factory(ctx).getPeriodInfo(p.getPeriodYear() + 1, 1, p.getPeriodType()) : factory(ctx).getPeriodInfo(p.getPeriodYear(), n, p.getPeriodType());
    }
    private static IPeriod factory(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return ctx == null ? PeriodFactory.getRemoteInstance() : PeriodFactory.getLocalInstance(ctx);
    }
    /** Client-side form: the period through the client's session. */
    public static PeriodInfo getPeriodInfo(int year, int number, com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        return getPeriodInfo(com.dornemex.launcher.ServerBoot.getClientContext(), year, number, company);
    }
    /** The period of the company's period type that holds the date. */
    public static PeriodInfo getPeriodInfo(com.dornemex.bos.Context ctx, java.util.Date date, com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        if (date == null) return null;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        return getPeriodInfo(ctx, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, company);
    }
}
