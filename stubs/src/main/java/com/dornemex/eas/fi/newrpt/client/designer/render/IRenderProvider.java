// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.render.IRenderProvider.
package com.dornemex.eas.fi.newrpt.client.designer.render;

public interface IRenderProvider
{
}
