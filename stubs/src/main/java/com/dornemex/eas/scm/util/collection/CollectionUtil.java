// Stand-in for the platform's com.dornemex.eas.scm.util.collection.CollectionUtil.
package com.dornemex.eas.scm.util.collection;

public class CollectionUtil
{
}
