/*
 * Serializable pair of a city id and name, exposed through getters only.
 */
package com.prinenor.fountain.model;

import java.io.Serializable;

public class HotCity implements Serializable {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
