package com.syvavia.net.common.net;

/**
 * Base of the request bodies that are sent as JSON (Gson); subclasses add their fields.
 */
public class BaseRequest {
}
