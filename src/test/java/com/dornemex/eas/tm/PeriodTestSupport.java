/*
 * Gives tests the accounting period of a given month. It looks the period up by its number,
 * year*100+month, and stores a new one only when none exists, so repeated calls share one record.
 * The method is synchronized on the class, so two test threads in one JVM cannot both miss the
 * lookup and both add the same number. New periods take their period type id from a server
 * setting, with a fixed default id.
 */
package com.dornemex.eas.tm;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.IPeriod;
import com.dornemex.eas.basedata.assistant.PeriodCollection;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodTypeInfo;
import com.dornemex.launcher.ServerBoot;

/** The accounting period of a month for the tests: one period per number, of the session company's period type. */
public final class PeriodTestSupport
{
    private PeriodTestSupport()
    {
    }

    /** The stored period of that month, else a new one stored. */
    public static synchronized PeriodInfo period(int year, int month) throws Exception
    {
        // A remote instance is used, so the lookup and the insert run through the client-side
        // factory.
        IPeriod periods = PeriodFactory.getRemoteInstance();
        // The number is built the same way as at 161. For example, 2024 and 5 give 202405, so a
        // period stored by an earlier call is found here.
        PeriodCollection stored = periods.getPeriodCollection("where number = " + (year * 100 + month));
        // When several periods share the number, the first one returned is used.
        if (stored.size() > 0)
            return stored.get(0);
        PeriodInfo period = new PeriodInfo();
        period.setNumber(year * 100 + month);
        period.setPeriodYear(year);
        period.setPeriodNumber(month);
        PeriodTypeInfo type = new PeriodTypeInfo();
        // The period type id is read from the setting "eas.client.org.periodType.id"; the fixed id
        // is used only when that setting is absent.
        type.setId(BOSUuid.read(ServerBoot.setting("eas.client.org.periodType.id", "AAAAAAAAAAAAAAAAAAAAAG6Pr4w=")));
        period.setPeriodType(type);
        // The stored period is returned as built here; it is not read back after addnew.
        periods.addnew(period);
        return period;
    }
}
