// Stand-in for the platform's com.dornemex.eas.fm.common.FMIsqlFacadeFactory.
package com.dornemex.eas.fm.common;

public class FMIsqlFacadeFactory
{
}
