// Stand-in for the platform's com.dornemex.eas.base.job.client.ProcessSchedulePlan.
package com.dornemex.eas.base.job.client;

public class ProcessSchedulePlan
{
    /**
     * Asks for a schedule (a cron expression) and returns it; the given one when the user
     * cancels.
     */
    public static String open(java.awt.Component owner, String schedule, boolean readOnly)
    {
        if (readOnly || java.awt.GraphicsEnvironment.isHeadless()) return schedule;
        Object s = javax.swing.JOptionPane.showInputDialog(owner, "Schedule (cron expression)", "Schedule", javax.swing.JOptionPane.PLAIN_MESSAGE, null, null, schedule);
        return s == null ? schedule : s.toString();
    }
}
