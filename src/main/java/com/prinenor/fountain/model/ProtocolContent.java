/*
 * Holds one content string, readable through its getter.
 */
package com.prinenor.fountain.model;

public class ProtocolContent {
    private String content;

    public String getContent() {
        return content;
    }
}
