// Replacement for com.yolo.base.network.BaseRequest (the maker's base library, not served): the base
// of request bodies that RequestManager posts as JSON (Gson, by each field's name).
package com.yolo.base.network;

public class BaseRequest {
}
