// Stand-in for the platform's com.dornemex.eas.base.permission.Administrator.
package com.dornemex.eas.base.permission;

public class Administrator
{
}
