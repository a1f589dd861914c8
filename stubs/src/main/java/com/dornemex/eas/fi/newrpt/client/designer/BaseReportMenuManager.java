// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.BaseReportMenuManager.
package com.dornemex.eas.fi.newrpt.client.designer;

/** A menu strategy in two steps: the menus common to every state, then the audit-dependent ones. */
public abstract class BaseReportMenuManager extends IMenuStrategy
{
    protected void applyMenuState(ReportMenuState state) { applyCommonMenu(state); refreshAuditMenu(state); }
    protected abstract void applyCommonMenu(ReportMenuState state);
    protected abstract void refreshAuditMenu(ReportMenuState state);
}
