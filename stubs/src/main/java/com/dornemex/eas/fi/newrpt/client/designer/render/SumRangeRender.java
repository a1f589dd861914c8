// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.render.SumRangeRender.
package com.dornemex.eas.fi.newrpt.client.designer.render;

public class SumRangeRender
{
}
