/*
 * Read-only pair of an id and a bank name.
 */
package com.prinenor.fountain.model;

public class BankName {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
