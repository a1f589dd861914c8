// Stand-in for the platform's com.dornemex.eas.framework.report.util.RptTableColumn.
package com.dornemex.eas.framework.report.util;

public class RptTableColumn
{
    private String name;
    private int width = 100;
    private boolean hided;
    private String formatPattern;
    private int aligment;
    public RptTableColumn(String name) { this.name = name; }
    public String getName() { return name; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public boolean isHided() { return hided; }
    public void setHided(boolean hided) { this.hided = hided; }
    public String getFormatPattern() { return formatPattern; }
    public void setFormatPattern(String formatPattern) { this.formatPattern = formatPattern; }
    public int getAligment() { return aligment; }
    public void setAligment(int aligment) { this.aligment = aligment; }
}
