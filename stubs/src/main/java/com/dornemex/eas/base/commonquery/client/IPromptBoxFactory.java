// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.IPromptBoxFactory.
package com.dornemex.eas.base.commonquery.client;

public interface IPromptBoxFactory
{
}
