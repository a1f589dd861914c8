// Stand-in for the platform's com.dornemex.eas.ep.depend.MetadataUtils.
package com.dornemex.eas.ep.depend;

public class MetadataUtils
{
}
