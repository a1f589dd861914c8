// Stand-in for the platform's com.dornemex.bos.workflow.define.ScheduleDef.
package com.dornemex.bos.workflow.define;

public class ScheduleDef
{
    private final String define;
    public ScheduleDef(String define) { this.define = define; }
    /** The trigger (cron) expression. */
    public String getDefine() { return define; }
}
