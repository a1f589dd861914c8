/*
 * Sends named commands to the update server over HTTP through one HttpClient that start creates
 * and shutDown drops. Requestors come from createCommandRequestor, which binds them to this
 * engine. executeInternalRequestor sends the command name and parameters as a POST form or a GET
 * query and parses the response into a Map. start must come first, since the client is null until
 * then.
 */
package com.dornemex.eas.update.client.engine;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.client.ICommandRequestor;
import com.dornemex.eas.update.client.UpdateContext;
import com.dornemex.eas.update.client.requestor.CallByNameRequestor;
import com.dornemex.eas.update.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * 命令传输引擎实现
 * 
 */
public class HttpCommandEngine implements ICommandEngine
{
	private String serverUrl;
	
	private HttpClient client;
	
	/**
	 * Chooses the request style in executeInternalRequestor: POST unless setPost(false) is called.
	 */
	private boolean isPost = true;
	
	private UpdateContext context;

	/**
	 * 构造方法
	 * @param context
	 */
	public HttpCommandEngine(String url,UpdateContext context)
	{
		this.serverUrl = url;
		this.context = context;
	}
	
	/**
	 * 返回HTTP Client连接对象
	 * 
	 * @return HTTP Client连接对象
	 */
	public HttpClient getHttpClient() {
		return this.client;
	}

	/**
	 * 判断是否通过POST方式提交
	 * @return
	 */
	public boolean isPost() {
		return isPost;
	}

	/**
	 * 设置是否通过POST方式提交
	 * @param post
	 */
	public void setPost(boolean post) {
		isPost = post;
	}

	/**
	 * 批量执行命令请求<br>
	 * 其效果与循环调用executeRequestor方法多次相同
	 * @param requestorList
	 * @return
	 */
	public List executeRequestorList(List requestorList) {
		// Unlike the FTP engine, every requestor runs even after a failure, and results keep input
		// order; a null list throws NullPointerException.
		List result = new ArrayList(requestorList.size());
		for (int i = 0; i < requestorList.size(); i++) {
			RequestorResult cRes = executeRequestor((ICommandRequestor) requestorList.get(i));
			result.add(cRes);
		}
		return result;
	}

	/**
	 * 登录到更新服务器
	 * 
	 * @param user
	 * @param password
	 * @return
	 */
	public RequestorResult start(String user, String password) {
		// Each start makes a fresh client. Login then runs as an ordinary command carrying
		// updaterUser and updaterPassword, with null credentials sent as empty strings.
		client = new HttpClient();
		if(user == null)
			user = "";
		if(password == null)
			password = "";
		
		Map params = new HashMap();
		params.put("updaterUser",user);
		params.put("updaterPassword",password);
		
		ICommandRequestor command = createCommandRequestor("login",params);
		return command.execute();
	}

	/**
	 * 注销
	 * 
	 * @return
	 */
	public RequestorResult shutDown() {
		RequestorResult result = new RequestorResult("Shutdown");
		// Dropping the client makes later executeInternalRequestor calls fail until start runs
		// again.
		client = null;
		return result;
	}

	/**
	 * 内部方法，执行命令
	 * @param command
	 * @return
	 * @throws Exception
	 */
	public Map executeInternalRequestor(ICommandRequestor command)
			throws Exception {
	
		Map result = null;
		
			if (isPost) {
				PostMethod method = new PostMethod(serverUrl);

				// The command name travels as the CommandName parameter; each parameter value is
				// cast to String, so a non-String value throws ClassCastException.
				method.addParameter("CommandName", command.getRequestorName());
				Map params = command.getParams();
				String key = "";
				if (params != null) {
					Iterator keys = params.keySet().iterator();
					while (keys.hasNext()) {
						key = (String) keys.next();
						method.addParameter(key, (String) params.get(key));
					}
				}
				this.client.executeMethod(method);
				result = Utils.resolveResultStream(method.getResponseBodyAsStream());
			} else {
				// The query is joined by plain concatenation, for example
				// serverUrl?CommandName=login&updaterUser=u&updaterPassword=p.
				StringBuffer args = new StringBuffer(serverUrl);
				args.append("?").append("CommandName").append("=").append(command.getRequestorName());
				Map params = command.getParams();
				String key = "";
				if (params != null) {
					Iterator keys = params.keySet().iterator();
					while (keys.hasNext()) {
						key = (String) keys.next();
						args.append("&").append(key).append("=").append((String) params.get(key));
					}
				}
				GetMethod method = new GetMethod(args.toString());
				client.executeMethod(method);
				result = Utils.resolveResultStream(method.getResponseBodyAsStream());
			}
			
		// A null parse result becomes an empty map, so callers always receive a map.
		if(result == null)
			result = new HashMap();
		return result;
	}

	/**
	 * 执行命令
	 * 
	 * @param command
	 * @return
	 */
	public RequestorResult executeRequestor(ICommandRequestor command) {
		return command.execute();
	}

	/**
	 * 创建命令请求
	 * @param commandName
	 * @param params
	 * @return
	 */
	public ICommandRequestor createCommandRequestor(String commandName, Map params) {
		// Binds the new requestor to this engine before returning it.
		ICommandRequestor command = new CallByNameRequestor(commandName, params);
		command.setEngine(this);
		return command;
	}

	/**
	 * 取得上下文信息
	 * @return
	 */
	public UpdateContext getContext(){
		return context;
	}
}
