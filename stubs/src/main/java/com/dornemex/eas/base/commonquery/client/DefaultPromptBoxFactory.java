// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.DefaultPromptBoxFactory.
package com.dornemex.eas.base.commonquery.client;

public class DefaultPromptBoxFactory implements IPromptBoxFactory
{
}
