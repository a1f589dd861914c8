// Stand-in for the platform's com.dornemex.eas.common.TableManagerFacadeFactory.
package com.dornemex.eas.common;

public class TableManagerFacadeFactory
{
}
