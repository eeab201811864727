// Stand-in for OkGo 2.x's HttpHeaders, written for this project's callers: the headers a request adds.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();
}
