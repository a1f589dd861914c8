// Stand-in for the platform's com.dornemex.eas.fi.rpt.InitDataFacadaFactory.
package com.dornemex.eas.fi.rpt;

public class InitDataFacadaFactory
{
    /** The stand-in keeps calendar months as fiscal periods: the current one is this month. */
    public static IInitDataFacada getLocalInstance(com.dornemex.bos.Context ctx)
    {
        return new IInitDataFacada() {
            public com.dornemex.eas.basedata.assistant.PeriodInfo getCurrentFiscal() { return currentMonth(); }
            public com.dornemex.eas.basedata.assistant.PeriodInfo getCurrentFiscal(com.dornemex.bos.dao.IObjectPK companyPK) { return currentMonth(); }
        };
    }
    public static IInitDataFacada getRemoteInstance() { return getLocalInstance(null); }
    private static com.dornemex.eas.basedata.assistant.PeriodInfo currentMonth()
    {
        java.util.Calendar c = java.util.Calendar.getInstance();
        com.dornemex.eas.basedata.assistant.PeriodInfo p = new com.dornemex.eas.basedata.assistant.PeriodInfo();
        p.setPeriodYear(c.get(java.util.Calendar.YEAR));
        p.setPeriodNumber(c.get(java.util.Calendar.MONTH) + 1);
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        p.setBeginDate(c.getTime());
        c.set(java.util.Calendar.DAY_OF_MONTH, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        p.setEndDate(c.getTime());
        return p;
    }
}
