// Stand-in for the platform's com.dornemex.eas.common.ITableManagerFacade.
package com.dornemex.eas.common;

public class ITableManagerFacade
{
}
