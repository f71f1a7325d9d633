/*
 * Base for requests sent to the fixed bbsapi host; subclasses supply only a relative path to their
 * constructor.
 */
package com.fenrivo.cehomemodel.api;

public class BbsFenrivoNewServerByApi extends FenrivoServerByApi {

	public BbsFenrivoNewServerByApi( String relativeUrl ) {
		super(relativeUrl);
	}

	@Override
	protected int getHttpRequestType() {
		return 2;
	}

	@Override
	protected String getServerUrl() {
		return "https://bbsapi.forum.example";
	}
}
