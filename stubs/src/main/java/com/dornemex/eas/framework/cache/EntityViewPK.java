// Stand-in for the platform's com.dornemex.eas.framework.cache.EntityViewPK.
package com.dornemex.eas.framework.cache;

public class EntityViewPK
{
}
