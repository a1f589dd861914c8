// Stand-in for the platform's com.dornemex.bos.workflow.define.KpdlParser.
package com.dornemex.bos.workflow.define;

public class KpdlParser
{
    /**
     * A schedule definition: either a cron expression as is, or XML whose element or attribute
     * "cron"/"define"/"expression" holds it.
     */
    public static ScheduleDef parseSchedule(String xml) throws Exception
    {
        String s = xml == null ? "" : xml.trim();
        if (!s.startsWith("<")) return new ScheduleDef(s);
        org.dom4j.Element root = org.dom4j.DocumentHelper.parseText(s).getRootElement();
        for (String n : new String[] {"cron", "define", "expression"}) {
            if (root.attributeValue(n) != null) return new ScheduleDef(root.attributeValue(n));
            org.dom4j.Node node = root.selectSingleNode("//" + n);
            if (node != null) return new ScheduleDef(node.getText().trim());
        }
        return new ScheduleDef(root.getTextTrim());
    }
}
