// Stand-in for the platform's com.dornemex.eas.scm.util.filehandle.ResourceUtil.
package com.dornemex.eas.scm.util.filehandle;

public class ResourceUtil
{
}
