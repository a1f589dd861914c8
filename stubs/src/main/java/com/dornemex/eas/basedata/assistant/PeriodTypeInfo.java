// Stand-in for the platform's com.dornemex.eas.basedata.assistant.PeriodTypeInfo.
package com.dornemex.eas.basedata.assistant;

/** A kind of accounting calendar (e.g. twelve monthly periods). */
public class PeriodTypeInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public PeriodTypeInfo() { this("id"); }
    protected PeriodTypeInfo(String pkField) { super(pkField); }
}
