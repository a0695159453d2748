package com.startapp.startappsdk;

/**
 * Holds the "layout" resource constants.
 */
public final class R {

	private R() {}
	
	public static final class layout {
	    public static int com_startapp_sdk_webview = 0x7f070006;
	    
	    private layout() {}
	}
}
