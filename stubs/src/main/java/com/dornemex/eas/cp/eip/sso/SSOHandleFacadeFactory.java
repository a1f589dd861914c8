// Stand-in for the platform's com.dornemex.eas.cp.eip.sso.SSOHandleFacadeFactory.
package com.dornemex.eas.cp.eip.sso;

public class SSOHandleFacadeFactory
{
}
