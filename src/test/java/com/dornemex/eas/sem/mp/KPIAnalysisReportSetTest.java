/*
 * Adds a monthly KPI analysis report set marked for release and finds its portal portlet through
 * the portlet parameters whose paramValue is the set's key. It checks the portlet's parameter
 * name, state and number. It then updates the set three times (new number, release off, release
 * on) and rechecks the same portlet after each update. The set and its portlet are linked only
 * through that parameter value.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.portal.PortletParameterCollection;
import com.dornemex.eas.portal.PortletParameterFactory;
import com.dornemex.eas.portal.PortletStateEnum;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/**
 * A released KPI analysis report set has a running portal portlet that follows the set's changes; withdrawing
 * the set takes the portlet off the portal, and releasing it again brings the same portlet back.
 */
class KPIAnalysisReportSetTest
{
    /**
     * Finds portlet parameters by an equality filter on paramValue with the set's key as text.
     * With one release the result should hold a single parameter.
     */
    private static PortletParameterCollection portletsOf(Context ctx, IObjectPK set) throws Exception
    {
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(new FilterInfo());
        view.getFilter().getFilterItems().add(new FilterItemInfo("paramValue", set.toString()));
        return PortletParameterFactory.getLocalInstance(ctx).getPortletParameterCollection(view);
    }

    @Test
    void releasedSetIsPublishedToThePortal() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        IKPIAnalysisReportSet sets = KPIAnalysisReportSetFactory.getLocalInstance(ctx);
        KPIAnalysisReportSetInfo set = new KPIAnalysisReportSetInfo();
        set.setNumber("MP11-1");
        set.setName("MP11 monthly KPIs");
        set.setReportType(KPITimeTypeEnum.month);
        set.setReleasePortlet(true);
        IObjectPK pk = sets.addnew(set);

        PortletParameterCollection params = portletsOf(ctx, pk);
        assertEquals(1, params.size());
        // The link parameter is named "kpisetid"; its value is the set's key, which is what the
        // filter above matched.
        assertEquals("kpisetid", params.get(0).getParamName());
        assertEquals(PortletStateEnum.PORTLET_RUN, params.get(0).getPortlet().getEnable());
        assertEquals("MP11-1", params.get(0).getPortlet().getPortletNumber());

        // The set is read back before it is changed so that the update starts from the stored
        // state.
        set = sets.getKPIAnalysisReportSetInfo(pk);
        set.setNumber("MP11-2");
        sets.update(pk, set);
        // Renaming the set must also rename the portlet: the portlet's number follows the set's
        // number.
        assertEquals("MP11-2", portletsOf(ctx, pk).get(0).getPortlet().getPortletNumber());

        set.setReleasePortlet(false);
        sets.update(pk, set);
        // After the release is withdrawn, the parameter and portlet are still found, but the
        // portlet is in the deleted state.
        assertEquals(PortletStateEnum.PORTLET_DEL, portletsOf(ctx, pk).get(0).getPortlet().getEnable());
        set.setReleasePortlet(true);
        sets.update(pk, set);
        // Releasing again must reuse the one existing portlet rather than add a second, so exactly
        // one parameter is still found, and it is running again.
        assertEquals(1, portletsOf(ctx, pk).size());
        assertEquals(PortletStateEnum.PORTLET_RUN, portletsOf(ctx, pk).get(0).getPortlet().getEnable());
    }
}
