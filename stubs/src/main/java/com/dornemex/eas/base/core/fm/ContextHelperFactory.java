// Stand-in for the platform's com.dornemex.eas.base.core.fm.ContextHelperFactory.
package com.dornemex.eas.base.core.fm;

public class ContextHelperFactory
{
}
