// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.render.SumRangeRender.
package com.dornemex.eas.fi.newrpt.client.designer.render;

public class SumRangeRender
{
    /** Marks the cells of the sheets' sum ranges: the shared instance the designer uses. */
    private static final SumRangeRender INSTANCE = new SumRangeRender();
    public static SumRangeRender getInstance() { return INSTANCE; }
}
