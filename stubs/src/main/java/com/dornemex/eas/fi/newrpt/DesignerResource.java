// Stand-in for the platform's com.dornemex.eas.fi.newrpt.DesignerResource.
package com.dornemex.eas.fi.newrpt;

public class DesignerResource
{
}
